/*
 * Holds one move, a stone type plus destination row and column, with helpers to print it,
 * duplicate it into a new object, or copy its fields into an existing one.
 */
package com.galnovex.OmokHD.game;

public class OMMove
{
    public static byte TYPE_MOVE  = 0;
    public static byte TYPE_REST  = 1;

    //-----------------------------------
    // Member Field
    //-----------------------------------
    public byte nStoneType;
    public int nDesRow;
    public int nDesCols;

    public
    OMMove()
    {
    }

    public void
    setLoc(int r, int c)
    {
        nDesRow = r;
        nDesCols = c;
    }

    public void
    debug(Object obj)
    {
        System.out.println("----------------- Debug : KCMove -----------------");
        System.out.println("Called by: " + obj);
        System.out.println("StoneType: " + nStoneType);
        System.out.println("Location: " + nDesRow + "," + nDesCols);
        System.out.println("--------------------------------------------------");

    }


    /**
     * Builds a fresh object field by field instead of calling Object.clone.
     */
    public OMMove
    clone()
    {
        OMMove move = new OMMove();
        move.nStoneType = this.nStoneType;
        move.nDesRow = this.nDesRow;
        move.nDesCols = this.nDesCols;
        return move;
    }

    /**
     * Overwrites the target in place without allocating; OMGameTree uses this to fill its reused
     * best-move slots.
     */
    public void
    copyTo(
        OMMove move)
    {
        move.nStoneType = this.nStoneType;
        move.nDesRow = this.nDesRow;
        move.nDesCols = this.nDesCols;
    }

}
