/*
 * Turns keyboard, gamepad and mouse input into named actions such as "Up", "Enter" or "Reset" and
 * passes each one to whichever part of the game is waiting for input. It also runs a worker thread
 * that carries out timed waits, moves after a warp or turn, map blinking, repeated mouse clicks
 * and the game reset. The constructor turns fourteen configurable name lists into lists of numeric
 * codes. keyPressed2 matches an incoming code against those lists, and keyAction sends the
 * resulting name on. Other game classes set flags through setFlag, sleepWait and setStopKey. These
 * flags block input in keyPressed2 and clickAction and tell run what to do next, so thStart must
 * be called before any of the timed behaviour happens.
 */
package classFile;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Extends Thread so that run is the worker loop, and is registered as both key listener and focus
 * listener, so input handling and the worker share the same fields.
 */
public class EventHandler extends Thread implements KeyListener, FocusListener {

  /**
   * Shared game object; every dispatch target, the text field, the main panel and the sound are
   * reached through it.
   */
  private GameMode Gm;
  /**
   * KeyNotFlag blocks normal input until the worker finishes a sequence. BackFlag, WarpFlag,
   * WaitFlag, MiniWaitFlag and SlidWaitFlag choose which sequence the worker runs. ShiftKey stays
   * set while a shift-slot key is held down.
   */
  private boolean ShiftKey, 
                  KeyNotFlag, BackFlag, WarpFlag, WaitFlag, ChuteFlag,
                  MiniWaitFlag, StopKey, LoopFlag, NoMoveFlag, ThreadFlag,
                  ClickWait, ClickWait2, SleepWaitFlag, ReturnDungeon,
                  SlidFloorFlag, SlidWaitFlag,
                  ResetFlag;
  /**
   * AllStopFlag makes input handlers return at once and makes the worker spin idle. DebugStopFlag
   * tells the worker to re-enable the debug text field. BackCheckFlag is cleared after the second
   * turn of a turn-around.
   */
  private boolean AllStopFlag, DebugStopFlag, BackCheckFlag;
  /**
   * Loop names the looping effect; the worker acts only on "mapLocation". ReturnClass and
   * ReturnStr are where the worker calls back when a sleepWait ends. MouseClick is replayed by the
   * worker, HoldDown is resent about every 50 ms, and PreKey is the last action name.
   */
  private String Loop, ReturnClass, ReturnStr, 
                 StopKeyStr, MouseClick, HoldDown, PreKey;
  /**
   * LoopCount counts 40 ms blink ticks. SleepWait is the sleepWait delay in milliseconds.
   */
  private int LoopCount, SleepWait;
  /**
   * MouseCursorTime holds a currentTimeMillis stamp, or -1 when no cursor-hide timer is running.
   */
  private long KeyPushTime, MouseCursorTime;
  /**
   * Slot order, as used in keyPressed2: 0 up, 1 down, 2 right, 3 left, 4 shift, 5 ShiftRight, 6
   * ShiftLeft, 7 Enter, 8 Cancel, 9 Status, 10 SubMenu, 11 Map, 12 Reset, 13 Password; after
   * construction each slot is a comma-separated list of decimal codes.
   */
  private String[] KeyConfig;
  /**
   * Set by the first thStart so that Thread.start is called only once; it is also the condition of
   * the worker's outer loop.
   */
  private boolean ThreadStart;

