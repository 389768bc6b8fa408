package com.galnovex.OmokHD;

/**
 * Network client slot that gomokuActivity holds; nothing calls it yet.
 */
public class NetClient
{
}
