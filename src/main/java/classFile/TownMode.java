package classFile;

import java.util.*;
import java.util.regex.Pattern;
import java.security.Key;

public class TownMode {
  private GameMode Gm;
  TownMode(GameMode Gm) { this.Gm = Gm; }
  public int getChangeBgm() { return 0; }
  public int getLength(String a0) { return 0; }
  public String getLocationName(String a0) { return null; }
  public int getNewRace() { return 0; }
  public int getNewSex() { return 0; }
  public int getValue(String a0) { return 0; }
  public int getValue(String a0, int a1) { return 0; }
  public void keyPress(String a0) {}
  public String modeGet() { return null; }
  public void modeSet(String a0, int a1, boolean a2) {}
  public void nameSet(String a0, String a1) {}
  public void selectAction(String a0) {}
  public void setChangeBgm(int a0) {}
  public void setSelLinkComment(String[] a0) {}
  public void setValue(String a0, int a1, int a2) {}
}
