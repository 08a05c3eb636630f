package classFile;

/**
 * Creates the dungeon and provides tool to use it
 */
public class DungeonMode {
    private byte Dfloor;
    
    private String[][][] WestWall;//the walls on the west and south of each square for each floor
    private String[][][] SouthWall;
    
    // Collects the 32 walls visible from square (x, y) when looking in the given direction
    private String[] viewWallSet(int x, int y, int facing)
    {
        String[] wallView = new String[32];
        partyLocation();
        if (facing == 0)
        {
            wallView[0] = SouthWall[Dfloor][x][heightCheck(y + 1)];
            wallView[1] = WestWall[Dfloor][x][y];
            wallView[2] = WestWall[Dfloor][widthCheck(x + 1)][y];
            wallView[3] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 1)];
            wallView[4] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 1)];
            wallView[5] = SouthWall[Dfloor][x][heightCheck(y + 2)];
            wallView[6] = WestWall[Dfloor][x][heightCheck(y + 1)];
            wallView[7] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 1)];
            wallView[8] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 2)];
            wallView[9] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 2)];
            wallView[10] = SouthWall[Dfloor][x][heightCheck(y + 3)];
            wallView[11] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 2)];
            wallView[12] = WestWall[Dfloor][x][heightCheck(y + 2)];
            wallView[13] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 2)];
            wallView[14] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 2)];
            wallView[15] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 3)];
            wallView[16] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 3)];
            wallView[17] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 3)];
            wallView[18] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 3)];
            wallView[19] = SouthWall[Dfloor][x][heightCheck(y + 4)];
            wallView[20] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 3)];
            wallView[21] = WestWall[Dfloor][x][heightCheck(y + 3)];
            wallView[22] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 3)];
            wallView[23] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 3)];
            wallView[24] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 4)];
            wallView[25] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 4)];
            wallView[26] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 4)];
            wallView[27] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 4)];
            wallView[28] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 1)];
            wallView[29] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 1)];
            wallView[30] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 2)];
            wallView[31] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 2)];
        }
        else if (facing == 1)
        {
            wallView[0] = WestWall[Dfloor][widthCheck(x + 1)][y];
            wallView[1] = SouthWall[Dfloor][x][heightCheck(y + 1)];
            wallView[2] = SouthWall[Dfloor][x][y];
            wallView[3] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 1)];
            wallView[4] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 1)];
            wallView[5] = WestWall[Dfloor][widthCheck(x + 2)][y];
            wallView[6] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 1)];
            wallView[7] = SouthWall[Dfloor][widthCheck(x + 1)][y];
            wallView[8] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 1)];
            wallView[9] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 1)];
            wallView[10] = WestWall[Dfloor][widthCheck(x + 3)][y];
            wallView[11] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 2)];
            wallView[12] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 1)];
            wallView[13] = SouthWall[Dfloor][widthCheck(x + 2)][y];
            wallView[14] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 1)];
            wallView[15] = WestWall[Dfloor][widthCheck(x + 3)][heightCheck(y + 2)];
            wallView[16] = WestWall[Dfloor][widthCheck(x + 3)][heightCheck(y + 1)];
            wallView[17] = WestWall[Dfloor][widthCheck(x + 3)][heightCheck(y - 1)];
            wallView[18] = WestWall[Dfloor][widthCheck(x + 3)][heightCheck(y - 2)];
            wallView[19] = WestWall[Dfloor][widthCheck(x + 4)][y];
            wallView[20] = SouthWall[Dfloor][widthCheck(x + 3)][heightCheck(y + 2)];
            wallView[21] = SouthWall[Dfloor][widthCheck(x + 3)][heightCheck(y + 1)];
            wallView[22] = SouthWall[Dfloor][widthCheck(x + 3)][y];
            wallView[23] = SouthWall[Dfloor][widthCheck(x + 3)][heightCheck(y - 1)];
            wallView[24] = WestWall[Dfloor][widthCheck(x + 4)][heightCheck(y + 2)];
            wallView[25] = WestWall[Dfloor][widthCheck(x + 4)][heightCheck(y + 1)];
            wallView[26] = WestWall[Dfloor][widthCheck(x + 4)][heightCheck(y - 1)];
            wallView[27] = WestWall[Dfloor][widthCheck(x + 4)][heightCheck(y - 2)];
            wallView[28] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y + 2)];
            wallView[29] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 1)];
            wallView[30] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y + 2)];
            wallView[31] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 2)];
        }
        else if (facing == 2)
        {
            wallView[0] = SouthWall[Dfloor][x][y];
            wallView[1] = WestWall[Dfloor][widthCheck(x + 1)][y];
            wallView[2] = WestWall[Dfloor][x][y];
            wallView[3] = SouthWall[Dfloor][widthCheck(x + 1)][y];
            wallView[4] = SouthWall[Dfloor][widthCheck(x - 1)][y];
            wallView[5] = SouthWall[Dfloor][x][heightCheck(y - 1)];
            wallView[6] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 1)];
            wallView[7] = WestWall[Dfloor][x][heightCheck(y - 1)];
            wallView[8] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 1)];
            wallView[9] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 1)];
            wallView[10] = SouthWall[Dfloor][x][heightCheck(y - 2)];
            wallView[11] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 2)];
            wallView[12] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 2)];
            wallView[13] = WestWall[Dfloor][x][heightCheck(y - 2)];
            wallView[14] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 2)];
            wallView[15] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 2)];
            wallView[16] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 2)];
            wallView[17] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 2)];
            wallView[18] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y - 2)];
            wallView[19] = SouthWall[Dfloor][x][heightCheck(y - 3)];
            wallView[20] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 3)];
            wallView[21] = WestWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 3)];
            wallView[22] = WestWall[Dfloor][x][heightCheck(y - 3)];
            wallView[23] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 3)];
            wallView[24] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 3)];
            wallView[25] = SouthWall[Dfloor][widthCheck(x + 1)][heightCheck(y - 3)];
            wallView[26] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 3)];
            wallView[27] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y - 3)];
            wallView[28] = WestWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 1)];
            wallView[29] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 1)];
            wallView[30] = SouthWall[Dfloor][widthCheck(x + 2)][heightCheck(y - 1)];
            wallView[31] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y - 1)];
        }
        else if (facing == 3)
        {
            wallView[0] = WestWall[Dfloor][x][y];
            wallView[1] = SouthWall[Dfloor][x][y];
            wallView[2] = SouthWall[Dfloor][x][heightCheck(y + 1)];
            wallView[3] = WestWall[Dfloor][x][heightCheck(y - 1)];
            wallView[4] = WestWall[Dfloor][x][heightCheck(y + 1)];
            wallView[5] = WestWall[Dfloor][widthCheck(x - 1)][y];
            wallView[6] = SouthWall[Dfloor][widthCheck(x - 1)][y];
            wallView[7] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 1)];
            wallView[8] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 1)];
            wallView[9] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 1)];
            wallView[10] = WestWall[Dfloor][widthCheck(x - 2)][y];
            wallView[11] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y - 1)];
            wallView[12] = SouthWall[Dfloor][widthCheck(x - 2)][y];
            wallView[13] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 1)];
            wallView[14] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 2)];
            wallView[15] = WestWall[Dfloor][widthCheck(x - 2)][heightCheck(y - 2)];
            wallView[16] = WestWall[Dfloor][widthCheck(x - 2)][heightCheck(y - 1)];
            wallView[17] = WestWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 1)];
            wallView[18] = WestWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 2)];
            wallView[19] = WestWall[Dfloor][widthCheck(x - 3)][y];
            wallView[20] = SouthWall[Dfloor][widthCheck(x - 3)][heightCheck(y - 1)];
            wallView[21] = SouthWall[Dfloor][widthCheck(x - 3)][y];
            wallView[22] = SouthWall[Dfloor][widthCheck(x - 3)][heightCheck(y + 1)];
            wallView[23] = SouthWall[Dfloor][widthCheck(x - 3)][heightCheck(y + 2)];
            wallView[24] = WestWall[Dfloor][widthCheck(x - 3)][heightCheck(y - 2)];
            wallView[25] = WestWall[Dfloor][widthCheck(x - 3)][heightCheck(y - 1)];
            wallView[26] = WestWall[Dfloor][widthCheck(x - 3)][heightCheck(y + 1)];
            wallView[27] = WestWall[Dfloor][widthCheck(x - 3)][heightCheck(y + 2)];
            wallView[28] = SouthWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 1)];
            wallView[29] = SouthWall[Dfloor][widthCheck(x - 2)][heightCheck(y + 2)];
            wallView[30] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y - 2)];
            wallView[31] = WestWall[Dfloor][widthCheck(x - 1)][heightCheck(y + 2)];
        }
        return wallView;
    }
}