  /* コンストラクタ */
  EventHandler(GameMode gm, String[] keyConfig) {
    int i;

    /* 初期値のセット */
    ThreadStart = false;
    ClickWait = false;
    ClickWait2 = false;
    SleepWaitFlag = false;
    ReturnDungeon = false;
    ShiftKey = false;

    KeyPushTime  = 0L;
    // -1 means no cursor-hide timer, so the check in run does nothing until setValueLong supplies
    // a time.
    MouseCursorTime  = -1L;
    SlidFloorFlag = false;
    SlidWaitFlag = false;
    ResetFlag = false;
    AllStopFlag = false;
    DebugStopFlag = false;

    Loop = "";
    StopKeyStr = "";
    MouseClick = "";
    HoldDown = "";
    PreKey = "";

    /* ゲームモードクラス */
    Gm = gm;

    /* キーマッピング */
    KeyConfig = new String[14];
    // Slots past the end of the caller's array start as "" and then take their defaults. Entries
    // that do exist are cleaned in place, so the caller's array is changed too.
    for (i = 0; i < KeyConfig.length; i++) {
      if (i >= keyConfig.length) KeyConfig[i] = "";
      else {
        // Spaces are removed and the name list is lowercased before the lookup below, because
        // every match there compares against lowercase names.
        keyConfig[i] = Gm.replaceStr(keyConfig[i], " ", "");
        keyConfig[i] = Gm.replaceStr(keyConfig[i], "^,|,$", "");
        KeyConfig[i] = keyConfig[i].toLowerCase();
      }
      // A slot left empty by the caller gets a built-in list; for example, slot 7 becomes
      // "space,z,numpad5,gamepad_0".
      if (KeyConfig[i].equals("")) {
        if (i == 0) KeyConfig[i] = "up,numpad8,gamepad_up";
        else if (i == 1) KeyConfig[i] = "down,numpad2,gamepad_down";
        else if (i == 2) KeyConfig[i] = "right,numpad6,gamepad_right";
        else if (i == 3) KeyConfig[i] = "left,numpad4,gamepad_left";
        else if (i == 4) KeyConfig[i] = "shift";
        else if (i == 5) KeyConfig[i] = "numpad9,gamepad_5,gamepad_zUp";
        else if (i == 6) KeyConfig[i] = "numpad7,gamepad_4,gamepad_zDown";
        else if (i == 7) KeyConfig[i] = "space,z,numpad5,gamepad_0";
        else if (i == 8) KeyConfig[i] = "backspace,x,numpad0,gamepad_1";
        else if (i == 9) KeyConfig[i] = "s,numpad3,gamepad_6";
        else if (i == 10) KeyConfig[i] = "a,numpad1,gamepad_2";
        else if (i == 11) KeyConfig[i] = "c,m,add,gamepad_3";
        else if (i == 12) KeyConfig[i] = "r";
        else if (i == 13) KeyConfig[i] = "p";
      }
      // Each name is turned into one numeric code, written after a comma. A name that no branch
      // knows adds nothing, so it is skipped silently.
      String[] arr = KeyConfig[i].split(",");
      StringBuffer sb = new StringBuffer();
      for (int j = 0; j < arr.length; j++) {
        // Keyboard names map to AWT virtual key codes. Gamepad names map to codes in the 5000 and
        // 6000 ranges, which lie outside the AWT codes this table uses, so both kinds can share
        // one list.
        if (arr[j].equals("0")) { sb.append(",");sb.append(KeyEvent.VK_0); }
        else if (arr[j].equals("1")) { sb.append(",");sb.append(KeyEvent.VK_1); }
        else if (arr[j].equals("2")) { sb.append(",");sb.append(KeyEvent.VK_2); }
        else if (arr[j].equals("3")) { sb.append(",");sb.append(KeyEvent.VK_3); }
        else if (arr[j].equals("4")) { sb.append(",");sb.append(KeyEvent.VK_4); }
        else if (arr[j].equals("5")) { sb.append(",");sb.append(KeyEvent.VK_5); }
        else if (arr[j].equals("6")) { sb.append(",");sb.append(KeyEvent.VK_6); }
        else if (arr[j].equals("7")) { sb.append(",");sb.append(KeyEvent.VK_7); }
        else if (arr[j].equals("8")) { sb.append(",");sb.append(KeyEvent.VK_8); }
        else if (arr[j].equals("9")) { sb.append(",");sb.append(KeyEvent.VK_9); }
        else if (arr[j].equals("a")) { sb.append(",");sb.append(KeyEvent.VK_A); }
        else if (arr[j].equals("b")) { sb.append(",");sb.append(KeyEvent.VK_B); }
        else if (arr[j].equals("c")) { sb.append(",");sb.append(KeyEvent.VK_C); }
        else if (arr[j].equals("d")) { sb.append(",");sb.append(KeyEvent.VK_D); }
        else if (arr[j].equals("e")) { sb.append(",");sb.append(KeyEvent.VK_E); }
        else if (arr[j].equals("f")) { sb.append(",");sb.append(KeyEvent.VK_F); }
        else if (arr[j].equals("g")) { sb.append(",");sb.append(KeyEvent.VK_G); }
        else if (arr[j].equals("h")) { sb.append(",");sb.append(KeyEvent.VK_H); }
        else if (arr[j].equals("i")) { sb.append(",");sb.append(KeyEvent.VK_I); }
        else if (arr[j].equals("j")) { sb.append(",");sb.append(KeyEvent.VK_J); }
        else if (arr[j].equals("k")) { sb.append(",");sb.append(KeyEvent.VK_K); }
        else if (arr[j].equals("l")) { sb.append(",");sb.append(KeyEvent.VK_L); }
        else if (arr[j].equals("m")) { sb.append(",");sb.append(KeyEvent.VK_M); }
        else if (arr[j].equals("n")) { sb.append(",");sb.append(KeyEvent.VK_N); }
        else if (arr[j].equals("o")) { sb.append(",");sb.append(KeyEvent.VK_O); }
        else if (arr[j].equals("p")) { sb.append(",");sb.append(KeyEvent.VK_P); }
        else if (arr[j].equals("q")) { sb.append(",");sb.append(KeyEvent.VK_Q); }
        else if (arr[j].equals("r")) { sb.append(",");sb.append(KeyEvent.VK_R); }
        else if (arr[j].equals("s")) { sb.append(",");sb.append(KeyEvent.VK_S); }
        else if (arr[j].equals("t")) { sb.append(",");sb.append(KeyEvent.VK_T); }
        else if (arr[j].equals("u")) { sb.append(",");sb.append(KeyEvent.VK_U); }
        else if (arr[j].equals("v")) { sb.append(",");sb.append(KeyEvent.VK_V); }
        else if (arr[j].equals("w")) { sb.append(",");sb.append(KeyEvent.VK_W); }
        else if (arr[j].equals("x")) { sb.append(",");sb.append(KeyEvent.VK_X); }
        else if (arr[j].equals("y")) { sb.append(",");sb.append(KeyEvent.VK_Y); }
        else if (arr[j].equals("z")) { sb.append(",");sb.append(KeyEvent.VK_Z); }
        else if (arr[j].equals("at")) { sb.append(",");sb.append(KeyEvent.VK_AT); }
        else if (arr[j].equals("backslash")) { sb.append(",");sb.append(KeyEvent.VK_BACK_SLASH); }
        else if (arr[j].equals("backspace")) { sb.append(",");sb.append(KeyEvent.VK_BACK_SPACE); }
        else if (arr[j].equals("circumflex")) { sb.append(",");sb.append(KeyEvent.VK_CIRCUMFLEX); }
        else if (arr[j].equals("closebracket")) { sb.append(",");sb.append(KeyEvent.VK_CLOSE_BRACKET); }
        else if (arr[j].equals("colon")) { sb.append(",");sb.append(KeyEvent.VK_COLON); }
        else if (arr[j].equals("comma")) { sb.append(",");sb.append(KeyEvent.VK_COMMA); }
        else if (arr[j].equals("control")) { sb.append(",");sb.append(KeyEvent.VK_CONTROL); }
        else if (arr[j].equals("delete")) { sb.append(",");sb.append(KeyEvent.VK_DELETE); }
        else if (arr[j].equals("down")) { sb.append(",");sb.append(KeyEvent.VK_DOWN); }
        else if (arr[j].equals("end")) { sb.append(",");sb.append(KeyEvent.VK_END); }
        else if (arr[j].equals("f1")) { sb.append(",");sb.append(KeyEvent.VK_F1); }
        else if (arr[j].equals("f2")) { sb.append(",");sb.append(KeyEvent.VK_F2); }
        else if (arr[j].equals("f3")) { sb.append(",");sb.append(KeyEvent.VK_F3); }
        else if (arr[j].equals("f4")) { sb.append(",");sb.append(KeyEvent.VK_F4); }
        else if (arr[j].equals("f5")) { sb.append(",");sb.append(KeyEvent.VK_F5); }
        else if (arr[j].equals("f6")) { sb.append(",");sb.append(KeyEvent.VK_F6); }
        else if (arr[j].equals("f7")) { sb.append(",");sb.append(KeyEvent.VK_F7); }
        else if (arr[j].equals("f8")) { sb.append(",");sb.append(KeyEvent.VK_F8); }
        else if (arr[j].equals("f9")) { sb.append(",");sb.append(KeyEvent.VK_F9); }
        else if (arr[j].equals("f10")) { sb.append(",");sb.append(KeyEvent.VK_F10); }
        else if (arr[j].equals("f11")) { sb.append(",");sb.append(KeyEvent.VK_F11); }
        else if (arr[j].equals("f12")) { sb.append(",");sb.append(KeyEvent.VK_F12); }
        else if (arr[j].equals("f13")) { sb.append(",");sb.append(KeyEvent.VK_F13); }
        else if (arr[j].equals("f14")) { sb.append(",");sb.append(KeyEvent.VK_F14); }
        else if (arr[j].equals("f15")) { sb.append(",");sb.append(KeyEvent.VK_F15); }
        else if (arr[j].equals("f16")) { sb.append(",");sb.append(KeyEvent.VK_F16); }
        else if (arr[j].equals("f17")) { sb.append(",");sb.append(KeyEvent.VK_F17); }
        else if (arr[j].equals("f18")) { sb.append(",");sb.append(KeyEvent.VK_F18); }
        else if (arr[j].equals("f19")) { sb.append(",");sb.append(KeyEvent.VK_F19); }
        else if (arr[j].equals("f20")) { sb.append(",");sb.append(KeyEvent.VK_F20); }
        else if (arr[j].equals("f21")) { sb.append(",");sb.append(KeyEvent.VK_F21); }
        else if (arr[j].equals("f22")) { sb.append(",");sb.append(KeyEvent.VK_F22); }
        else if (arr[j].equals("f23")) { sb.append(",");sb.append(KeyEvent.VK_F23); }
        else if (arr[j].equals("f24")) { sb.append(",");sb.append(KeyEvent.VK_F24); }
        else if (arr[j].equals("home")) { sb.append(",");sb.append(KeyEvent.VK_HOME); }
        else if (arr[j].equals("insert")) { sb.append(",");sb.append(KeyEvent.VK_INSERT); }
        else if (arr[j].equals("left")) { sb.append(",");sb.append(KeyEvent.VK_LEFT); }
        else if (arr[j].equals("minus")) { sb.append(",");sb.append(KeyEvent.VK_MINUS); }
        else if (arr[j].equals("numpad0")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD0); }
        else if (arr[j].equals("numpad1")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD1); }
        else if (arr[j].equals("numpad2")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD2); }
        else if (arr[j].equals("numpad3")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD3); }
        else if (arr[j].equals("numpad4")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD4); }
        else if (arr[j].equals("numpad5")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD5); }
        else if (arr[j].equals("numpad6")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD6); }
        else if (arr[j].equals("numpad7")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD7); }
        else if (arr[j].equals("numpad8")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD8); }
        else if (arr[j].equals("numpad9")) { sb.append(",");sb.append(KeyEvent.VK_NUMPAD9); }
        else if (arr[j].equals("openbracket")) { sb.append(",");sb.append(KeyEvent.VK_OPEN_BRACKET); }
        else if (arr[j].equals("period")) { sb.append(",");sb.append(KeyEvent.VK_PERIOD); }
        else if (arr[j].equals("right")) { sb.append(",");sb.append(KeyEvent.VK_RIGHT); }
        else if (arr[j].equals("page_down")) { sb.append(",");sb.append(KeyEvent.VK_PAGE_DOWN); }
        else if (arr[j].equals("page_up")) { sb.append(",");sb.append(KeyEvent.VK_PAGE_UP); }
        else if (arr[j].equals("pause")) { sb.append(",");sb.append(KeyEvent.VK_PAUSE); }
        else if (arr[j].equals("scroll_lock")) { sb.append(",");sb.append(KeyEvent.VK_SCROLL_LOCK); }
        else if (arr[j].equals("semicolon")) { sb.append(",");sb.append(KeyEvent.VK_SEMICOLON); }
        else if (arr[j].equals("shift")) { sb.append(",");sb.append(KeyEvent.VK_SHIFT); }
        else if (arr[j].equals("slash")) { sb.append(",");sb.append(KeyEvent.VK_SLASH); }
        else if (arr[j].equals("space")) { sb.append(",");sb.append(KeyEvent.VK_SPACE); }
        else if (arr[j].equals("up")) { sb.append(",");sb.append(KeyEvent.VK_UP); }
        else if (arr[j].equals("divide")) { sb.append(",");sb.append(KeyEvent.VK_DIVIDE); }
        else if (arr[j].equals("multiply")) { sb.append(",");sb.append(KeyEvent.VK_MULTIPLY); }
        else if (arr[j].equals("subtract")) { sb.append(",");sb.append(KeyEvent.VK_SUBTRACT); }
        else if (arr[j].equals("add")) { sb.append(",");sb.append(KeyEvent.VK_ADD); }
        else if (arr[j].equals("decimal")) { sb.append(",");sb.append(KeyEvent.VK_DECIMAL); }
        else if (arr[j].matches("gamepad_?zup")) { sb.append(",");sb.append(String.valueOf(5004)); }
        else if (arr[j].matches("gamepad_?zdown")) { sb.append(",");sb.append(String.valueOf(5005)); }
        // gamepad axis
        else if (arr[j].matches("gamepad_?up")) { sb.append(",");sb.append(String.valueOf(5000)); }
        else if (arr[j].matches("gamepad_?right")) { sb.append(",");sb.append(String.valueOf(5001)); }
        else if (arr[j].matches("gamepad_?down")) { sb.append(",");sb.append(String.valueOf(5002)); }
        else if (arr[j].matches("gamepad_?left")) { sb.append(",");sb.append(String.valueOf(5003)); }
        // gamepad key
        else if (arr[j].matches("gamepad_?[0-9]+")) {
          // A numbered gamepad button has its prefix removed and its number parsed. Only 0 to 31
          // are accepted, with 6000 added: "gamepad_7" becomes 6007, and "gamepad_40" adds
          // nothing.
          String tmpAr = Gm.replaceStr(arr[j], "gamepad_?", "");
          int tmpInt = Integer.parseInt(tmpAr);
          // This range matches the 6000 to 6031 band that viewInputKey turns back into names.
          if (tmpInt >= 0 && tmpInt < 32) {
            tmpInt += 6000;
            sb.append(","); sb.append(String.valueOf(tmpInt));
          }
        }
        else if (arr[j].matches("gamepad_?base1")) { sb.append(",");sb.append(String.valueOf(6100)); }
        else if (arr[j].matches("gamepad_?base2")) { sb.append(",");sb.append(String.valueOf(6101)); }
        else if (arr[j].matches("gamepad_?base3")) { sb.append(",");sb.append(String.valueOf(6102)); }
        else if (arr[j].matches("gamepad_?base4")) { sb.append(",");sb.append(String.valueOf(6103)); }
        else if (arr[j].matches("gamepad_?base5")) { sb.append(",");sb.append(String.valueOf(6104)); }
        else if (arr[j].matches("gamepad_?base6")) { sb.append(",");sb.append(String.valueOf(6105)); }
        else if (arr[j].matches("gamepad_?thumb1")) { sb.append(",");sb.append(String.valueOf(6110)); }
        else if (arr[j].matches("gamepad_?thumb2")) { sb.append(",");sb.append(String.valueOf(6111)); }
        else if (arr[j].matches("gamepad_?rightthumb1")) { sb.append(",");sb.append(String.valueOf(6120)); }
        else if (arr[j].matches("gamepad_?rightthumb2")) { sb.append(",");sb.append(String.valueOf(6121)); }
        else if (arr[j].matches("gamepad_?rightthumb3")) { sb.append(",");sb.append(String.valueOf(6122)); }
        else if (arr[j].matches("gamepad_?leftthumb1")) { sb.append(",");sb.append(String.valueOf(6130)); }
        else if (arr[j].matches("gamepad_?leftthumb2")) { sb.append(",");sb.append(String.valueOf(6131)); }
        else if (arr[j].matches("gamepad_?leftthumb3")) { sb.append(",");sb.append(String.valueOf(6132)); }
        else if (arr[j].matches("gamepad_?top1")) { sb.append(",");sb.append(String.valueOf(6140)); }
        else if (arr[j].matches("gamepad_?top2")) { sb.append(",");sb.append(String.valueOf(6141)); }
        else if (arr[j].matches("gamepad_?trigger")) { sb.append(",");sb.append(String.valueOf(6150)); }
        else if (arr[j].matches("gamepad_?pinkie")) { sb.append(",");sb.append(String.valueOf(6151)); }
        else if (arr[j].matches("gamepad_?select")) { sb.append(",");sb.append(String.valueOf(6152)); }
        else if (arr[j].matches("gamepad_?a")) { sb.append(",");sb.append(String.valueOf(6050)); }
        else if (arr[j].matches("gamepad_?b")) { sb.append(",");sb.append(String.valueOf(6051)); }
        else if (arr[j].matches("gamepad_?c")) { sb.append(",");sb.append(String.valueOf(6052)); }
        else if (arr[j].matches("gamepad_?x")) { sb.append(",");sb.append(String.valueOf(6073)); }
        else if (arr[j].matches("gamepad_?y")) { sb.append(",");sb.append(String.valueOf(6074)); }
        else if (arr[j].matches("gamepad_?z")) { sb.append(",");sb.append(String.valueOf(6075)); }
      }
      // Removes the comma written before the first code; for example, the default
      // "up,numpad8,gamepad_up" ends as "38,104,5000". If no name was recognised the slot ends
      // empty, and keyConfigCheck never matches it.
      KeyConfig[i] = Gm.replaceStr(sb.toString(), "^,", "");
    }

    // Gating flags start cleared. ThreadFlag is left untouched and is only raised by thStart.
    clearFlag();
  }
  
  /* キー操作 */
  public void keyPressed(KeyEvent e) { keyPressed2(e.getKeyCode()); }
  
  /**
   * Takes a bare code instead of a KeyEvent, so codes from the gamepad ranges built in the
   * constructor go through the same gating and mapping as keyboard keys.
   */
  public void keyPressed2(int keycode) {
    String preKey = "";

    // Under AllStop the key is ignored completely, and an active mouse hold is not cancelled
    // either.
    if (AllStopFlag) return;
    // Any other key press ends a mouse hold, so the worker stops resending it.
    HoldDown = "";

    // Input is dropped while saving, while the text field is shown, or while a reset is pending.
    // In key-test mode the key's name is shown and nothing else happens. With any blocking flag
    // set, only a code in the Reset slot (12) gets past.
    if (Gm.getValueBoolean("saveNow") || Gm.FRAME.TXT.isVisible() || ResetFlag) {
      return;
    } else if (Gm.KeyTest) {
      viewInputKey(keycode);
      return;
    } else if (!StopKey && !KeyNotFlag && !BackFlag && !WarpFlag && !SleepWaitFlag) {
    } else if (keyConfigCheck(keycode, KeyConfig[12])) { 
    } else {
      return;
    }

    // A pending click and its wait state are dropped so the worker does not replay a mouse action
    // after a key action.
    KeyPushTime = 0L;
    
    MouseClick = "";
    ClickWait = false;
    ClickWait2 = false;

    // The order here matters because the first matching slot wins. Enter and Escape are fixed
    // whatever the configuration, and slots 5 to 13 are tested before right and left, so a code
    // listed in both slot 2 and slot 9 gives "Status". The code < 5000 test means a gamepad code
    // in the shift slot never latches ShiftKey and can still match later slots.
    if (keyConfigCheck(keycode, KeyConfig[4]) && keycode < 5000) {
      ShiftKey = true;
    }
    else if (keycode == KeyEvent.VK_ENTER) preKey = "RealEnter"; /* Enter */
    else if (keycode == KeyEvent.VK_ESCAPE) preKey = "Escape"; /* ESC */
    else if (keyConfigCheck(keycode, KeyConfig[0])) preKey = "Up"; /* 上 */
    else if (keyConfigCheck(keycode, KeyConfig[1])) preKey = "Down"; /* 下 */
    else if (keyConfigCheck(keycode, KeyConfig[5])) preKey = "ShiftRight"; /* ShiftRight */
    else if (keyConfigCheck(keycode, KeyConfig[6])) preKey = "ShiftLeft"; /* ShiftLeft */
    else if (keyConfigCheck(keycode, KeyConfig[7])) preKey = "Enter"; /* Enter */
    else if (keyConfigCheck(keycode, KeyConfig[8])) preKey = "Cancel"; /* Cancel */
    else if (keyConfigCheck(keycode, KeyConfig[9])) preKey = "Status"; /* Status */
    else if (keyConfigCheck(keycode, KeyConfig[10])) preKey = "SubMenu"; /* SubMenu */
    else if (keyConfigCheck(keycode, KeyConfig[11])) preKey = "Map"; /* Map */
    else if (keyConfigCheck(keycode, KeyConfig[12])) preKey = "Reset"; /* リセット */
    else if (keyConfigCheck(keycode, KeyConfig[13])) preKey = "Password"; /* Password */
    else if (keyConfigCheck(keycode, KeyConfig[2])) { /* 右 */
      // With shift held, the right key gives the same "ShiftRight" action as a slot 5 key; left
      // works the same way with "ShiftLeft".
      if (ShiftKey) preKey = "ShiftRight";
      else preKey = "Right";
    }
    else if (keyConfigCheck(keycode, KeyConfig[3])) { /* 左 */
      if (ShiftKey) preKey = "ShiftLeft";
      else preKey = "Left";
    }

    // A code matching no slot still reaches keyAction, as an empty name.
    keyAction(preKey);
  }

  /* keyActionをまとめたもの */
  public void keyAction(String preKey) {
    // Sends one action name, from a key or from clickAction, to the first matching target in this
    // order: debug password, reset, spell effect, main panel input, battle, dungeon, then the town
    // item catalog.
    String spellKey;
    boolean print = false;
    // Saved before dispatch, so getValueString("preKey") shows the last action even when no target
    // takes it.
    PreKey = preKey;

    // Works only in debug mode and not during name entry or a dungeon event. It shows the text
    // field, which makes keyPressed2 drop keys from then on, and leaves the field disabled. It
    // then sets DebugStopFlag so the worker enables the field about 100 ms later.
    if (preKey.equals("Password") && Gm.DEBUG) {
      // 以下の場合は隠しコマンドを無効
      String town = Gm.TOWN.modeGet();
      boolean event = Gm.DUNGEON.getValueBoolean("eventFlag");
      if (!(town.equals("createName") || town.equals("trainingChangeName") || event)) {
        Gm.setValueBoolean("debugCommand", true);
        Gm.FRAME.TXT.setEnabled(true);
        Gm.FRAME.TXT.setVisible(true);
        Gm.FRAME.setValue("textMemoryNum", -1);
        Gm.FRAME.TXT.requestFocusInWindow();
        Gm.FRAME.TXT.setText("");
        Gm.FRAME.TXT.validate();
        Gm.FRAME.TXT.setEnabled(false);
        Gm.FRAME.MP.paintRepaint();
        DebugStopFlag = true;
      }
    }
    else if (preKey.equals("Reset")) { /* リセット */
      // Only raises the flag; Gm.reset itself runs on the worker thread at the end of a loop pass,
      // and meanwhile the other worker branches skip their work.
      ResetFlag = true;
      if (print) System.out.println("keyAction: Reset");
    }
    else if (Gm.SPELL_EF.getValueBoolean("spellMode")) { /* 魔法エフェクト */
      // The spell effect and battle targets get the name with "Shift" removed, so "ShiftRight"
      // reaches them as "Right". The main panel and the dungeon get the full name.
      spellKey = Gm.replaceStr(preKey, "Shift", "");
      Gm.SPELL_EF.keyPress(spellKey);
      if (print) System.out.println("keyAction: spellMode");
    }
    else if (!(Gm.FRAME.MP.getValueStr("mode").equals(""))) { /* メインパネルの入力待ち */
      Gm.FRAME.MP.keyPress(preKey);
      if (print) System.out.println("keyAction: FRAME.MP");
    }
    else if (Gm.BATTLE.getValueBoolean("battleMode")) { /* 戦闘の入力待ち */
      spellKey = Gm.replaceStr(preKey, "Shift", "");
      Gm.BATTLE.keyPress(spellKey);
      if (print) System.out.println("keyAction: battleMode");
    }
    else if (Gm.modeGet().equals("dungeon")) { /* ダンジョン */
      Gm.DUNGEON.keyPress(preKey);
      if (print) System.out.println("keyAction: dungeon");
    }
    else if (Gm.TOWN.modeGet().equals("itemCatalog")) { /* アイテム屋のカタログ画面 */
      Gm.TOWN.keyPress(preKey);
      if (print) System.out.println("keyAction: townMode");
    }
    else {
      System.out.println("KeyPress: none");
    }

  }

  /* クリックのときの処理 */
  public void clickAction(String mouseClick) {
    // Same gating as keyPressed2, except that key-test mode swallows clicks and only the literal
    // "Reset" passes when a blocking flag is set. Unlike a key press, it keeps MouseClick, so the
    // worker can replay it.
    if (AllStopFlag) return;

    if (Gm.getValueBoolean("saveNow") || Gm.FRAME.TXT.isVisible() || ResetFlag) return;
    else if (Gm.KeyTest) return;
    else if (!StopKey && !KeyNotFlag && !BackFlag && !WarpFlag && !SleepWaitFlag) {
    } else if (mouseClick.equals("Reset")) { 
    } else {
      return;
    }

    KeyPushTime = 0L;

    keyAction(mouseClick);
  }
  
  /**
   * Linear scan of one slot's comma-separated codes; an empty slot returns false without parsing
   * anything.
   */
  private boolean keyConfigCheck(int keycode, String KC) {
    boolean find;
    if (KC.equals("")) return false;
    String[] kc = KC.split(",");

    find = false;
    for (int i = 0; i < kc.length; i++) {
      if (keycode == Integer.parseInt(kc[i])) {
        find = true;
        break;
      }
    }
    if (find) return true;

    return false;
  }

  /**
   * Releasing any code listed in the shift slot ends the shift state that keyPressed2 latched.
   */
  public void keyReleased(KeyEvent e) {
    if(keyConfigCheck(e.getKeyCode(), KeyConfig[4])) {
      ShiftKey = false;
    }
  }
  
  public void keyTyped(KeyEvent e) {
  }
 
 
  public void focusGained(FocusEvent event) {
  }
  
  /**
   * Losing focus clears shift, because a shift release that happens while unfocused would never
   * arrive and would leave right and left stuck as their shifted actions.
   */
  public void focusLost(FocusEvent event) {
    ShiftKey = false;
  }
 
  
  /**
   * Accessors in this group are keyed by string; an unknown key is ignored by the setters and
   * gives 0 or "" from the getters.
   */
  public void setValue(String select, int num) {
    if (select.equals("loopCount")) LoopCount = num;
  }
  public void setValueLong(String select, long num) {
    if (select.equals("mouseCursorTime")) MouseCursorTime = num;
  }
  public void setValueString(String select, String text) {
    if (select.equals("mouseClick")) MouseClick = text;
    else if (select.equals("holdDown")) HoldDown = text;
  }
  
  public int getValue(String select) {
    if (select.equals("loopCount")) return LoopCount;
    return 0;
  }
  public String getValueString(String select) {
    if (select.equals("holdDown")) return HoldDown;
    if (select.equals("preKey")) return PreKey;
    return "";
  }
  
  /**
   * "stopKey" is not handled here, so StopKey changes only through setStopKey and clearStopKey;
   * "thread" can pause the worker just as thStop does.
   */
  public void setFlag(String select, boolean setFlag) {
         if (select.equals("keyNot")) KeyNotFlag = setFlag;
    else if (select.equals("back")) BackFlag = setFlag;
    else if (select.equals("backCheck")) BackCheckFlag = setFlag;
    else if (select.equals("warp")) WarpFlag = setFlag;
    else if (select.equals("wait")) WaitFlag = setFlag;
    else if (select.equals("chute")) ChuteFlag = setFlag;
    else if (select.equals("loop")) LoopFlag = setFlag;
    else if (select.equals("noMove")) NoMoveFlag = setFlag;
    else if (select.equals("thread")) ThreadFlag = setFlag;
    else if (select.equals("returnDungeon")) ReturnDungeon = setFlag;
    else if (select.equals("miniWait")) MiniWaitFlag = setFlag;
    else if (select.equals("clickWait")) ClickWait = setFlag;
    else if (select.equals("clickWait2")) ClickWait2 = setFlag;
    else if (select.equals("slidFloor")) SlidFloorFlag = setFlag;
    else if (select.equals("slidWait")) SlidWaitFlag = setFlag;
    else if (select.equals("allStop")) AllStopFlag = setFlag;
  }
  /**
   * An unknown name returns false, the same as a flag that is clear.
   */
  public boolean getFlag(String select) {
         if (select.equals("keyNot")) return KeyNotFlag;
    else if (select.equals("back")) return BackFlag;
    else if (select.equals("backCheck")) return BackCheckFlag;
    else if (select.equals("warp")) return WarpFlag;
    else if (select.equals("wait")) return WaitFlag;
    else if (select.equals("chute")) return ChuteFlag;
    else if (select.equals("loop")) return LoopFlag;
    else if (select.equals("noMove")) return NoMoveFlag;
    else if (select.equals("thread")) return ThreadFlag;
    else if (select.equals("returnDungeon")) return ReturnDungeon;
    else if (select.equals("miniWait")) return MiniWaitFlag;
    else if (select.equals("stopKey")) return StopKey;
    else if (select.equals("slidFloor")) return SlidFloorFlag;
    else if (select.equals("slidWait")) return SlidWaitFlag;
    else if (select.equals("allStop")) return AllStopFlag;
    return false;
  }

  public void setString(String select, String text) {
         if (select.equals("loop")) Loop = text;
  }
  public String getString(String select) {
         if (select.equals("loop")) return Loop;
    return "";
  }

  /**
   * Setting StopKey makes keyPressed2 and clickAction drop everything except Reset until
   * clearStopKey or clearFlag runs.
   */
  public void setStopKey(String key) {
    StopKey = true;
    StopKeyStr = key;
  }
  public void clearStopKey () { StopKey = false; }

  /**
   * On the first call the thread starts with cleared flags. On later calls flags are cleared and
   * ThreadFlag is raised only if the worker had been paused; if it is already running, the flags
   * are left alone. For example, two calls in a row start the thread once and clear the flags
   * once.
   */
  public void thStart() {
    boolean start = false;

    if (!ThreadStart) {
      ThreadStart = true;
      start = true;
    }
    if (!ThreadFlag || start) {
      clearFlag();
      ThreadFlag = true;
    }
    if (start) start();
  }
  /**
   * Resets every gating and sequence flag, AllStopFlag included. ThreadFlag, ResetFlag, ShiftKey
   * and the click-wait flags are left unchanged.
   */
  public void clearFlag() {
    KeyNotFlag = false;
    BackFlag = false;
    WarpFlag = false;
    NoMoveFlag = false;
    WaitFlag = false;
    LoopFlag = false;
    StopKey = false;
    AllStopFlag = false;
    ChuteFlag = false;
    SleepWaitFlag = false;
    ReturnDungeon = false;
    BackCheckFlag = false;
    MiniWaitFlag = false;
    SlidFloorFlag = false;
    SlidWaitFlag = false;
    DebugStopFlag = false;
  }
  /**
   * The inner worker loop exits on its next check, and nothing in it runs again until thStart
   * raises ThreadFlag.
   */
  public void thStop() {
    ThreadFlag = false;
  }


  /**
   * The reverse of the constructor's name table. The name found is shown on the main panel as
   * keyTestText, so a tester can learn what to write in a key configuration; an unknown code shows
   * "".
   */
  private void viewInputKey(int keycode) {
    String key = "";
    if (keycode == KeyEvent.VK_0) key = "0";
    else if (keycode == KeyEvent.VK_1) key = "1";
    else if (keycode == KeyEvent.VK_2) key = "2";
    else if (keycode == KeyEvent.VK_3) key = "3";
    else if (keycode == KeyEvent.VK_4) key = "4";
    else if (keycode == KeyEvent.VK_5) key = "5";
    else if (keycode == KeyEvent.VK_6) key = "6";
    else if (keycode == KeyEvent.VK_7) key = "7";
    else if (keycode == KeyEvent.VK_8) key = "8";
    else if (keycode == KeyEvent.VK_9) key = "9";
    else if (keycode == KeyEvent.VK_A) key = "a";
    else if (keycode == KeyEvent.VK_B) key = "b";
    else if (keycode == KeyEvent.VK_C) key = "c";
    else if (keycode == KeyEvent.VK_D) key = "d";
    else if (keycode == KeyEvent.VK_E) key = "e";
    else if (keycode == KeyEvent.VK_F) key = "f";
    else if (keycode == KeyEvent.VK_G) key = "g";
    else if (keycode == KeyEvent.VK_H) key = "h";
    else if (keycode == KeyEvent.VK_I) key = "i";
    else if (keycode == KeyEvent.VK_J) key = "j";
    else if (keycode == KeyEvent.VK_K) key = "k";
    else if (keycode == KeyEvent.VK_L) key = "l";
    else if (keycode == KeyEvent.VK_M) key = "m";
    else if (keycode == KeyEvent.VK_N) key = "n";
    else if (keycode == KeyEvent.VK_O) key = "o";
    else if (keycode == KeyEvent.VK_P) key = "p";
    else if (keycode == KeyEvent.VK_Q) key = "q";
    else if (keycode == KeyEvent.VK_R) key = "r";
    else if (keycode == KeyEvent.VK_S) key = "s";
    else if (keycode == KeyEvent.VK_T) key = "t";
    else if (keycode == KeyEvent.VK_U) key = "u";
    else if (keycode == KeyEvent.VK_V) key = "v";
    else if (keycode == KeyEvent.VK_W) key = "w";
    else if (keycode == KeyEvent.VK_X) key = "x";
    else if (keycode == KeyEvent.VK_Y) key = "y";
    else if (keycode == KeyEvent.VK_Z) key = "z";
    else if (keycode == KeyEvent.VK_AT) key = "at";
    else if (keycode == KeyEvent.VK_BACK_SLASH) key = "backslash";
    else if (keycode == KeyEvent.VK_BACK_SPACE) key = "backspace";
    else if (keycode == KeyEvent.VK_CIRCUMFLEX) key = "circumflex";
    else if (keycode == KeyEvent.VK_CLOSE_BRACKET) key = "closebracket";
    else if (keycode == KeyEvent.VK_COLON) key = "colon";
    else if (keycode == KeyEvent.VK_COMMA) key = "comma";
    else if (keycode == KeyEvent.VK_CONTROL) key = "control";
    else if (keycode == KeyEvent.VK_DELETE) key = "delete";
    else if (keycode == KeyEvent.VK_DOWN) key = "down";
    else if (keycode == KeyEvent.VK_END) key = "end";
    else if (keycode == KeyEvent.VK_F1) key = "f1";
    else if (keycode == KeyEvent.VK_F2) key = "f2";
    else if (keycode == KeyEvent.VK_F3) key = "f3";
    else if (keycode == KeyEvent.VK_F4) key = "f4";
    else if (keycode == KeyEvent.VK_F5) key = "f5";
    else if (keycode == KeyEvent.VK_F6) key = "f6";
    else if (keycode == KeyEvent.VK_F7) key = "f7";
    else if (keycode == KeyEvent.VK_F8) key = "f8";
    else if (keycode == KeyEvent.VK_F9) key = "f9";
    else if (keycode == KeyEvent.VK_F10) key = "f10";
    else if (keycode == KeyEvent.VK_F11) key = "f11";
    else if (keycode == KeyEvent.VK_F12) key = "f12";
    else if (keycode == KeyEvent.VK_F13) key = "f13";
    else if (keycode == KeyEvent.VK_F14) key = "f14";
    else if (keycode == KeyEvent.VK_F15) key = "f15";
    else if (keycode == KeyEvent.VK_F16) key = "f16";
    else if (keycode == KeyEvent.VK_F17) key = "f17";
    else if (keycode == KeyEvent.VK_F18) key = "f18";
    else if (keycode == KeyEvent.VK_F19) key = "f19";
    else if (keycode == KeyEvent.VK_F20) key = "f20";
    else if (keycode == KeyEvent.VK_F21) key = "f21";
    else if (keycode == KeyEvent.VK_F22) key = "f22";
    else if (keycode == KeyEvent.VK_F23) key = "f23";
    else if (keycode == KeyEvent.VK_F24) key = "f24";
    else if (keycode == KeyEvent.VK_HOME) key = "home";
    else if (keycode == KeyEvent.VK_INSERT) key = "insert";
    else if (keycode == KeyEvent.VK_LEFT) key = "left";
    else if (keycode == KeyEvent.VK_MINUS) key = "minus";
    else if (keycode == KeyEvent.VK_NUMPAD0) key = "numpad0";
    else if (keycode == KeyEvent.VK_NUMPAD1) key = "numpad1";
    else if (keycode == KeyEvent.VK_NUMPAD2) key = "numpad2";
    else if (keycode == KeyEvent.VK_NUMPAD3) key = "numpad3";
    else if (keycode == KeyEvent.VK_NUMPAD4) key = "numpad4";
    else if (keycode == KeyEvent.VK_NUMPAD5) key = "numpad5";
    else if (keycode == KeyEvent.VK_NUMPAD6) key = "numpad6";
    else if (keycode == KeyEvent.VK_NUMPAD7) key = "numpad7";
    else if (keycode == KeyEvent.VK_NUMPAD8) key = "numpad8";
    else if (keycode == KeyEvent.VK_NUMPAD9) key = "numpad9";
    else if (keycode == KeyEvent.VK_OPEN_BRACKET) key = "openbracket";
    else if (keycode == KeyEvent.VK_PERIOD) key = "period";
    else if (keycode == KeyEvent.VK_PAGE_UP) key = "page_up";
    else if (keycode == KeyEvent.VK_PAGE_DOWN) key = "page_down";
    else if (keycode == KeyEvent.VK_PAUSE) key = "pause";
    else if (keycode == KeyEvent.VK_RIGHT) key = "right";
    else if (keycode == KeyEvent.VK_SCROLL_LOCK) key = "scroll_lock";
    else if (keycode == KeyEvent.VK_SEMICOLON) key = "semicolon";
    else if (keycode == KeyEvent.VK_SHIFT) key = "shift";
    else if (keycode == KeyEvent.VK_SLASH) key = "slash";
    else if (keycode == KeyEvent.VK_SPACE) key = "space";
    else if (keycode == KeyEvent.VK_UP) key = "up";
    else if (keycode == KeyEvent.VK_DIVIDE) key = "divide";
    else if (keycode == KeyEvent.VK_MULTIPLY) key = "multiply";
    else if (keycode == KeyEvent.VK_SUBTRACT) key = "subtract";
    else if (keycode == KeyEvent.VK_ADD) key = "add";
    else if (keycode == KeyEvent.VK_DECIMAL) key = "decimal";
    // gamepad
    else if (keycode == 5000) key = "gamepad_up";
    else if (keycode == 5001) key = "gamepad_right";
    else if (keycode == 5002) key = "gamepad_down";
    else if (keycode == 5003) key = "gamepad_left";
    else if (keycode == 5004) key = "gamepad_zUp";
    else if (keycode == 5005) key = "gamepad_zDown";
    // gamepad button
    else if (keycode >= 6000 && keycode < 6032) {
      // For example, 6012 is shown as "gamepad_12", which the constructor parses back to 6012.
      key = "gamepad_" + String.valueOf(keycode - 6000);
    }
    else if (keycode == 6050) key = "gamepad_a";
    else if (keycode == 6051) key = "gamepad_b";
    else if (keycode == 6052) key = "gamepad_c";
    else if (keycode == 6073) key = "gamepad_x";
    else if (keycode == 6074) key = "gamepad_y";
    else if (keycode == 6075) key = "gamepad_z";
    else if (keycode == 6100) key = "gamepad_base1";
    else if (keycode == 6101) key = "gamepad_base2";
    else if (keycode == 6102) key = "gamepad_base3";
    else if (keycode == 6103) key = "gamepad_base4";
    else if (keycode == 6104) key = "gamepad_base5";
    else if (keycode == 6105) key = "gamepad_base6";
    else if (keycode == 6110) key = "gamepad_thumb1";
    else if (keycode == 6111) key = "gamepad_thumb2";
    else if (keycode == 6120) key = "gamepad_rightThumb1";
    else if (keycode == 6121) key = "gamepad_rightThumb2";
    else if (keycode == 6122) key = "gamepad_rightThumb3";
    else if (keycode == 6130) key = "gamepad_leftThumb1";
    else if (keycode == 6131) key = "gamepad_leftThumb2";
    else if (keycode == 6132) key = "gamepad_leftThumb3";
    else if (keycode == 6140) key = "gamepad_top1";
    else if (keycode == 6141) key = "gamepad_top2";
    else if (keycode == 6150) key = "gamepad_trigger";
    else if (keycode == 6151) key = "gamepad_pinkie";
    else if (keycode == 6152) key = "gamepad_select";

    // Stored on the panel and then repainted straight away, so each press updates the display.
    Gm.FRAME.MP.setValueStr("keyTestText", key);
    Gm.FRAME.MP.paintRepaint();
  }


  /* スレッドでウェイト処理とマップの点滅を行う */
  public void run() {
    // Each inner pass runs in this order: AllStop idle, debug field re-enable, one sleepWait or
    // blocked-input sequence, map blink, mouse hold repeat, cursor hide, pending reset, then a 10
    // ms pause.
    MainPanel mp = Gm.FRAME.MP;
    DungeonMode dungeon = Gm.DUNGEON;

    while(ThreadStart) {
      while(ThreadFlag) {
        // While frozen the worker only polls every 10 ms, so no flag is consumed until AllStop is
        // lifted.
        if (AllStopFlag) {
          try {Thread.sleep(10);} catch(InterruptedException e){}
          continue;
        }

        // Enables the text field that keyAction left disabled, after a 100 ms delay.
        if (DebugStopFlag) {
          try {Thread.sleep(100);} catch(InterruptedException e){}
          Gm.FRAME.TXT.setEnabled(true);
          Gm.FRAME.TXT.setText("");
          Gm.FRAME.MP.paintRepaint();
          DebugStopFlag = false;
        }

        /* 待ち時間 */
        if (SleepWaitFlag && !ResetFlag && !AllStopFlag) { /* 一定時間待つ */
          // After the requested delay input is unblocked, and selectAction is called on town,
          // dungeon or battle with the stored string. If AllStop is raised during the sleep, the
          // flag stays set and the whole wait is repeated after resuming.
          try {Thread.sleep(SleepWait);} catch(InterruptedException e){}
          if (AllStopFlag) continue;
          SleepWaitFlag = false;
          setFlag("keyNot", false);
          // A ReturnClass other than these three ends the wait without any callback.
          if (ReturnClass.equals("town") && !ResetFlag) Gm.TOWN.selectAction(ReturnStr);
          else if (ReturnClass.equals("dungeon") && !ResetFlag) Gm.DUNGEON.selectAction(ReturnStr);
          else if (ReturnClass.equals("battle") && !ResetFlag) Gm.BATTLE.selectAction(ReturnStr);
        /* キー入力不可能な間 */
        } else if (KeyNotFlag && !ResetFlag && !AllStopFlag) {
          // A turn-around is two right turns 100 ms apart, each with a walking sound; the second
          // turn is skipped if a reset arrived in between.
          if (BackFlag && !ResetFlag && !AllStopFlag) { /* 振り向く */
            Gm.SOUND.sePlay("walk"); /* 歩く音を鳴らす */
            dungeon.move("rightTurn");
            try {Thread.sleep(100);} catch(InterruptedException e){}
            if (AllStopFlag) continue;
            Gm.SOUND.sePlay("walk"); /* 歩く音を鳴らす */
            BackCheckFlag = false;
            if (!ResetFlag) dungeon.move("rightTurn");
          } else if (WarpFlag && !ResetFlag && !AllStopFlag) { /* ワープ後にキーを押させない */
            // Clears the view and repaints before waiting 100 ms, then chooses one outcome: return
            // to the surface, stay in place, spin on a rotating floor, or a normal move.
            mp.paintRepaint();
            mp.noneViewSet();
            mp.paintRepaint();
            try {Thread.sleep(100);} catch(InterruptedException e){}
            if (AllStopFlag) continue;

            if (ReturnDungeon && !ResetFlag && !AllStopFlag) { /* 地上に戻される */
              ReturnDungeon = false;
              Gm.SPELL_EF.setValueBoolean("spellMode", false);
              // Spell mode is switched off before returning to the surface.
              dungeon.returnGround();
            } else if (NoMoveFlag && !ResetFlag && !AllStopFlag) {
              /* 移動しないワープの場合
               * ダンジョンの表示に戻す */
              dungeon.setValueStr("mode", "dungeon");
              dungeon.viewSet();
              NoMoveFlag = false;
              // The panel is repainted only when encounterCheck returns false.
              if (!dungeon.encounterCheck()) mp.paintRepaint();
            } else if (SlidFloorFlag && !ResetFlag && !AllStopFlag) {
              /* 回転床の場合 */
              dungeon.viewSet();
              SlidFloorFlag = false;
              dungeon.move("slidFloor");
            } else if (!ResetFlag && !AllStopFlag) {
              // A warp with no special flag ends with a move of type "none".
              dungeon.move("none"); /* 移動する */
            }
          }
          /* ウェイト */
          else if (WaitFlag && !ResetFlag && !AllStopFlag) {
            // Plain wait of 1000 ms, against 500 ms for the short wait and 100 ms for the slide
            // wait below.
            try {Thread.sleep(1000);} catch(InterruptedException e){}
            if (AllStopFlag) continue;
          }
          /* 短いウェイト */
          else if (MiniWaitFlag && !ResetFlag && !AllStopFlag) {
            try {Thread.sleep(500);} catch(InterruptedException e){}
            if (AllStopFlag) continue;
          }
          else if (SlidWaitFlag && !ResetFlag && !AllStopFlag) {
            try {Thread.sleep(100);} catch(InterruptedException e){}
            if (AllStopFlag) continue;
          }

          /* 短いウェイト */
          try {Thread.sleep(50);} catch(InterruptedException e){}

          // Once any sequence ends, these flags drop together, which unblocks input. SlidWaitFlag,
          // NoMoveFlag and LoopFlag are not cleared here.
          BackFlag = false;
          WarpFlag = false;
          WaitFlag = false;
          MiniWaitFlag = false;
          KeyNotFlag = false;

          /* 回転床に乗った場合 */
          if (SlidWaitFlag && !ResetFlag && !AllStopFlag) {
            // The rotating-floor move runs after the 100 ms slide wait and the 50 ms pause above.
            SlidWaitFlag = false;
            dungeon.move("slidFloor");
          }

          // In mouse mode a stored click is replayed after a blocked sequence: the first time
          // after 300 ms, and about 30 ms later each time after that, because ClickWait2 then
          // stays set.
          if (Gm.MouseOperation && !ResetFlag && !AllStopFlag) {
            if (ClickWait) {
              try {Thread.sleep(300);} catch(InterruptedException e){}
              ClickWait2 = true;
              ClickWait = false;
            } else if (ClickWait2) {
              try {Thread.sleep(30);} catch(InterruptedException e){}
            }

            // clickAction applies its own gating again, so a replay during StopKey is dropped
            // unless it is "Reset".
            if (!MouseClick.equals("")) clickAction(MouseClick);
          }
        }

        /* マップの現在地の点滅 */
        if (LoopFlag && !ResetFlag && !AllStopFlag && Loop.equals("mapLocation")) {
          // Each tick is 40 ms, and every tenth tick toggles the location mark, so the blink
          // changes about every 400 ms plus loop time.
          try {Thread.sleep(40);} catch(InterruptedException e){}
          if (AllStopFlag) continue;
          LoopCount++;
          if (LoopFlag && LoopCount >= 10 && !ResetFlag) {
            LoopCount = 0;
            mp.mapLocationChange();
            mp.paintRepaint();
          }
        }

        /* マウスの長押し */
        if (Gm.MouseOperation && !HoldDown.equals("") && !ResetFlag && !AllStopFlag) {
          // A held mouse action is resent about every 50 ms, plus the 10 ms pause at the end of
          // the pass, until keyPressed2 or setValueString clears HoldDown.
          try {Thread.sleep(50);} catch(InterruptedException e){}
          if (AllStopFlag) continue;
          clickAction(HoldDown);
        }

        // Outside mouse mode the cursor is hidden once 3000 ms have passed since MouseCursorTime,
        // and the timer is then disarmed with -1.
        if (!Gm.MouseOperation && MouseCursorTime > -1) {
          if (System.currentTimeMillis() - MouseCursorTime > 3000) {
            Gm.FRAME.MP.cursorSet("null");
            MouseCursorTime = -1;
          }
        }

        if (ResetFlag && !AllStopFlag) {
          // The reset runs on this thread, and the flag is cleared only after it returns, so keys
          // stay blocked until the reset is done.
          Gm.reset();
          ResetFlag = false;
        }

        // This pause keeps an otherwise idle inner loop from polling without a break.
        try {Thread.sleep(10);} catch(InterruptedException e){}
        
      }
    }

  }

  /**
   * Also sets KeyNotFlag so input is blocked during the wait. When the wait ends, run calls
   * selectAction on the named class and clears both flags.
   */
  public void sleepWait(String returnClass, String returnStr, int millisec) {
    SleepWait = millisec;
    ReturnClass = returnClass;
    ReturnStr = returnStr;
    SleepWaitFlag = true;
    KeyNotFlag = true;
  }

  /**
   * Clears the flags through clearFlag, then the per-session strings, counters and click state.
   * ThreadFlag, ResetFlag and MouseCursorTime are left as they are.
   */
  public void reset() {
    clearFlag();
    ShiftKey = false;
    LoopCount = 0;
    SleepWait = 0;
    SleepWait = 0;
    Loop = "";
    ReturnClass = "";
    ReturnStr = "";
    MouseClick = "";
    ClickWait = false;
    ClickWait2 = false;
    PreKey = "";
    HoldDown = "";
  }

}
