package classFile;

import java.util.*;
import java.util.regex.Pattern;
import java.security.Key;

public class DungeonData {
  public String[][] BattleMusic;
  public String[][] BoxAppearance;
  public String[][] BoxGold;
  public String[][] BoxTrap;
  public String[] CheckedSpacePreCheck;
  public String[][] DungeonFlag;
  public String[][] DungeonImage;
  public String[] DungeonMusic;
  public String[] DungeonName;
  public String[][] EncounterMonsters;
  public byte[][][] EncounterNum;
  public String[][] EncounterRate;
  public String[][] EnterLimit;
  public boolean FindDoor;
  public byte[][] FloorMinMax;
  public String[][] FloorMusic;
  public boolean[][] FloorMusicCheck;
  public String[][] FloorName;
  public byte[] Height;
  public boolean[][] Light;
  public int[][][][] MonsterRoom;
  public String[][] MonsterRoomEncounterRate;
  public boolean[][] NoFriendship;
  public String[][] NoMusicCamp;
  public boolean[][] NotUseWarp;
  public boolean[][] NotWarp;
  public boolean PickDoor;
  public String[][][] RoomGuardian;
  public String[][][][] SouthWall;
  public String[][][][] Space;
  public byte[] StartDirection;
  public String[] StartFlag;
  public byte[] StartFloor;
  public byte[] StartPointX;
  public byte[] StartPointY;
  public String[][][][] WestWall;
  public byte[] Width;
}
