package classFile;

import java.util.ArrayList;

public class DungeonMode {
    private GameMode Gm;
    private byte Width, Height;
    private byte[] FloorMinMax = new byte[3];
    private String[][][] WestWall;
    private String[][][] SouthWall;
    private String[][][] Space;
    private byte Dfloor;

    private String[] viewSpaceSet(int x, int y, int dir) { //視界範囲のスペースデータセット
        String[] set = new String[20];
        partyLocation();
        if(dir == 0) {
            set[0] = Space[Dfloor][x][heightCheck(y)];
            set[1] = Space[Dfloor][widthCheck(x - 1)][y];
            set[2] = Space[Dfloor][widthCheck(x + 1)][y];
            set[3] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y + 1)];
            set[4] = Space[Dfloor][x][heightCheck(y + 1)];
            set[5] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y + 1)];
            set[6] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y + 2)];
            set[7] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y + 2)];
            set[8] = Space[Dfloor][x][heightCheck(y + 2)];
            set[9] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y + 2)];
            set[10] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y + 2)];
            set[11] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y + 3)];
            set[12] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y + 3)];
            set[13] = Space[Dfloor][x][heightCheck(y + 3)];
            set[14] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y + 3)];
            set[15] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y + 3)];
            set[16] = Space[Dfloor][widthCheck(x - 2)][y];
            set[17] = Space[Dfloor][widthCheck(x + 2)][y];
            set[18] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y + 1)];
            set[19] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y + 1)];
        }
        else if(dir == 1) {
            set[0] = Space[Dfloor][x][y];
            set[1] = Space[Dfloor][x][heightCheck(y + 1)];
            set[2] = Space[Dfloor][x][heightCheck(y - 1)];
            set[3] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y + 1)];
            set[4] = Space[Dfloor][widthCheck(x + 1)][y];
            set[5] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y - 1)];
            set[6] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y + 2)];
            set[7] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y + 1)];
            set[8] = Space[Dfloor][widthCheck(x + 2)][y];
            set[9] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y - 1)];
            set[10] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y - 2)];
            set[11] = Space[Dfloor][widthCheck(x + 3)][heightCheck(y + 2)];
            set[12] = Space[Dfloor][widthCheck(x + 3)][heightCheck(y + 1)];
            set[13] = Space[Dfloor][widthCheck(x + 3)][y];
            set[14] = Space[Dfloor][widthCheck(x + 3)][heightCheck(y - 1)];
            set[15] = Space[Dfloor][widthCheck(x + 3)][heightCheck(y - 2)];
            set[16] = Space[Dfloor][x][heightCheck(y + 2)];
            set[17] = Space[Dfloor][x][heightCheck(y - 2)];
            set[18] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y + 2)];
            set[19] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y - 2)];
        }
        else if(dir == 2) {
            set[0] = Space[Dfloor][x][y];
            set[1] = Space[Dfloor][widthCheck(x + 1)][y];
            set[2] = Space[Dfloor][widthCheck(x - 1)][y];
            set[3] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y - 1)];
            set[4] = Space[Dfloor][x][heightCheck(y - 1)];
            set[5] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y - 1)];
            set[6] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y - 2)];
            set[7] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y - 2)];
            set[8] = Space[Dfloor][x][heightCheck(y - 2)];
            set[9] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y - 2)];
            set[10] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y - 2)];
            set[11] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y - 3)];
            set[12] = Space[Dfloor][widthCheck(x + 1)][heightCheck(y - 3)];
            set[13] = Space[Dfloor][x][heightCheck(y - 3)];
            set[14] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y - 3)];
            set[15] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y - 3)];
            set[16] = Space[Dfloor][widthCheck(x + 2)][y];
            set[17] = Space[Dfloor][widthCheck(x - 2)][y];
            set[18] = Space[Dfloor][widthCheck(x + 2)][heightCheck(y - 1)];
            set[19] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y - 1)];
        }
        else if(dir == 3) {
            set[0] = Space[Dfloor][x][y];
            set[1] = Space[Dfloor][x][heightCheck(y - 1)];
            set[2] = Space[Dfloor][x][heightCheck(y + 1)];
            set[3] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y - 1)];
            set[4] = Space[Dfloor][widthCheck(x - 1)][y];
            set[5] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y + 1)];
            set[6] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y - 2)];
            set[7] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y - 1)];
            set[8] = Space[Dfloor][widthCheck(x - 2)][y];
            set[9] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y + 1)];
            set[10] = Space[Dfloor][widthCheck(x - 2)][heightCheck(y + 2)];
            set[11] = Space[Dfloor][widthCheck(x - 3)][heightCheck(y - 2)];
            set[12] = Space[Dfloor][widthCheck(x - 3)][heightCheck(y - 1)];
            set[13] = Space[Dfloor][widthCheck(x - 3)][y];
            set[14] = Space[Dfloor][widthCheck(x - 3)][heightCheck(y + 1)];
            set[15] = Space[Dfloor][widthCheck(x - 3)][heightCheck(y + 2)];
            set[16] = Space[Dfloor][x][heightCheck(y - 2)];
            set[17] = Space[Dfloor][x][heightCheck(y + 2)];
            set[18] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y - 2)];
            set[19] = Space[Dfloor][widthCheck(x - 1)][heightCheck(y + 2)];
        }
        return set;
    }

    public int widthCheck(int x) { //迷宮横座標ループするかチェック
        if(x >= Width) {
            if(x >= Width * 2) x -= Width * 2;
            else x -= Width;
        }
        else if(x < 0) {
            if(x < Width * -1) x += Width * 2;
            else x += Width;
        }
        return x;
    }

    public int heightCheck(int y) { //迷宮縦座標ループするかチェック
        if(y >= Height) {
            if(y >= Height * 2) y -= Height * 2;
            else y -= Height;
        }
        else if(y < 0) {
            if(y < Height * -1) y += Height * 2;
            else y += Height;
        }
        return y;
    }

    private int floorCheck(int m) { //現在のダンジョン内でのフロアナンバーが有効か判定
        partyLocation();
        int floor = Dfloor + m;
        int max = FloorMinMax[1] - FloorMinMax[0];
        if(FloorMinMax[1] > 0 && FloorMinMax[0] < 0) max -= 1;
        if(floor < 0 || floor > max) floor = -1;
        return floor;
    }

    private int[] warpPoint(String pointData) { //ワープ地点の座標を取得
        String[] data = new String[3];
        int[] point = new int[2];
        data = pointData.split(",");
        point[0] = Integer.parseInt(data[1]);
        point[1] = Integer.parseInt(data[2]);
        return point;
    }

    private ArrayList<Integer> getPcNearActiveParty(int partyNum) { //指定パーティの近くにいるパーティメンバーを取得
        PartyModel activeParty = Gm.PARTY[partyNum];
        ArrayList<Integer> partyPcnum = new ArrayList();
        for(int j = 0, max = Gm.getPcMax(); j < max; j++) {
            int nowPcnum = Gm.getPcNum(j);
            int nowParty = Gm.PC[nowPcnum].getValue("party");
            if(nowParty > -1 && nowParty != partyNum) {
                PartyModel party = Gm.PARTY[nowParty];
                if(party.getValue("dungeonNumber") == activeParty.getValue("dungeonNumber") && party.getValue("floor") == activeParty.getValue("floor")) partyPcnum.add(nowPcnum);
            }
        }
        if(partyPcnum.size() < 1) return partyPcnum;
        String ActivePartyLocation = String.valueOf(activeParty.getValue("x")) + "," + String.valueOf(activeParty.getValue("y"));
        ArrayList<String> activeLocation = new ArrayList();
        activeLocation.add(ActivePartyLocation);
        ArrayList<String> nearSpace = getPcNearActivePartySearchArea(partyNum, activeLocation, activeLocation, 6);
        ArrayList<Integer> returnValue = new ArrayList();
        int max = partyPcnum.size(), j = 0;
        for(j = 0; j < max; j++) {
            int nowPcnum = partyPcnum.get(j);
            int nowParty = Gm.PC[nowPcnum].getValue("party");
            PartyModel party = Gm.PARTY[nowParty];
            String nowAdvance = String.valueOf(party.getValue("x")) + "," + String.valueOf(party.getValue("y"));
            if(nearSpace.contains(nowAdvance)) returnValue.add(nowPcnum);
        }
        return returnValue;
    }

    private ArrayList<String> getPcNearActivePartySearchArea(int partyNum, ArrayList<String> area, ArrayList<String> advance, int i) { //getPcNearActivePartyメソッドの補助。周囲の試行領域
        PartyModel activeParty = Gm.PARTY[partyNum];
        ArrayList<String> newAdvance = new ArrayList();
        for(int j = 0, max = advance.size(); j < max; j++) {
            for(int k = 0; k < 4; k++) {
                boolean flag = true;
                String data = getPcNearActivePartySearchAreaCheckAdvance(partyNum, advance.get(j), k);
                if(data.indexOf("notNew") > -1) {
                    flag = false;
                    data = data.replace("notNew,", "");
                }
                if(!data.equals("") && !area.contains(data)) {
                    area.add(data);
                    if(flag) newAdvance.add(data);
                }
            }
        }
        i -= 1;
        if(i > 0 && newAdvance.size() > 0) return getPcNearActivePartySearchArea(partyNum, area, newAdvance, i);
        else return area;
    }

    private String getPcNearActivePartySearchAreaCheckAdvance(int partyNum, String nowAdvance, int direction) { //getPcNearActivePartyメソッドの補助。試行先の進行可否判定
        int floor = Gm.PARTY[partyNum].getValue("floor");
        String[] data = nowAdvance.split(",");
        int x = Integer.parseInt(data[0]);
        int y = Integer.parseInt(data[1]);
        if(getWall(x, y, direction)) return ""; //進行方向に壁がある場合
        if(direction == 0) y = heightCheck(y + 1);
        else if(direction == 1) x = widthCheck(x + 1);
        else if(direction == 2) y = heightCheck(y - 1);
        else if(direction == 3) x = widthCheck(x - 1);
        String space = Space[floor][x][y];
        if(space.matches("[89adRW].*")) return ""; //進行先が通過不可能な地点の場合
        else if(space.matches("[156ES].*")) return "notNew," + String.valueOf(x) + "," + String.valueOf(y); //進行先からは探索を広げない地点の場合
        return String.valueOf(x) + "," + String.valueOf(y); //進行先に問題ないとき
    }

    private boolean getWall(int x, int y, int direction) { //指定座標から指定方向に壁があるか判定
        String wall = "";
        if(direction == 0) wall = SouthWall[Dfloor][x][heightCheck(y + 1)];
        else if(direction == 1) wall = WestWall[Dfloor][widthCheck(x + 1)][y];
        else if(direction == 2) wall = SouthWall[Dfloor][x][y];
        else if(direction == 3) wall = WestWall[Dfloor][x][y];
        return getWallShutter(wall, direction);
    }

    private boolean getWallShutter(String data, int direction) { //指定方向のシャッター状態に応じて壁の有無を判定
        boolean wall = false;
        if(data.charAt(0) == '1' || data.charAt(0) == '2') {
            int shutterNumber = 0;
            String[] str = data.split(",");
            if(str.length > 1) shutterNumber = Integer.parseInt(str[1]);
            if(shutterNumber >= 0 && shutterNumber < 512) {
                int dungeon = Gm.PARTY[Gm.getActiveParty()].getValue("dungeonNumber");
                boolean flag = Gm.DUNGEON.getValueBoolean("wallFlag", dungeon, Dfloor, shutterNumber);
                if(flag) wall = true;
                else wall = false;
            }
            else wall = true;
        }
        else if(data.charAt(0) == '3' || data.charAt(0) == '4' || data.charAt(0) == '6') wall = true;
        else if(data.charAt(0) == '5') {
            int doorDirection = Integer.parseInt(data.split(",")[1]);
            if(direction != doorDirection) wall = true;
        }
        return wall;
    }

}
