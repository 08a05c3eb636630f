package classFile;

import java.util.ArrayList;

public class DungeonMode {
    private GameMode Gm;
    private byte[] FloorMinMax = new byte[3];
    private String[][][] Space;
    private String[] EnterLimit;
    private String Mode;
    private String[] FloorName;
    private String[] EventAry;
    private boolean EventWarp;
    public boolean OtherDungeon = false;
    private boolean Annihilate = false;
    private boolean[] Light;
    private boolean ReturnDungeon = false;
    private boolean ViewStatus;
    private boolean EventFlag;
    private byte NextX;
    private byte NextY;
    private byte NextFloor;
    private byte SlidWait = -1;
    private byte Pt;
    private byte Dfloor;
    private byte Dx;
    private byte Dy;
    private byte Ddirection;
    private byte PreX;
    private byte PreY;
    private int Dvision;

    public void move(final String action) {
        MainPanel panel = Gm.FRAME.MP;
        final int[] warpPoint = new int[2];
        int cutFlag = 0;
        Mode = "dungeon";
        partyLocation();
        if (action.equals("none") && OtherDungeon) {
            OtherDungeon = false;
            musicChangeFloor(Pt, Gm.PARTY[Pt].getValue("floor"));
        } else if (action.indexOf("advance") > -1) {
            panel.WalkFlag = !panel.WalkFlag;
            PreX = Dx;
            PreY = Dy;
            if (Dvision > 0 && Dvision <= 1000) {
                Gm.PARTY[Pt].setValue("vision", Dvision - 1);
            } else if (Dvision < 0 && Dvision >= -1000) {
                Gm.PARTY[Pt].setValue("vision", Dvision + 1);
            }
            if (Gm.PARTY[Pt].getValue("vision") == 0) {
                Gm.PARTY[Pt].setValueBoolean("light", false);
                Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
                if (Light[Dfloor]) {
                    Gm.PARTY[Pt].setValue("vision", -1002);
                }
            }
            Gm.PARTY[Pt].spellEffectEndCheck(0);
        } else if (action.equals("slidFloor")) {
            panel.paintRepaint();
        }
        if (action.matches("advance(|NoReturn)")) {
            if (Ddirection == 0) {
                ++Dy;
            } else if (Ddirection == 1) {
                ++Dx;
            } else if (Ddirection == 2) {
                --Dy;
            } else if (Ddirection == 3) {
                --Dx;
            }
            Dx = (byte)widthCheck(Dx);
            Dy = (byte)heightCheck(Dy);
            Gm.PARTY[Pt].setValue("x", Dx);
            Gm.PARTY[Pt].setValue("y", Dy);
            Gm.PARTY[Pt].healingEffect(false);
            if (action.indexOf("NoReturn") > -1) {
                PreX = Dx;
                PreY = Dy;
            }
        } else if (action.matches("advanceLeft(|NoReturn)")) {
            if (Ddirection == 0) {
                --Dx;
            } else if (Ddirection == 1) {
                ++Dy;
            } else if (Ddirection == 2) {
                ++Dx;
            } else if (Ddirection == 3) {
                --Dy;
            }
            Dx = (byte)widthCheck(Dx);
            Dy = (byte)heightCheck(Dy);
            Gm.PARTY[Pt].setValue("x", Dx);
            Gm.PARTY[Pt].setValue("y", Dy);
            Gm.PARTY[Pt].healingEffect(false);
            if (action.indexOf("NoReturn") > -1) {
                PreX = Dx;
                PreY = Dy;
            }
        } else if (action.matches("advanceRight(|NoReturn)")) {
            if (Ddirection == 0) {
                ++Dx;
            } else if (Ddirection == 1) {
                --Dy;
            } else if (Ddirection == 2) {
                --Dx;
            } else if (Ddirection == 3) {
                ++Dy;
            }
            Dx = (byte)widthCheck(Dx);
            Dy = (byte)heightCheck(Dy);
            Gm.PARTY[Pt].setValue("x", Dx);
            Gm.PARTY[Pt].setValue("y", Dy);
            Gm.PARTY[Pt].healingEffect(false);
            if (action.indexOf("NoReturn") > -1) {
                PreX = Dx;
                PreY = Dy;
            }
        } else if (action.equals("rightTurn")) {
            if (Ddirection == 0) {
                Ddirection = 1;
            } else if (Ddirection == 1) {
                Ddirection = 2;
            } else if (Ddirection == 2) {
                Ddirection = 3;
            } else if (Ddirection == 3) {
                Ddirection = 0;
            }
            Gm.PARTY[Pt].setValue("direction", Ddirection);
        } else if (action.equals("leftTurn")) {
            if (Ddirection == 0) {
                Ddirection = 3;
            } else if (Ddirection == 1) {
                Ddirection = 0;
            } else if (Ddirection == 2) {
                Ddirection = 1;
            } else if (Ddirection == 3) {
                Ddirection = 2;
            }
            Gm.PARTY[Pt].setValue("direction", Ddirection);
        }
        partyLocation();
        Annihilate = Gm.PARTY[Pt].annihilateCheck();
        final String Gp = Space[Dfloor][Dx][Dy];
        if (Gp.charAt(0) != 'E') {
            EventWarp = false;
        }
        final boolean Zone = offLimitsCheck(Pt, Dfloor);
        if (Zone) {
            panel.clear("aLine");
            Annihilate = false;
            ReturnDungeon = true;
            final StringBuffer strBuf = new StringBuffer();
            final String Off = Gm.DEFAULT_MESAGE.get("OFF_LIMITS");
            final String[] Entr = EnterLimit[Dfloor].split(",", -1);
            final StringBuffer strBuf2 = new StringBuffer();
            for (int i = 0; i < 3; ++i) {
                if (Entr[0].indexOf(String.valueOf(i)) > -1) {
                    if (!strBuf2.toString().equals("")) {
                        strBuf2.append(", ");
                    }
                    strBuf2.append(Gm.ALIGNMENT[i]);
                }
            }
            strBuf.append(strBuf2.toString());
            final StringBuffer strBuf3 = new StringBuffer();
            for (int j = 0; j < 4; ++j) {
                if (Entr[1].indexOf(String.valueOf(j)) > -1) {
                    if (!strBuf3.toString().equals("")) {
                        strBuf3.append(", ");
                    }
                    strBuf3.append(Gm.SEX[j]);
                }
            }
            if (!strBuf.toString().equals("")) {
                strBuf.append("<br>");
            }
            strBuf.append(strBuf3.toString());
            final String alignOff = panel.strAlignFit(Gm.replaceStr(Off, "\\[target\\]", strBuf.toString()), "center", 39);
            panel.set("text", alignOff + "<>center<>1<>-1");
        } else {
            if (Gp.charAt(0) == 'W' && action.equals("slidFloor")) {
                final int[] warp = warpPoint(Gp);
                PreX = (byte)warp[0];
                PreY = (byte)warp[1];
                Gm.PARTY[Pt].setValue("x", warp[0]);
                Gm.PARTY[Pt].setValue("y", warp[1]);
                move("none");
                return;
            }
            if (Gp.charAt(0) == '1' && !Annihilate) {
                if (Dvision > 0) {
                    Gm.PARTY[Pt].setValue("vision", 0);
                    Gm.PARTY[Pt].setValueBoolean("light", false);
                    Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
                    if (Light[Dfloor]) {
                        Gm.PARTY[Pt].setValue("vision", -1002);
                    }
                }
                Gm.PARTY[Pt].spellEffectEndCheck(2);
                if (!Gm.PARTY[Pt].getValueBoolean("viewDarkZone")) {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("DARK_ZONE"));
                }
            } else if (Gp.charAt(0) == '5' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate && (Gm.PARTY[Pt].getValue("flying") == 0 || Gm.PARTY[Pt].getValueStr("flyingEffect").indexOf("3") <= -1)) {
                cutFlag = 1;
                Gm.PARTY[Pt].setValue("direction", Gm.dice(1, 4) - 1);
                if (action.equals("slidFloor")) {
                    viewSet();
                    panel.paintRepaint();
                    return;
                }
                Gm.EH.setFlag("noMove", true);
                Gm.EH.setFlag("warp", true);
                Gm.EH.setFlag("keyNot", true);
            } else if (Gp.charAt(0) == '6' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                if (Gp.charAt(2) == '2') {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("FALLING_ROCKS"));
                } else {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("PIT"));
                }
                if (Gp.charAt(2) != '2' && Gm.PARTY[Pt].getValue("flying") != 0 && Gm.PARTY[Pt].getValueStr("flyingEffect").indexOf("1") > -1) {
                    panel.set("textTop", Gm.DEFAULT_MESAGE.get("FLYING_AIR") + "<>center<>7<>-1");
                } else {
                    final String[] GPs = Gp.split(",");
                    final String[] Pit = { Gm.PIT_EVASION_PROB, Gm.PIT_DAMAGE };
                    Pit[0] = Gm.replaceStr(Pit[0], "trap\\.lv", GPs[2]);
                    Pit[1] = Gm.replaceStr(Pit[1], "trap\\.lv", GPs[3]);
                    final int memberNum = Gm.PARTY[Pt].getMemberNum();
                    for (int num = 0; num < memberNum; ++num) {
                        final int nm = Gm.PARTY[Pt].getMember(num);
                        if (Gm.PC[nm].getValue("state") <= 3 && Gm.pcCalculation(Pit[0], nm) < Gm.dice(1, 100)) {
                            final int dam = Gm.pcCalculation(Pit[1], nm);
                            Gm.PC[nm].hpPlus(dam * -1);
                        }
                    }
                    Gm.SOUND.sePlay("hit");
                    Gm.PARTY[Pt].check();
                    Annihilate = Gm.PARTY[Pt].annihilateCheck();
                    if (Annihilate) {
                        NextFloor = Dfloor;
                        NextX = Dx;
                        NextY = Dy;
                        Gm.EH.setFlag("chute", true);
                        Gm.EH.setFlag("keyNot", true);
                    }
                }
            } else if (Gp.charAt(0) == '7' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                final String[] GPs = Gp.split("<>");
                if (!GPs[1].equals("") && !GPs[1].equals("none")) {
                    panel.clear("aLine");
                    panel.messageLineSet(0, "none");
                    panel.setValueStr("messageAlign", GPs[2]);
                    panel.set("throughMessage", Gm.replaceStr(Gm.textAreaOrder(GPs[1], "textAreaP_38_12_gr_" + GPs[2]), "\n", "<br>"));
                }
            } else if (Gp.charAt(0) == '8') {
                if (Gm.PARTY[Pt].getValue("flying") != 0 && Gm.PARTY[Pt].getValueStr("flyingEffect").indexOf("2") > -1) {
                    if (!Annihilate) {
                        panel.set("aLine", Gm.DEFAULT_MESAGE.get("CHUTE"));
                        panel.set("textTop", Gm.DEFAULT_MESAGE.get("FLYING_AIR") + "<>center<>7<>-1");
                    }
                } else {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("CHUTE"));
                    final String[] GPs = Gp.split(",");
                    NextFloor = (byte)floorCheck(Integer.parseInt(GPs[1]) * -1);
                    NextX = (byte)widthCheck(Integer.parseInt(GPs[2]));
                    NextY = (byte)heightCheck(Integer.parseInt(GPs[3]));
                    Gm.EH.setFlag("chute", true);
                    Gm.SOUND.sePlay("chute");
                    Gm.EH.setFlag("wait", true);
                    Gm.EH.setFlag("keyNot", true);
                }
            } else if (Gp.charAt(0) == '9') {
                if (Gm.PARTY[Pt].getValue("flying") != 0 && Gm.PARTY[Pt].getValueStr("flyingEffect").indexOf("4") > -1) {
                    if (!Annihilate) {
                        panel.set("aLine", Gm.DEFAULT_MESAGE.get("SHAFT"));
                        panel.set("textTop", Gm.DEFAULT_MESAGE.get("FLYING_AIR") + "<>center<>7<>-1");
                    }
                } else {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("SHAFT"));
                    final String[] GPs = Gp.split(",");
                    NextFloor = (byte)floorCheck(Integer.parseInt(GPs[1]));
                    NextX = (byte)widthCheck(Integer.parseInt(GPs[2]));
                    NextY = (byte)heightCheck(Integer.parseInt(GPs[3]));
                    Gm.EH.setFlag("chute", true);
                    Gm.SOUND.sePlay("shaft");
                    Gm.EH.setFlag("wait", true);
                    Gm.EH.setFlag("keyNot", true);
                }
            } else if (Gp.charAt(0) == '2' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                panel.clear("aLine");
                panel.mSelectSetYesNo("STAIRS", "dungeon");
                panel.messageLineSet(0, "none");
                panel.set("message", Gm.DEFAULT_MESAGE.get("STAIRS_UP"));
                final String[] GPs = Gp.split(",");
                NextFloor = (byte)(Dfloor + Integer.parseInt(GPs[1]));
                NextX = (byte)widthCheck(Integer.parseInt(GPs[2]));
                NextY = (byte)heightCheck(Integer.parseInt(GPs[3]));
            } else if (Gp.charAt(0) == '4' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                panel.clear("aLine");
                panel.mSelectSetYesNo("STAIRS", "dungeon");
                panel.messageLineSet(0, "none");
                panel.set("message", Gm.DEFAULT_MESAGE.get("STAIRS_DOWN"));
                final String[] GPs = Gp.split(",");
                NextFloor = (byte)(Dfloor - Integer.parseInt(GPs[1]));
                NextX = (byte)widthCheck(Integer.parseInt(GPs[2]));
                NextY = (byte)heightCheck(Integer.parseInt(GPs[3]));
            } else if (Gp.charAt(0) == '3' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                panel.clear("aLine");
                final String[] GPs = Gp.split("<>");
                final String[] FlBtn = new String[GPs.length - 1];
                int sel = 0;
                final int mx = FlBtn.length;
                int maxFS = 0;
                for (int k = 0; k < mx; ++k) {
                    int Fl = Integer.parseInt(GPs[k + 1].split(",")[0]);
                    int Fmm = FloorMinMax[1] - FloorMinMax[0];
                    if (FloorMinMax[1] > 0 && FloorMinMax[0] < 0) {
                        --Fmm;
                    }
                    if (Fl < 0) {
                        Fl = 0;
                    } else if (Fl > Fmm) {
                        Fl = Fmm;
                    }
                    if (Fl == Dfloor) {
                        sel = k;
                    }
                    if (!FloorName[Fl].equals("")) {
                        FlBtn[k] = FloorName[Fl];
                    } else {
                        int nowFl = Fl + FloorMinMax[0];
                        nowFl += ((FloorMinMax[0] < 0 && nowFl >= 0) ? 1 : 0);
                        if (nowFl < 0) {
                            FlBtn[k] = Gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR");
                            nowFl *= -1;
                        } else {
                            FlBtn[k] = Gm.DEFAULT_MESAGE.get("VIEW_GROUND_FLOOR");
                        }
                        FlBtn[k] = Gm.replaceStr(FlBtn[k], "\\[floorNum\\]", String.valueOf(nowFl));
                        FlBtn[k] = panel.strCut(FlBtn[k], 24);
                    }
                    final int fs = panel.strCount(FlBtn[k]);
                    if (fs > maxFS) {
                        maxFS = fs;
                    }
                }
                for (int k = 0; k < mx; ++k) {
                    FlBtn[k] = panel.strLengthFit(FlBtn[k], maxFS);
                }
                panel.mSelectSet("ELEVATOR", "dungeon", FlBtn, sel);
                panel.messageLineSet(0, "none");
                panel.set("message", Gm.DEFAULT_MESAGE.get("ELEVATOR"));
            } else if (Gp.equals("a") || Gp.equals("mid-air")) {
                panel.clear("aLine");
                if (Gp.equals("a")) {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("IN_ROCK"));
                } else {
                    panel.set("text", Gm.DEFAULT_MESAGE.get("FAL_GROUND") + "<>center<>5<>-1");
                }
                final int memberNum = Gm.PARTY[Pt].getMemberNum();
                for (int num = 0; num < memberNum; ++num) {
                    final int nm = Gm.PARTY[Pt].getMember(num);
                    Gm.PC[nm].hpPlus(-99999);
                }
                NextFloor = Dfloor;
                NextX = Dx;
                NextY = Dy;
                Gm.EH.setFlag("chute", true);
                Gm.EH.setFlag("keyNot", true);
                Annihilate = true;
            } else if (Gp.charAt(0) == 'R') {
                Annihilate = false;
                returnGround();
                return;
            }
            else if (Gp.charAt(0) == 'S' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                String SpCode;
                String Mes;
                String Align;
                if (Gp.indexOf("<>") > -1) {
                    final String[] GPs = Gp.split("<>");
                    SpCode = GPs[0];
                    Mes = GPs[1];
                    Align = GPs[2];
                } else {
                    SpCode = Gp;
                    Mes = (Align = "");
                }
                Gm.PARTY[Pt].spellEffectClear(false);
                final int memberNum = Gm.PARTY[Pt].getMemberNum();
                int sealLv = Integer.parseInt(SpCode.split(",")[1]);
                if (sealLv > 0) {
                    sealLv *= -1;
                }
                for (int num2 = 0; num2 < memberNum; ++num2) {
                    final int nm2 = Gm.PARTY[Pt].getMember(num2);
                    Gm.PC[nm2].setValueBoolean("sealSpell", true);
                    Gm.PC[nm2].setValue("sealSpellInt", sealLv);
                }
                Gm.PARTY[Pt].check();
                if (!panel.getValueStr("partyStatus").equals("")) {
                    Gm.PARTY[Pt].statusSet();
                }
                if (!Mes.equals("") && !Mes.equals("none")) {
                    panel.clear("aLine");
                    panel.messageLineSet(0, "none");
                    panel.setValueStr("messageAlign", Align);
                    panel.set("throughMessage", Gm.replaceStr(Gm.textAreaOrder(Mes, "textAreaP_38_12_gr_" + Align), "\n", "<br>"));
                }
            } else {
                if (Gp.charAt(0) == 'E' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                    final String[] GPs = Gp.split("<>");
                    boolean flag = false;
                    final int mx2 = GPs.length;
                    for (int i2 = 2; i2 < mx2; i2 += 2) {
                        if (Gm.conditionCheck(GPs[i2], Pt)) {
                            if (!GPs[i2 + 1].equals("none")) {
                                EventAry = GPs[i2 + 1].split("<->");
                                flag = true;
                                break;
                            }
                            break;
                        }
                    }
                    if (!flag) {
                        viewSet();
                        panel.paintRepaint();
                        return;
                    }
                    EventFlag = true;
                    if (panel.getValueStr("partyStatus").equals("")) {
                        ViewStatus = false;
                    } else {
                        ViewStatus = true;
                    }
                    final String[] Ev = EventAry[0].split("<\\*>");
                    if (!Ev[0].equals("") && !Ev[0].equals("none")) {
                        panel.clear("aLine");
                        panel.messageLineSet(0, "none");
                        panel.setValueStr("messageAlign", Ev[1]);
                        panel.set("message", Gm.replaceStr(Gm.textAreaOrder(Ev[0], "textAreaP_38_12_gr_" + Ev[1]), "\n", "<br>"));
                    } else if (action.equals("slidFloor")) {
                        eventAction(true);
                    } else {
                        eventAction(false);
                    }
                    if (Gm.getActiveParty() > -1) {
                        viewSet();
                        panel.paintRepaint();
                    }
                    return;
                }
                if (Gp.charAt(0) == 'd' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                    byte dv;
                    final String[] GPs = Gp.split(",");
                    if (SlidWait < 0) {
                        dv = Byte.parseByte(GPs[1]);
                        if (dv > 4 && dv < 10) {
                            if (action.equals("none")) {
                                if (dv == 5) {
                                    dv = 4;
                                } else {
                                    dv -= 6;
                                }
                            } else if (heightCheck(Dy - 1) == PreY) {
                                dv = 0;
                            } else if (widthCheck(Dx - 1) == PreX) {
                                dv = 1;
                            } else if (heightCheck(Dy + 1) == PreY) {
                                dv = 2;
                            } else if (widthCheck(Dx + 1) == PreX) {
                                dv = 3;
                            } else {
                                dv = 4;
                            }
                        }
                        if (dv == 4) {
                            final ArrayList<Integer> escape = new ArrayList<Integer>();
                            for (int l = 0; l < 4; ++l) {
                                if (!getWall(Dx, Dy, l)) {
                                    escape.add(l);
                                }
                            }
                            if (escape.size() < 1) {
                                dv = 0;
                            } else {
                                dv = escape.get(Gm.dice(1, escape.size()) - 1).byteValue();
                            }
                        }
                    } else {
                        dv = SlidWait;
                    }
                    if (!getWall(Dx, Dy, dv)) {
                        viewSet();
                        panel.paintRepaint();
                        if (SlidWait < 0) {
                            SlidWait = dv;
                            Gm.EH.setFlag("slidWait", true);
                            Gm.EH.setFlag("keyNot", true);
                            return;
                        }
                        SlidWait = -1;
                        Gm.SOUND.sePlay("walk");
                        PreX = Dx;
                        PreY = Dy;
                        if (dv == 0) {
                            ++Dy;
                        } else if (dv == 1) {
                            ++Dx;
                        } else if (dv == 2) {
                            --Dy;
                        } else if (dv == 3) {
                            --Dx;
                        }
                        Gm.PARTY[Pt].setValue("x", widthCheck(Dx));
                        Gm.PARTY[Pt].setValue("y", heightCheck(Dy));
                        if (GPs[2].equals("1")) {
                            Ddirection = dv;
                        }
                        Gm.PARTY[Pt].setValue("direction", Ddirection);
                        partyLocation();
                        Gm.EH.setFlag("slidFloor", true);
                        Gm.EH.setFlag("warp", true);
                        Gm.EH.setFlag("keyNot", true);
                        return;
                    }
                    SlidWait = -1;
                }
            }
        }
        if (Annihilate && !Gm.EH.getFlag("chute")) {
            annihilateProcessing();
        } else if (cutFlag == 0) {
            viewSet();
            if (Zone || Gm.EH.getFlag("backCheck") || Gm.EH.getFlag("chute") || (Gp.charAt(0) == '2' || Gp.charAt(0) == '3' || Gp.charAt(0) == '4' || Gp.charAt(0) == '7' || Gp.charAt(0) == 'S' || Gp.charAt(0) == 'W') && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor"))) {
                panel.paintRepaint();
            } else if (!encounterCheck()) {
                panel.paintRepaint();
            }
        }
    }

}
