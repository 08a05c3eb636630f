package classFile;
import java.util.Arrays;

public class DungeonMode {

    private GameMode Gm;

    private byte StartFloor;

    private byte StartPointX;

    private byte StartPointY;

    private byte StartDirection;

    private byte DungeonNumber;

    private boolean[][][] SecretDoor;

    private byte[] MpWall = new byte[28];

    private byte[] MpSpace = new byte[16];

    private String FrontWall = "0";

    private String LeftWall = "0";

    private String RightWall = "0";

    private String FrontSpace = "0";

    private String LeftSpace = "0";

    private String RightSpace = "0";

    private String StartFlag;

    private String[] Flag;

    private boolean[] Light;

    private boolean[] CheckedMonsterRoom;

    private byte Pt;

    private byte Dfloor;

    private byte Dx;

    private byte Dy;

    private byte Ddirection;

    private byte PreX;

    private byte PreY;

    private int Dvision;

    public void startPointSet() {
        Gm.FRAME.MP.WalkFlag = true;
        Pt = (byte) Gm.getActiveParty();
        Gm.PARTY[Pt].setValue("floor", StartFloor);
        Gm.PARTY[Pt].setValue("x", StartPointX);
        Gm.PARTY[Pt].setValue("y", StartPointY);
        Gm.PARTY[Pt].setValue("direction", StartDirection);
        PreX = StartPointX;
        PreY = StartPointY;
        int vision = 0;
        if (Light[StartFloor] == true) {
            vision = -1002;
        }
        Gm.PARTY[Pt].setValue("vision", vision);
        Gm.controlFlag(StartFlag);
        Gm.controlFlag(Flag[StartFloor]);

        partyLocation();
    };

    public void setDungeonNumber(int number, int party) {
        DungeonNumber = (byte) number;
        Gm.PARTY[party].setValue("dungeonNumber", number);
    };

    public void checkedMonsterRoomClear(boolean cmr) {
        for (int i = 0; i < 100; i++) {
            CheckedMonsterRoom[i] = cmr;
        };
    };

    public void checkedMonsterRoomClear(String cmr, boolean cmr2) {
        String[] arry = cmr.split(",");
        for (int i = 0; i < arry.length; i++) {
            int Target = Integer.parseInt(arry[i]);
            if (Target <= 99) {
                CheckedMonsterRoom[Target] = cmr2;
            }
        }
    };

