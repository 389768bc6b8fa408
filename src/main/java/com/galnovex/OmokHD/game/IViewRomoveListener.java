/*
 * Callback that receives the Android View whose display has ended.
 */
package com.galnovex.OmokHD.game;

import android.view.View;

public interface IViewRomoveListener{
    public void notifyEndOfView(View view);
}