    public void viewSet() {
        MainPanel panel = Gm.FRAME.MP;
        String[] Wall001a = new String[16 * 2];
        String[] Wall001b = new String[10 * 2];
        String[] Space001a = new String[16 * 2];
        String[] Space001b = new String[10 * 2];

        partyLocation();

        pointCheck("none");
        Wall001a = viewWallSet(Dx, Dy, Ddirection);
        Space001a = viewSpaceSet(Dx, Dy, Ddirection);

        FrontWall = Wall001a[0];
        LeftWall = Wall001a[1];
        RightWall = Wall001a[2];

        FrontSpace = Space001a[4];
        LeftSpace = Space001a[1];
        RightSpace = Space001a[2];
        int warpPointX = 0;
        int warpPointY = 0;
        // ワープゾーン 各テレポータのワープ先の壁とスペースを取得
        if (!Space001a[0].equals("1") && !getWallShutter(Wall001a[0], Ddirection)
                && Space001a[4].charAt(0) == 'W') {
            int[] relPoint = warpPoint(Space001a[4]);
            warpPointX = relPoint[0];
            warpPointY = relPoint[1];
            String[] WallA1 = viewWallSet(warpPointX, warpPointY, Ddirection);
            String[] SpaceA1 = viewSpaceSet(warpPointX, warpPointY, Ddirection);

            Wall001a[5] = WallA1[0];
            Wall001a[6] = WallA1[1];
            Wall001a[7] = WallA1[2];
            Wall001a[8] = WallA1[3];
            Wall001a[9] = WallA1[4];
            Wall001a[10] = WallA1[5];
            Wall001a[11] = WallA1[28];
            Wall001a[12] = WallA1[6];
            Wall001a[13] = WallA1[7];
            Wall001a[14] = WallA1[29];
            Wall001a[15] = WallA1[30];

            Wall001a[16] = WallA1[8];
            Wall001a[17] = WallA1[9];
            Wall001a[18] = WallA1[31];
            Wall001a[19] = WallA1[10];
            Wall001a[20] = WallA1[11];
            Wall001a[21] = WallA1[12];
            Wall001a[22] = WallA1[13];
            Wall001a[23] = WallA1[14];
            Wall001a[24] = WallA1[15];
            Wall001a[25] = WallA1[16];
            Wall001a[26] = WallA1[17];
            Wall001a[27] = WallA1[18];

            Space001a[3] = SpaceA1[1];
            Space001a[4] = SpaceA1[0];
            Space001a[5] = SpaceA1[2];
            Space001a[6] = SpaceA1[18];

            Space001a[7] = SpaceA1[3];
            Space001a[8] = SpaceA1[4];
            Space001a[9] = SpaceA1[5];
            Space001a[10] = SpaceA1[19];
            Space001a[11] = SpaceA1[6];
            Space001a[12] = SpaceA1[7];
            Space001a[13] = SpaceA1[8];
            Space001a[14] = SpaceA1[9];
            Space001a[15] = SpaceA1[10];

        } else if (!Space001a[4].equals("1") && !getWallShutter(Wall001a[5], Ddirection)
                && Space001a[8].charAt(0) == 'W') {
            int[] relPoint = warpPoint(Space001a[8]);
            warpPointX = relPoint[0];
            warpPointY = relPoint[1];
            String[] WallA1 = viewWallSet(warpPointX, warpPointY, Ddirection);
            String[] SpaceA1 = viewSpaceSet(warpPointX, warpPointY, Ddirection);

            Wall001a[10] = WallA1[0];

            Wall001a[12] = WallA1[1];
            Wall001a[13] = WallA1[2];

            Wall001a[16] = WallA1[3];
            Wall001a[17] = WallA1[4];
            Wall001a[19] = WallA1[5];
            Wall001a[20] = WallA1[28];
            Wall001a[21] = WallA1[6];
            Wall001a[22] = WallA1[7];
            Wall001a[23] = WallA1[29];
            Wall001a[24] = WallA1[30];

            Wall001a[25] = WallA1[8];
            Wall001a[26] = WallA1[9];
            Wall001a[27] = WallA1[31];

            Space001a[7] = SpaceA1[1];
            Space001a[8] = SpaceA1[0];
            Space001a[9] = SpaceA1[2];
            Space001a[11] = SpaceA1[18];

            Space001a[12] = SpaceA1[3];
            Space001a[13] = SpaceA1[4];
            Space001a[14] = SpaceA1[5];
            Space001a[15] = SpaceA1[19];

        } else if (!Space001a[8].equals("1") && !getWallShutter(Wall001a[10], Ddirection)
                && Space001a[13].charAt(0) == 'W') {
            int[] relPoint = warpPoint(Space001a[13]);
            warpPointX = relPoint[0];
            warpPointY = relPoint[1];
            String[] WallA1 = viewWallSet(warpPointX, warpPointY, Ddirection);
            String[] SpaceA1 = viewSpaceSet(warpPointX, warpPointY, Ddirection);

            Wall001a[19] = WallA1[0];

            Wall001a[21] = WallA1[1];
            Wall001a[22] = WallA1[2];

            Wall001a[25] = WallA1[3];
            Wall001a[26] = WallA1[4];

            Space001a[11] = SpaceA1[16];

            Space001a[12] = SpaceA1[1];
            Space001a[13] = SpaceA1[0];
            Space001a[14] = SpaceA1[2];
            Space001a[15] = SpaceA1[17];

        };

        for (int acw = 0; acw < Wall001a.length - 4; acw++) {
            if (Wall001a[acw].charAt(0) == '4') {
                int direction = Integer.parseInt(Wall001a[acw].split(",")[1]);
                if (direction == 0) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "4,3";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "4,2";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "4,1";
                    };
                } else if (direction == 1) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "4,0";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "4,3";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "4,2";
                    };
                } else if (direction == 2) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "4,1";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "4,0";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "4,3";
                    };
                } else if (direction == 3) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "4,2";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "4,1";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "4,0";
                    };
                };

            };
            if (Wall001a[acw].charAt(0) == '5') {
                int direction = Integer.parseInt(Wall001a[acw].split(",")[1]);
                if (direction == 0) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "5,3";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "5,2";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "5,1";
                    };
                } else if (direction == 1) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "5,0";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "5,3";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "5,2";
                    };
                } else if (direction == 2) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "5,1";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "5,0";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "5,3";
                    };
                } else if (direction == 3) {
                    if (Ddirection == 1) {
                        Wall001a[acw] = "5,2";
                    } else if (Ddirection == 2) {
                        Wall001a[acw] = "5,1";
                    } else if (Ddirection == 3) {
                        Wall001a[acw] = "5,0";
                    };
                };

            };
            int dungeonNumber = Gm.PARTY[Gm.getActiveParty()].getValue("dungeonNumber");// ダンジョン番号    

            if (Wall001a[acw].charAt(0) == '1') {
                int wallFlag = 0;
                boolean wallHit = true;
                String[] wallSplit = Wall001a[acw].split(",");
                if (wallSplit.length > 1) {
                    wallFlag = Integer.parseInt(wallSplit[1]);
                };
                if (wallFlag >= 0 && wallFlag < 512) {

                    if (Gm.DUNGEON.getValueBoolean("wallFlag", dungeonNumber, Dfloor, wallFlag) == false) {
                        wallHit = false;
                    };
                };
                if (wallHit) {
                    MpWall[acw] = 1;
                } else {
                    MpWall[acw] = 0;
                }
            } else if (Wall001a[acw].charAt(0) == '2') {
                int wallFlag = 0;
                boolean wallHit = true;
                String[] wallSplit = Wall001a[acw].split(",");
                if (wallSplit.length > 1) {
                    wallFlag = Integer.parseInt(wallSplit[1]);
                };
                if (wallFlag >= 0 && wallFlag < 512) {
                    if (Gm.DUNGEON.getValueBoolean("wallFlag", dungeonNumber, Dfloor, wallFlag) == false) {
                        wallHit = false;

                    };
                };
                if (wallHit) {
                    MpWall[acw] = 2;
                } else {
                    MpWall[acw] = 0;
                }
            } else if (Wall001a[acw].charAt(0) == '6') {
                MpWall[acw] = 2;
            } else if (Wall001a[acw].charAt(0) == '3') {
                String[] std = Wall001a[acw].split(",");
                int shift = Integer.parseInt(std[1]);

                int pt = Gm.getActiveParty();

                shift = shift + Gm.PARTY[pt].getValue("secretDoor");
                if (shift < 0) {
                    shift = 0;
                };
                std[1] = String.valueOf(shift);
                int ai = -1;
                if (std.length > 2) {
                    ai = Integer.parseInt(std[2]);

                    if (0 <= ai && ai <= 511) {
                        if (SecretDoor[DungeonNumber][Dfloor][ai]) {
                            MpWall[acw] = 2;

                        } else {
                            if (acw > 2) {
                                MpWall[acw] = 1;
                            } else {
                                MpWall[acw] = 0;
                                //「ws」の隠し壁
                                if (std[3].matches("ws|en")) {
                                    if (acw == 0) {
                                        if (Ddirection == 0 || Ddirection == 2) {
                                            if (std[3].indexOf("ws") > -1 && Ddirection == 0) {
                                                MpWall[acw] = 1;
                                            } else if (std[3].indexOf("en") > -1 && Ddirection == 2) {
                                                MpWall[acw] = 1;
                                            };
                                        } else {
                                            if (std[3].indexOf("ws") > -1 && Ddirection == 1) {
                                                MpWall[acw] = 1;
                                            } else if (std[3].indexOf("en") > -1 && Ddirection == 3) {
                                                MpWall[acw] = 1;
                                            };
                                        };
                                    } else if (acw == 1) {
                                        if (Ddirection == 0) {
                                            if (std[3].indexOf("en") > -1) {
                                                MpWall[acw] = 1;
                                            };
                                        } else if (Ddirection == 1
                                                || Ddirection == 2) {
                                            if (std[3].indexOf("ws") > -1) {
                                                MpWall[acw] = 1;
                                            };
                                        } else if (Ddirection == 3) {
                                            if (std[3].indexOf("en") > -1) {
                                                MpWall[acw] = 1;
                                            };
                                        };
                                    } else if (acw == 2) {
                                        if (Ddirection == 0) {
                                            if (std[3].indexOf("ws") > -1) {
                                                MpWall[acw] = 1;
                                            };
                                        } else if (Ddirection == 1) {
                                            if (std[3].indexOf("en") > -1) {
                                                MpWall[acw] = 1;
                                            };
                                        } else if (Ddirection == 2) {
                                            if (std[3].indexOf("en") > -1) {
                                                MpWall[acw] = 1;
                                            };
                                        } else if (Ddirection == 3) {
                                            if (std[3].indexOf("ws") > -1) {
                                                MpWall[acw] = 1;
                                            };
                                        };
                                    };
                                };

                                if (MpWall[acw] == 0) {
                                    //フィールドの隠し通路
                                    int ft = Gm.PARTY[pt].doorsProb(1,
                                            std[1]);

                                    if (acw == 0) {
                                        if (Gm.DEBUG
                                                && Gm.FRAME.DebugView) {
                                            System.out.println("secret door find rate: " + ft + "%");
                                        };
                                    };

                                    if (ft >= Gm.dice(1, 100)) {
                                        MpWall[acw] = 4; //隠し通路
                                    } else {
                                        MpWall[acw] = 1;
                                    };
                                };
                            };
                        };
                    } else {
                        //基本的に上記のaiは0以上
                        ai = -1;
                    };
                };

                if (ai == -1) {
                    int ft = Gm.PARTY[pt].doorsProb(0, std[1]);

                    if (acw == 0) {
                        if (Gm.DEBUG
                                && Gm.FRAME.DebugView) {
                            System.out.println("secret door find rate: " + ft + "%");
                        };
                    };

                    if (ft >= Gm.dice(1, 100)) {
                        MpWall[acw] = 2; //隠し扉(透明)
                    } else {
                        MpWall[acw] = 3; //隠し壁
                    };
                };
            } else if (Wall001a[acw].charAt(0) == '4') {
                int direction = Integer.parseInt(Wall001a[acw].split(",")[1]);
                if (direction == 0) {
                    MpWall[acw] = 2; //壁扉（透明）
                } else if (direction == 2) {
                    MpWall[acw] = 1; //壁扉（不透明）

                } else if (direction == 1) {
                    //透明となる左前・左横・左後・右後・右横・右前以外の壁
                    if (acw == 2 || acw == 7 || acw == 13 || acw == 14
                            || acw == 22 || acw == 23) {
                        MpWall[acw] = 2;
                    } else {
                        MpWall[acw] = 1;
                    };

                } else if (direction == 3) {
                    //透明となる左前・左横・左後・右後・右横・右前以外の壁
                    if (acw == 2 || acw == 7 || acw == 13 || acw == 14
                            || acw == 22 || acw == 23) {
                        MpWall[acw] = 1;
                    } else {
                        MpWall[acw] = 2;
                    };
                };
            } else if (Wall001a[acw].charAt(0) == '5') {
                int direction = Integer.parseInt(Wall001a[acw].split(",")[1]);
                if (direction == 0) {
                    MpWall[acw] = 0; //壁扉（透明）
                } else if (direction == 2) {
                    MpWall[acw] = 1; //壁扉（不透明）

                } else if (direction == 1) {
                    //透明となる左前・左横・左後・右後・右横・右前以外の壁
                    if (acw == 2 || acw == 7 || acw == 13 || acw == 14
                            || acw == 22 || acw == 23) {
                        MpWall[acw] = 0;
                    } else {
                        MpWall[acw] = 1;
                    };

                } else if (direction == 3) {
                    //透明となる左前・左横・左後・右後・右横・右前以外の壁
                    if (acw == 2 || acw == 7 || acw == 13 || acw == 14
                            || acw == 22 || acw == 23) {
                        MpWall[acw] = 1;
                    } else {
                        MpWall[acw] = 0;
                    };
                };
            } else {
                MpWall[acw] = 0;
            };
        };

        int currentParty = Gm.getActiveParty();
        for (int asw = 0; asw < Space001a.length - 4; asw++) {
            if (Dvision == 0 && asw > 5) {
                MpSpace[asw] = 1;
            } else if (Space001a[asw].charAt(0) == '1') {
                MpSpace[asw] = 1;
                if (currentParty > -1) {
                    if (Gm.PARTY[currentParty].getValueBoolean("viewDarkZone")) {
                        MpSpace[asw] = 0;
                    };
                };
            } else if (Space001a[asw].equals("a")
                    || Space001a[asw].equals("mid-air")) {
                MpSpace[asw] = 1;
            } else if (Space001a[asw].charAt(0) == '2') {
                MpSpace[asw] = 5;
            } else if (Space001a[asw].charAt(0) == '3') {
                MpSpace[asw] = 2;
            } else if (Space001a[asw].charAt(0) == '4') {
                MpSpace[asw] = 6;
            } else if (Space001a[asw].charAt(0) == '5'
                    || Space001a[asw].charAt(0) == '7'
                    || Space001a[asw].charAt(0) == 'R') {
                MpSpace[asw] = 4;
            } else if (Space001a[asw].charAt(0) == 'E') {
                String[] eventSplit = Space001a[asw].split("<>");
                String[] events = eventSplit[0].split(",");
                //隠しアイテムの`v2` ・透明床の`v0`・対岸ワープmode`v3`・`v4`
                if (Arrays.asList(events).contains("v2")) {
                    MpSpace[asw] = 7;
                } else if (Arrays.asList(events).contains("v3")) {
                    MpSpace[asw] = 3;
                } else if (Arrays.asList(events).contains("v4")) {
                    MpSpace[asw] = 4;
                } else if (Arrays.asList(events).contains("v0")) {
                    MpSpace[asw] = 0;
                } else {
                    MpSpace[asw] = 4;
                };
            } else if (Space001a[asw].charAt(0) == '6') {
                if (Space001a[asw].charAt(2) == '0') {
                    MpSpace[asw] = 4;
                } else {
                    MpSpace[asw] = 0;
                };
            } else {
                MpSpace[asw] = 0;
            };
        };
        panel.wallSet(MpWall);
        panel.spaceSet(MpSpace);
    };

};
