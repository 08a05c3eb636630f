/*
 * Runs the forward-view dungeon for the active party. mapRead copies one dungeon's per-floor
 * tables and grids from Gm.Dd, startPointSet places the party, and keyPress turns each key into a
 * step, a turn, camp, the sub menu or the map. move applies a step, reacts to the code of the
 * landing square, and then viewSet samples the walls and squares ahead into MpWall and MpSpace for
 * the panel. Menu results come back through selectAction by name, and event squares pass through
 * eventAction to eventAction4, each phase narrowing EventAry. partyLocation refreshes the cached
 * position from the party record before most work.
 */
package classFile;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.JTextField;


public class DungeonMode{
	//ダンジョンモード用データ
	private GameMode Gm;

	/**
	 * Grid size of the loaded dungeon, set by mapRead. widthCheck and heightCheck wrap coordinates
	 * with these values, and event moves use them as bounds: a target outside 0..Width-1 or
	 * 0..Height-1 ejects the party.
	 */
	private byte Width;
	private byte Height;
	/**
	 * [0] and [1] are the lowest and highest floor numbers copied from Gm.Dd. [2] is the slot
	 * count computed in mapRead, and every per-floor array is sized by it. Slot 0 is always the
	 * lowest floor, so a slot index is not the displayed floor number.
	 */
	private byte[] FloorMinMax = new byte[3];//MIN/MAXの座標値と階数

	/**
	 * Start square and facing read by startPointSet. StartFloor is a slot index into the per-floor
	 * arrays.
	 */
	private byte StartFloor,StartPointX,StartPointY,StartDirection;//スタート時の階,座標,向き
	/**
	 * Dungeon index into CheckedSpace, SecretDoor, LockedDoor and WallFlag. setDungeonNumber keeps
	 * it equal to the value in the party record.
	 */
	private byte DungeonNumber;//所属のダンジョン番号

	/**
	 * Display codes for the walls in view. viewSet fills entries 0..27 from its 32-entry view and
	 * passes them to panel.wallSet. Entry 0 is the wall directly ahead and entries 1 and 2 are the
	 * left and right walls of the party's square, which keyPress tests before walking or strafing.
	 */
	private byte[] MpWall = new byte[28];//隣接した移動禁止壁入力エリア
	/**
	 * Display codes for squares in view. viewSet fills entries 0..15 from its 20-entry square
	 * view; entry 0 is the party's own square.
	 */
	private byte[] MpSpace = new byte[16];//隣接した移動禁止床入力エリア
	/**
	 * Raw wall strings for the party's square, captured by viewSet. keyPress reads them to spot
	 * shutters and doors, and the sub-menu door search and lock pick read FrontWall.
	 */
	private String FrontWall="0";//前の壁
	private String LeftWall="0";//左の壁
	private String RightWall="0";//右の壁
	/**
	 * One string per floor of the form 'alignments,sexes'. Each side lists digits, and
	 * offLimitsCheck turns the party back if any member's alignment or sex digit appears there.
	 * The string needs its comma, because both fields are read.
	 */
	private String[] EnterLimit;//入場制限
	/**
	 * Raw strings of the squares ahead, left and right, captured by viewSet. keyPress reads them
	 * to catch a warp square before stepping onto it.
	 */
	private String FrontSpace="0";//前の床
	private String LeftSpace="0";//左の床
	private String RightSpace="0";//右の床
	/**
	 * Screen state tested by keyPress and set across the class: 'annihilate', 'status', 'camp',
	 * 'dungeon' or empty.
	 */
	private String Mode;//再読込略称(画面識別母体)
	/**
	 * Saved menu text for redraws. [0] holds the inspect command list or the found-character list,
	 * [1] the item slice or equip prompt shown beside later prompts.
	 */
	private String[] OldSel;
	/**
	 * Screen that opened the inspect menu. 'dungeon' enables the square's spell restrictions, and
	 * 'townTraining' picks the character by roster index rather than by party slot and hides the
	 * item commands.
	 */
	private String ReturnClass="";
	/**
	 * Set by setSelLinkComment and shown under the identify result.
	 */
	private String SelLinkComment;
	/**
	 * Used only for floors whose FloorMusicCheck entry is true; otherwise both music pickers fall
	 * back to Music.
	 */
	private String[] FloorMusic;//変化する音楽のファイル名
	private String[] FloorName;//フロア名称
	/**
	 * Formula string per floor. encounterCheck replaces 'plus' with the party's encounterPlus
	 * value, evaluates the result and rolls it against 1..1000.
	 */
	private String[] EncounterRate;//遭遇率
	private String[] EncounterMonsters;//遭遇モンスターグループ名
	/**
	 * Per floor, 100 guardian definitions indexed by monster-room number. An empty string means no
	 * guardian; otherwise it is a '<>' list parsed by encounterCheck.
	 */
	private String[][] RoomGuardian;//部屋の番人イベント名
	/**
	 * Per-floor music passed to every encounter started on that floor.
	 */
	private String[] BattleMusic;
	/**
	 * Condition string per floor. When Gm.conditionCheck finds it true, camp keeps the dungeon
	 * music instead of switching to the camp tune.
	 */
	private String[] NoMusicCamp;//変化させない音楽
	/**
	 * Per-floor formula for monster rooms without a guardian, evaluated and rolled out of 1000 in
	 * encounterCheck.
	 */
	private String[] MonsterRoomEncounterRate;
	private String Name;//表示用
	private String Music;//音楽ファイル
	/**
	 * Flag string run through Gm.controlFlag at startPointSet and whenever the party arrives from
	 * another dungeon.
	 */
	private String StartFlag;//起動時に調べるフラグ
	/**
	 * Per floor, run through Gm.controlFlag each time the party arrives on that floor.
	 */
	private String[] Flag;//ダンジョンフラグ素材
	private String[] BoxAppearance;//宝箱出現率
	/**
	 * Per-floor '<>' string. Event spells parse its first field as the number that replaces
	 * 'trap.lv'.
	 */
	private String[] BoxTrap;//宝箱トラップ率
	private String[] BoxGold;//宝箱金品(投棄)
	/**
	 * Working event data. Each event phase replaces it with a split of one of its own elements, so
	 * its layout changes from phase to phase and the phases must run in order.
	 */
	private String[] EventAry;//発生イベント
	/**
	 * Per-floor image name handed to the panel on floor changes.
	 */
	private String[] DungeonImage;//ダンジョン画像

	/**
	 * [floor][x][y] wall strings. WestWall holds a square's west side and SouthWall its south
	 * side. The east side of (x,y) is WestWall at x+1 and the north side is SouthWall at y+1, as
	 * getWall shows, with y growing northward.
	 */
	private String[][][] WestWall;
	private String[][][] SouthWall;
	/**
	 * One code string per square. Its first character selects the behaviour in move and the
	 * display code in viewSet; the rest holds comma or '<>' fields.
	 */
	private String[][][] Space;

	/**
	 * Whether the party status panel was showing when camp or the sub menu opened, so that leaving
	 * them restores the same state.
	 */
	private boolean PartyStatus;//状態異常把握
	/**
	 * Set when returning from an item screen. modeSet then keeps the cursor memories, and the
	 * inspect menu reopens the item list directly.
	 */
	private boolean StatusItem=false;//アイテムによる状態異常
	/**
	 * When set together with StatusItem, the item-menu cursor goes back to its first row.
	 */
	private boolean ChangePc=false;//味方を変更しているか否か
	/**
	 * Suppresses the enter sound when camp opens. keyPress clears it after every key.
	 */
	private boolean NotSe=false;//SE不使用フラグ
	/**
	 * EventWarp is cleared whenever move lands on a square not starting with 'E'; while it is set,
	 * event moves re-evaluate the square at once. KeyStop is set after a spell message and
	 * swallows the next key.
	 */
	private boolean EventWarp,KeyStop=false;
	/**
	 * Set when an event or spell moves the party into another dungeon. The next move('none')
	 * clears it and switches the music for the new floor.
	 */
	public boolean OtherDungeon=false;
	/**
	 * Set when the equip walk starts, so that the first pass does not branch into the subweapon
	 * step.
	 */
	public boolean FirstSelFlag=false;//初回入場
	public boolean SubweaponFlag=false;
	/**
	 * While set, closing the map screen ends the event through eventOut instead of just redrawing.
	 */
	public boolean EventSpellFlag=false;//イベント呪文第2ウインドウ
	/**
	 * Set by move from the party's annihilateCheck and by fatal squares. If it is still true at
	 * the end of move, annihilateProcessing runs unless a chute is pending.
	 */
	private boolean Annihilate=false;//全滅イベント実行中か？
	/**
	 * Floors whose entry is true get vision -1002 on arrival and whenever vision runs down to 0.
	 * getValueBoolean answers false while the array is still null.
	 */
	private boolean[] Light;//暗闇
	/**
	 * Per floor. getValueBoolean reports an index outside the floor range as true.
	 */
	private boolean[] NotWarp;
	private boolean[] NotUseWarp;
	/**
	 * Set by move when the party is turned back from a floor; the next key consumes it and calls
	 * returnGround.
	 */
	private boolean ReturnDungeon=false;//帰還か否か？
	/**
	 * One flag per monster-room number 0..99. A room whose flag is true is not rolled again; floor
	 * changes and mapRead clear all of them.
	 */
	private boolean[] CheckedMonsterRoom;//調べられた部屋の番人そのモノを意味する
	private boolean[] FloorMusicCheck;
	/**
	 * Floors that can be paged to on the map screen, rebuilt each time the map opens.
	 */
	private boolean[] MapFloor;//マップに表示するフロア
	/**
	 * Whether the status panel was showing when an event began. eventAction3 and eventOut clear
	 * the panel again if it was not.
	 */
	private boolean ViewStatus;
	private boolean EventFlag,EventFlag2;//1ならダンジョンでの説明イベント 2なら別ダンジョンへの移動
	/**
	 * Per-floor flag passed to every encounter started on that floor.
	 */
	private boolean[] NoFriendship;//フレンドリー不能
	/**
	 * When true at the end of an event, the square is re-evaluated with move('none') instead of
	 * only being redrawn.
	 */
	private boolean EventSecondTime=false;//イベントを通過後か否か
	/**
	 * Set alongside EventSecondTime by message events; the event and camp exits clear both
	 * together.
	 */
	private boolean MessageBoard=false;//掲示板か否か

	/**
	 * Sized in the constructor for 10 dungeons of up to 16 floors and 20 by 20 squares. mapRead
	 * never reallocates these tables, so exploration and door state survive dungeon changes. Every
	 * write also goes to the matching array on Gm.Sd.
	 */
	private boolean[][][][] CheckedSpace;//調査済みセルか否か
	/**
	 * [dungeon][floor][door number 0..511]. An entry becomes true once that secret door is found,
	 * and the door is then drawn and searched as a door.
	 */
	private boolean[][][] SecretDoor;
	/**
	 * [dungeon][floor][door number]. An entry becomes true once the door has been picked; keyPress
	 * refuses a '6' door whose entry is still false.
	 */
	private boolean[][][] LockedDoor;
	/**
	 * [dungeon][floor][flag 0..511]. A '1' or '2' wall carrying a flag number blocks only while
	 * that flag is true. viewSet and getWallShutter read it through Gm.DUNGEON.
	 */
	private boolean[][][] WallFlag;

	/**
	 * Target of a pending stair, chute, shaft or fatal landing, set by move. It is applied later
	 * by the STAIRS choice in selectAction or by the chute handling in keyPress.
	 */
	private byte NextX,NextY,NextFloor;//イベント画面用に瞬間的に変化
	private byte MapViewFloor;//MAPを何階から見るか0なら0階から
	/**
	 * -1 when idle. Otherwise it holds the direction a sliding floor will push on its second pass
	 * through move.
	 */
	private byte SlidWait=-1;
	/**
	 * Active party index, cached by partyLocation.
	 */
	private byte Pt;
	private byte Dfloor;//ダンジョン内フロア
	private byte Dx,Dy,Ddirection;//ダンジョンX,Y座標//向き(0:北 1:東 2:南 3:西向き)
	/**
	 * Previous square. Sliding floors compare it with the current square to continue the push, and
	 * warps and NoReturn steps set it to the new square so there is no distinct previous square.
	 */
	private byte PreX,PreY;

	/**
	 * Two values per floor copied from Gm.Dd and read through getValue('encounterNum').
	 */
	private byte[][] EncounterNum;
	/**
	 * Scratch list reused by whichever menu is open: party members, reorder slots, item numbers
	 * for link comments, found characters or identify entries.
	 */
	private int[] SortData;//MPの優先順
	/**
	 * Maps each row of the event item list back to the character's inventory slot.
	 */
	private int[] SortResult;
	/**
	 * SelCom is the last chosen inspect command id; SelCom2, when not -1, places the inspect
	 * cursor on that command once and is then cleared.
	 */
	private int SelCom,SelCom2;//選択コマンド,選択コマンド(アイテム/クラス変更)
	/**
	 * Party slot of the inspected character, or a roster index in town training. eventSelectItem
	 * overwrites it with a character number instead.
	 */
	private int SelPc;//選択PC
	/**
	 * Five cursor memories reset by modeSet. [4] doubles as the pass counter for the search and
	 * pick animations, and [1] also remembers the party created by pcRemove plus one.
	 */
	private int[] PreSel;//戦闘開始時選択PC
	/**
	 * Maps each visible sub-menu row to its fixed command id 0..5.
	 */
	private int[] MenuData;
	/**
	 * In the code below it holds the command id of each row in the inspect menu: 0 cast, 1 item, 2
	 * equip, 3 pool gold, 4 read, 5 ability, 6 leave.
	 */
	private int[] ComData;//(コマンド記録　0:代表選択　1:詠唱種別　2:詠唱PC番号　3:詠唱呪文　4:詠唱マス目X　5:詠唱マス目Y　6:詠唱マス目Float)
	/**
	 * Command id of each row in the item sub menu: 1 inspect, 2 use, 3 trade, 4 drop, 5 identify,
	 * 6 sort, 7 leave.
	 */
	private int[] ComData2;
	private int Dvision;//ダンジョンでの透視力
	/**
	 * Party slot chosen during an event check, -1 when none. Target-'2' event spells act only on
	 * this member.
	 */
	private int SelMember=0;
	/**
	 * [floor][x][y] monster-room number, or -1 for an ordinary square; it indexes
	 * CheckedMonsterRoom and RoomGuardian.
	 */
	private int[][][] MonsterRoom;
	/**
	 * Also reused as a scratch list: command ids while menus are built, chosen slots while
	 * sorting, candidate items while equipping, and the queue of SP items.
	 */
	private ArrayList<Integer> Stack;//停止の範囲選択用

//	ダンジョンセクション
	
	
	DungeonMode(GameMode Gm) {
		// Only Gm and the fixed-size tables are set here. The per-floor arrays stay null until
		// mapRead, so anything that indexes them must wait until a dungeon is loaded.
		this.Gm=Gm;
		
		// Placeholder grids at the upper bounds of 16 floors and 20 by 20 squares; mapRead
		// replaces them with arrays sized to the dungeon.
		WestWall=new String[16][20][20];
		SouthWall=new String[16][20][20];
		Space=new String[16][20][20];
		CheckedSpace=new boolean[10][16][20][20];
		SecretDoor=new boolean[10][16][512];
		LockedDoor=new boolean[10][16][512];
		WallFlag=new boolean[10][16][512];
		EventFlag=false;
		EventFlag2=false;
		EventWarp=false;
		Mode="";
	}
	
	public void setStatusItem(boolean flag) {
		StatusItem=flag;
	}
	
	public void setChangePc(boolean flag) {
		ChangePc=flag;
	}
	
	/**
	 * Dispatches on the key name and silently ignores unknown keys. Coordinates are narrowed to
	 * byte, so a value outside -128..127 wraps.
	 */
	public void setValue(String key,int value) {
		if (key.equals("selPc")) {
			SelPc=value;
		} else if (key.equals("selCom")) {
			SelCom=value;
		} else if (key.equals("selCom2")) {
			SelCom2=value;
		} else if (key.equals("dFloor")) {
			Dfloor=(byte)value;
		} else if (key.equals("dX")) {
			Dx=(byte)value;
		} else if (key.equals("dY")) {
			Dy=(byte)value;
		} else if (key.equals("dDirection")) {
			Ddirection=(byte)value;
		} else if (key.equals("preX")) {
			PreX=(byte)value;
		} else if (key.equals("preY")) {
			PreY=(byte)value;
		}
	}

	/**
	 * PreSel is null until modeSet has run once with StatusItem false, so 'preSel' cannot be set
	 * before that.
	 */
	public void setValue(String key,int i1,int value) {
		if (key.equals("preSel")) {
			PreSel[i1]=value;
		} else if (key.equals("floorMinMax")) {
			FloorMinMax[i1]=(byte)value;
		}
	}
	
	/**
	 * MonsterRoom exists only after mapRead; the indexes are [floor][x][y].
	 */
	public void setValue(String key,int i1,int i2,int i3,int value) {
		if (key.equals("monsterRoom")) {
			MonsterRoom[i1][i2][i3]=value;
		}
	}
	
	/**
	 * Unknown keys are ignored. These flags steer how events end and whether moves are deferred.
	 */
	public void setValueBoolean(String key,boolean value) {
		if (key.equals("eventFlag")) {
			EventFlag=value;
		} else if (key.equals("eventFlag2")) {
			EventFlag2=value;
		} else if (key.equals("notSe")) {
			NotSe=value;
		} else if (key.equals("eventSecondTime")) {
			EventSecondTime=value;
		} else if (key.equals("messageBoard")) {
			MessageBoard=value;
		} else if (key.equals("eventWarp")) {
			EventWarp=value;
		}
		
	}
	
	public void setValueBoolean(String key,int i1,boolean value) {
		if (key.equals("checkedMonsterRoom")) {
			CheckedMonsterRoom[i1]=value;
		}
	}

	/**
	 * Writes the same index in this object's table and in Gm.Sd's, so the two copies stay equal.
	 * Unlike setCheckedSpace, the indexes are not range-checked.
	 */
	public void setValueBoolean(String key,int i1,int i2,int i3,boolean value) {
		if (key.equals("secretDoor")) {
			SecretDoor[i1][i2][i3]=value;
			Gm.Sd.SecretDoor[i1][i2][i3]=value;
		} else if (key.equals("lockedDoor")) {
			LockedDoor[i1][i2][i3]=value;
			Gm.Sd.LockedDoor[i1][i2][i3]=value;
		} else if (key.equals("wallFlag")) {
			WallFlag[i1][i2][i3]=value;
			Gm.Sd.WallFlag[i1][i2][i3]=value;
		}
	}
	
	public void setValueStr(String key,String str) {
		if (key.equals("returnClass")) {
			ReturnClass=str;
		} else if (key.equals("mode")) {
			Mode=str;
		}
	}
	
	/**
	 * Stack is created only by the menus that use it, so these accessors need such a menu to have
	 * run first.
	 */
	public void addStack(int i1) {
		Stack.add(i1);
	}
	
	public void setStack(int i1,int value) {
		Stack.set(i1,value);
	}
    
	public int getStack(int i1) {
		return Stack.get(i1);
	}

	public int getStackLength() {
		return Stack.size();
	}

	/**
	 * Writes only this object's copy of the map; mapRead discards it when a dungeon is loaded
	 * again.
	 */
	public void setValueSpace(int i1,int i2,int i3,String value) {
		Space[i1][i2][i3]=value;
	}

	/**
	 * Indexes outside the constructor sizes of 10, 16, 20 and 20 are ignored instead of throwing,
	 * and both copies are updated together.
	 */
	public void setCheckedSpace(int i1,int i2,int i3,int i4,boolean b) {
		if (i1>-1&&i2>-1&&i3>-1&&i4>-1&&i1<10&&i2<16&&i3<20&&i4<20) {
			CheckedSpace[i1][i2][i3][i4]=b;
			Gm.Sd.CheckedSpace[i1][i2][i3][i4]=b;
		}
	}
	
	/**
	 * Only 'sortData' is known; any other key returns 0.
	 */
	public int getLength(String key) {
		int i=0;
		
		if (key.equals("sortData")) {
			i=SortData.length;
		}
	
		return i;
	}
	
	/**
	 * Unknown keys return 0, which a caller cannot tell apart from a real zero.
	 */
	public int getValue(String key) {
		int i=0;
		
		if (key.equals("selPc")) {
			i=SelPc;
		} else if (key.equals("selCom")) {
			i=SelCom;
		} else if (key.equals("selCom2")) {
			i=SelCom2;
		} else if (key.equals("dungeonNumber")) {
			i=DungeonNumber;
		} else if (key.equals("dFloor")) {
			i=Dfloor;
		} else if (key.equals("dX")) {
			i=Dx;
		} else if (key.equals("dY")) {
			i=Dy;
		} else if (key.equals("dDirection")) {
			i=Ddirection;
		} else if (key.equals("dVision")) {
			i=Dvision;
		} else if (key.equals("width")) {
			i=Width;
		} else if (key.equals("height")) {
			i=Height;
		} else if (key.equals("preX")) {
			i=PreX;
		} else if (key.equals("preY")) {
			i=PreY;
		}
		
		return i;
	}
	
	public int getValue(String key,int i1) {
		int i=0;
		
		if (key.equals("preSel")) {
			i=PreSel[i1];
		} else if (key.equals("floorMinMax")) {
			i=FloorMinMax[i1];
		}
		
		return i;
	}
	
	public int getValue(String key,int i1,int i2) {
		int i=0;
		
		if (key.equals("encounterNum")) {
			i=EncounterNum[i1][i2];
		}
		
		return i;
	}
	
	public int getValue(String key,int i1,int i2,int i3) {
		int i=0;
		
		if (key.equals("monsterRoom")) {
			i=MonsterRoom[i1][i2][i3];
		}
		
		return i;
	}
	
	public boolean getValueBoolean(String key) {
		boolean b=false;
		
		if (key.equals("partyStatus")) {
			b=PartyStatus;
		} else if (key.equals("eventFlag")) {
			b=EventFlag;
		} else if (key.equals("eventFlag2")) {
			b=EventFlag2;
		} else if (key.equals("eventSecondTime")) {
			b=EventSecondTime;
		} else if (key.equals("messageBoard")) {
			b=MessageBoard;
		} else if (key.equals("eventSpellFlag")) {
			b=EventSpellFlag;
		}
		
		return b;
	}
	
	public boolean getValueBoolean(String key,int i1) {
		boolean b=false;
		
		// An out-of-range floor for notWarp reads as true, so a bad index behaves as if warping
		// were forbidden there.
		if (key.equals("notWarp")) {
			if (i1>=0&&i1<NotWarp.length) {
				b=NotWarp[i1];
			} else {
				b=true;
			}
			
		} else if (key.equals("notUseWarp")) {
			b=NotUseWarp[i1];
		} else if (key.equals("light")) {
			// Light is null until mapRead, so this answers false before any dungeon is loaded.
			if (Light==null) {
				b=false;
			} else {
				b=Light[i1];
			}
		} else if (key.equals("checkedMonsterRoom")) {
			b=CheckedMonsterRoom[i1];
		} else if (key.equals("floorMusicCheck")) {
			b=FloorMusicCheck[i1];
		}
		
		return b;
	}
	
	public boolean getValueBoolean(String key,int i1,int i2,int i3) {
		boolean b=false;
		
		// The indexes are [dungeon][floor][number]; no range check is made here.
		if (key.equals("secretDoor")) {
			b=SecretDoor[i1][i2][i3];
		} else if (key.equals("lockedDoor")) {
			b=LockedDoor[i1][i2][i3];
		} else if (key.equals("wallFlag")) {
			b=WallFlag[i1][i2][i3];
		}
		
		return b;
	}
	
	/**
	 * Unknown keys return an empty string. Name, Music and StartFlag are set by mapRead.
	 */
	public String getValueStr(String key) {
		String str="";

		if (key.equals("returnClass")) {
			str=ReturnClass;
		} else if (key.equals("mode")) {
			str=Mode;
		} else if (key.equals("name")) {
			str=Name;
		} else if (key.equals("music")) {
			str=Music;
		} else if (key.equals("startFlag")) {
			str=StartFlag;
		}

		return str;
	}
	
	public String getValueStr(String key,int i1) {
		String str="";
		
		if (key.equals("oldSel")) {
			str=OldSel[i1];
		} else if (key.equals("encounterMonsters")) {
			str=EncounterMonsters[i1];
		} else if (key.equals("boxTrap")) {
			str=BoxTrap[i1];
		} else if (key.equals("boxGold")) {
			str=BoxGold[i1];
		} else if (key.equals("dungeonImage")) {
			str=DungeonImage[i1];
		} else if (key.equals("floorMusic")) {
			str=FloorMusic[i1];
		} else if (key.equals("floorName")) {
			str=FloorName[i1];
		} else if (key.equals("flag")) {
			str=Flag[i1];
		} else if (key.equals("encounterRate")) {
			str=EncounterRate[i1];
		}
		
		return str;
	}

	public String getValueStr(String key,int i1,int i2) {
		String str="";
		
		if (key.equals("roomGuardian")) {
			str=RoomGuardian[i1][i2];
		}
		
		return str;
	}

	public String getValueStr(String key,int i1,int i2,int i3) {
		String str="";
		
		if (key.equals("space")) {
			str=Space[i1][i2][i3];
		}
		
		return str;
	}

	/**
	 * Uses the cached Dfloor, Dx and Dy, which are only as fresh as the last partyLocation call.
	 */
	public String getNowSpace() {
		return Space[Dfloor][Dx][Dy];
	}
	
	/**
	 * Out-of-range indexes answer false, using the same bounds as setCheckedSpace.
	 */
	public boolean getCheckedSpace(int i1,int i2,int i3,int i4) {
		boolean b=false;
		
		if (i1>=0&&i2>=0&&i3>=0&&i4>=0&&i1<=9&&i2<=15&&i3<=19&&i4<=19) {
			b=CheckedSpace[i1][i2][i3][i4];
		}
		
		return b;
	}
	
	public void removeStack(int i1) {
		Stack.remove(i1);
	}
	
	/**
	 * Joins the lines with '<br>' and writes a single space for an empty line so it keeps its
	 * place. If the whole result is one space, which happens only for a single empty line, the
	 * comment becomes empty. Example: {"a","","b"} gives 'a<br> <br>b'.
	 */
	public void setSelLinkComment(String[] strAry) {
		StringBuffer sb=new StringBuffer();
		int strAryLength=strAry.length;
		
		for (int i=0;i<strAryLength;i++) {
			if (i>0) {
				sb.append("<br>");
			}
			
			if (strAry[i].equals("")) {
				sb.append(" ");
			} else {
				sb.append(strAry[i]);
			}
		}
		
		if (sb.toString().equals(" ")) {
			SelLinkComment="";
		} else {
			SelLinkComment=sb.toString();
		}
	}
	
	/**
	 * Copies one dungeon's tables from Gm.Dd into this object and sizes every per-floor array by
	 * the computed slot count, then applies the dungeon's pre-explored squares. It must run before
	 * startPointSet, move or viewSet, which index these arrays.
	 */
	public void mapRead(int dungNum) {
		String str;
		String[] strAry;
		int strAryLength;
		
		Name=Gm.Dd.DungeonName[dungNum];
		Music=Gm.Dd.DungeonMusic[dungNum];
		FloorMinMax[0]=Gm.Dd.FloorMinMax[dungNum][0];
		FloorMinMax[1]=Gm.Dd.FloorMinMax[dungNum][1];
		StartFloor=Gm.Dd.StartFloor[dungNum];

		int start;

		// Slot count is max minus min plus one, less one when the range spans below and above
		// ground, because the displayed numbering skips zero. Example: min -2, max 3 gives 3+2+1-1
		// = 5 slots, shown as -2, -1, 1, 2, 3.
		start=FloorMinMax[1]-FloorMinMax[0];
		start++;

		//地下と地上にまたがる場合は1階分減らす
		if (FloorMinMax[0]<0&&FloorMinMax[1]>0) start--;

		FloorMinMax[2]=(byte)start;
		StartPointX=Gm.Dd.StartPointX[dungNum];
		StartPointY=Gm.Dd.StartPointY[dungNum];
		StartDirection=Gm.Dd.StartDirection[dungNum];
		StartFlag=Gm.Dd.StartFlag[dungNum];
		Width=Gm.Dd.Width[dungNum];
		Height=Gm.Dd.Height[dungNum];
		// Per-floor arrays are created fresh on each load and filled element by element in the
		// loop below.
		NotWarp=new boolean[FloorMinMax[2]];
		NotUseWarp=new boolean[FloorMinMax[2]];
		Light=new boolean[FloorMinMax[2]];
		NoFriendship=new boolean[FloorMinMax[2]];
		EnterLimit=new String[FloorMinMax[2]];
		EncounterRate=new String[FloorMinMax[2]];
		EncounterMonsters=new String[FloorMinMax[2]];
		EncounterNum=new byte[FloorMinMax[2]][2];
		BoxAppearance=new String[FloorMinMax[2]];
		MonsterRoomEncounterRate=new String[FloorMinMax[2]];
		BoxTrap=new String[FloorMinMax[2]];
		BoxGold=new String[FloorMinMax[2]];
		DungeonImage=new String[FloorMinMax[2]];
		BattleMusic=new String[FloorMinMax[2]];
		NoMusicCamp=new String[FloorMinMax[2]];
		FloorMusicCheck=new boolean[FloorMinMax[2]];
		FloorMusic=new String[FloorMinMax[2]];
		FloorName=new String[FloorMinMax[2]];
		Flag=new String[FloorMinMax[2]];
		// RoomGuardian has a fixed 100 entries per floor, matching the 100 monster-room flags.
		MonsterRoom=new int[FloorMinMax[2]][Width][Height];
		RoomGuardian=new String[FloorMinMax[2]][100];

		for (int j=0;j<FloorMinMax[2];j++) {
			NotWarp[j]=Gm.Dd.NotWarp[dungNum][j];
			NotUseWarp[j]=Gm.Dd.NotUseWarp[dungNum][j];
			Light[j]=Gm.Dd.Light[dungNum][j];
			NoFriendship[j]=Gm.Dd.NoFriendship[dungNum][j];
			EnterLimit[j]=Gm.Dd.EnterLimit[dungNum][j];
			EncounterRate[j]=Gm.Dd.EncounterRate[dungNum][j];
			EncounterMonsters[j]=Gm.Dd.EncounterMonsters[dungNum][j];
			EncounterNum[j][0]=Gm.Dd.EncounterNum[dungNum][j][0];
			EncounterNum[j][1]=Gm.Dd.EncounterNum[dungNum][j][1];
			BoxAppearance[j]=Gm.Dd.BoxAppearance[dungNum][j];
			MonsterRoomEncounterRate[j]=Gm.Dd.MonsterRoomEncounterRate[dungNum][j];
			BoxTrap[j]=Gm.Dd.BoxTrap[dungNum][j];
			BoxGold[j]=Gm.Dd.BoxGold[dungNum][j];
			Flag[j]=Gm.Dd.DungeonFlag[dungNum][j];
			DungeonImage[j]=Gm.Dd.DungeonImage[dungNum][j];
			BattleMusic[j]=Gm.Dd.BattleMusic[dungNum][j];
			NoMusicCamp[j]=Gm.Dd.NoMusicCamp[dungNum][j];
			FloorMusicCheck[j]=Gm.Dd.FloorMusicCheck[dungNum][j];
			FloorMusic[j]=Gm.Dd.FloorMusic[dungNum][j];

			for (int j2=0;j2<Width;j2++) {
				for (int j3=0;j3<Height;j3++) {
					MonsterRoom[j][j2][j3]=Gm.Dd.MonsterRoom[dungNum][j][j2][j3];
				}
			}

			for (int j2=0;j2<100;j2++) {
				RoomGuardian[j][j2]=Gm.Dd.RoomGuardian[dungNum][j][j2];
			}

			FloorName[j]=Gm.Dd.FloorName[dungNum][j];
		}

		// The room flags are recreated and cleared, so every room can be rolled again after any
		// load.
		CheckedMonsterRoom=new boolean[100];

		checkedMonsterRoomClear(false);

		// Pre-explored squares. 'all' marks every square of every floor; otherwise '<>' entries of
		// 'floor,all' or 'floor,x,y' are applied, and entries without a comma are skipped.
		// Example: '0,all<>2,5,7' marks floor 0 entirely and square (5,7) on floor 2. Marks go
		// under dungNum in both tables.
		str=Gm.Dd.CheckedSpacePreCheck[dungNum];

		if (str.equals("all")) {
			for (int j=0;j<FloorMinMax[2];j++) {
				for (int j2=0;j2<Width;j2++) {
					for (int j3=0;j3<Height;j3++) {
						CheckedSpace[dungNum][j][j2][j3]=true;
						Gm.Sd.CheckedSpace[dungNum][j][j2][j3]=true;
					}
				}
			}
		} else if (!str.equals("")) {
			if (str.indexOf("<>")>-1) {
				strAry=str.split("<>");
			} else {
				strAry=new String[1];
				strAry[0]=str;
			}

			strAryLength=strAry.length;

			for (int j=0;j<strAryLength;j++) {
				int i1,i2,i3;

				if (strAry[j].indexOf(",")>-1) {
					String[] strAry2=strAry[j].split(",");

					i1=Integer.parseInt(strAry2[0]);//フロア

					if (strAry2[1].equals("all")) {
						for (i2=0;i2<Width;i2++) {
							for (i3=0;i3<Height;i3++) {
								CheckedSpace[dungNum][i1][i2][i3]=true;
								Gm.Sd.CheckedSpace[dungNum][i1][i2][i3]=true;
							}
						}
					} else {
						i2=Integer.parseInt(strAry2[1]);//X
						i3=Integer.parseInt(strAry2[2]);//Y

						CheckedSpace[dungNum][i1][i2][i3]=true;
						Gm.Sd.CheckedSpace[dungNum][i1][i2][i3]=true;
					}
				}
			}
		}

		// The map grids are reallocated at the dungeon's exact size, so every index must lie below
		// Width and Height. Callers wrap offsets with widthCheck and heightCheck first.
		WestWall=new String[FloorMinMax[2]][Width][Height];
		SouthWall=new String[FloorMinMax[2]][Width][Height];
		Space=new String[FloorMinMax[2]][Width][Height];

		for (int j=0;j<FloorMinMax[2];j++) {
			for (int j2=0;j2<Width;j2++) {
				for (int j3=0;j3<Height;j3++) {
					WestWall[j][j2][j3]=Gm.Dd.WestWall[dungNum][j][j2][j3];
					SouthWall[j][j2][j3]=Gm.Dd.SouthWall[dungNum][j][j2][j3];
					Space[j][j2][j3]=Gm.Dd.Space[dungNum][j][j2][j3];
				}
			}
		}
	}

    /**
     * Places the active party on the start square with the start facing, sets vision to -1002 on a
     * start floor marked in Light and to 0 otherwise, then runs the dungeon's start flag and the
     * start floor's flag. Ends by caching the new position. Expects mapRead to have run for this
     * dungeon.
     */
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

    /**
     * Keeps DungeonNumber and the party record in step. The exploration and door tables are
     * indexed by DungeonNumber, so it must be called whenever the dungeon changes.
     */
    public void setDungeonNumber(int number, int party) {
        DungeonNumber = (byte) number;
        Gm.PARTY[party].setValue("dungeonNumber", number);
    };

    public void checkedMonsterRoomClear(boolean cmr) {
        for (int i = 0; i < 100; i++) {
            CheckedMonsterRoom[i] = cmr;
        };
    };

    /**
     * Changes only the rooms listed in a comma string; numbers above 99 are skipped. Example:
     * '3,12,150' changes rooms 3 and 12.
     */
    public void checkedMonsterRoomClear(String cmr, boolean cmr2) {
        String[] arry = cmr.split(",");
        for (int i = 0; i < arry.length; i++) {
            int Target = Integer.parseInt(arry[i]);
            if (Target <= 99) {
                CheckedMonsterRoom[Target] = cmr2;
            }
        }
    };

    /**
     * Rebuilds the forward view and draws it in seven steps. It refreshes the position and marks
     * the party's square explored, then samples 32 walls and 20 squares. It saves the adjacent
     * wall and square strings for keyPress. When a warp square is visible ahead, it splices in
     * what can be seen from the warp's destination. It rotates directional door codes into the
     * party's frame, converts each entry to a display code, and passes both arrays to the panel.
     */
    public void viewSet() {
        MainPanel panel = Gm.FRAME.MP;
        // These arrays are replaced by the ones returned below; their sizes here have no effect.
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

        // Index 4 is the square directly ahead, and index 0 is the party's own square.
        FrontSpace = Space001a[4];
        LeftSpace = Space001a[1];
        RightSpace = Space001a[2];
        int warpPointX = 0;
        int warpPointY = 0;
        // ワープゾーン 各テレポータのワープ先の壁とスペースを取得
        if (!Space001a[0].equals("1") && !getWallShutter(Wall001a[0], Ddirection)
                && Space001a[4].charAt(0) == 'W') {
            // warpPoint reads the destination x and y from the warp string's second and third
            // comma fields.
            int[] relPoint = warpPoint(Space001a[4]);
            warpPointX = relPoint[0];
            warpPointY = relPoint[1];
            String[] WallA1 = viewWallSet(warpPointX, warpPointY, Ddirection);
            String[] SpaceA1 = viewSpaceSet(warpPointX, warpPointY, Ddirection);

            // The destination's own front wall becomes entry 5 here, entry 10 in the second case
            // and entry 19 in the third; the rest of each mapping follows the same rows outward.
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

            // Warp two squares ahead: only the entries from the second row outward are replaced.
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

            // Warp three squares ahead: only the last row and the two outer squares beside it
            // change.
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

        // Door codes '4,d' and '5,d' hold a compass direction. This rewrites d relative to the
        // party's facing as (d - Ddirection) mod 4, so 0 always means the facing direction.
        // Example: '4,1' seen facing east (1) becomes '4,0', and seen facing south (2) becomes
        // '4,3'. The branches further down read these rotated values.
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
            // The dungeon number is read from the party record on every pass, not from
            // DungeonNumber.
            int dungeonNumber = Gm.PARTY[Gm.getActiveParty()].getValue("dungeonNumber");// ダンジョン番号    

            // '1' and '2' walls may carry a flag number. A number in 0..511 whose wallFlag entry
            // is false hides the wall (code 0); otherwise '1' draws as 1 and '2' as 2. Without a
            // number the flag index is 0, so flag 0 decides.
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
                // With a door number in 0..511, a found door draws as 2. An unfound one draws as 1
                // beyond the three adjacent walls. For the front, left and right walls, the 'ws'
                // or 'en' tag combined with the facing can force it solid before any roll.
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

                                // A hidden passage can still be noticed here. doorsProb(1,
                                // difficulty) gives a percent chance; a 1..100 roll not above it
                                // draws code 4, otherwise the wall draws solid.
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

                // Without a usable door number the secret wall is rolled again on every viewSet
                // call: a roll not above doorsProb(0, difficulty) draws 2, otherwise 3. Example: a
                // 30% chance with a roll of 25 gives 2.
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

        // Square codes for the first 16 of the 20 sampled squares.
        int currentParty = Gm.getActiveParty();
        for (int asw = 0; asw < Space001a.length - 4; asw++) {
            // With vision 0, everything beyond entry 5 draws as 1, so only the party's row and the
            // first row ahead are shown as they are.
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
                // Event squares read the comma tags in their first '<>' field. The first of v2,
                // v3, v4 and v0 found, in that order, picks the code; an event with none of them
                // draws as 4.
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
                // For '6' squares, a third character of '0' draws 4 and any other character draws
                // 0.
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
    
    // Collects the 32 walls visible from square (x, y) when looking in the given direction
    private String[] viewWallSet(int x, int y, int facing)
    {
        // Entries are relative to the given square: 0 front, 1 left, 2 right, then rows further
        // out, with the four facing branches rotating one layout. x and y wrap, but the floor is
        // always the cached Dfloor, so a warp view shows the current floor. A facing outside 0..3
        // returns all nulls. Example facing north from (3,4): entry 0 is SouthWall[3][5], entry 5
        // SouthWall[3][6], entry 10 SouthWall[3][7].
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
            // Facing east, x grows ahead and y+1 lies on the left.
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
            // Facing south, y shrinks ahead and x+1 lies on the left.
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
            // Facing west, x shrinks ahead and y-1 lies on the left.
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

    /**
     * Samples 20 squares: 0 the square itself, 1 and 2 its left and right, 3..5 the row ahead,
     * 6..10 two ahead, 11..15 three ahead, and 16..19 the outer squares beside the first two rows.
     * Only 0..15 reach MpSpace; 16..19 are used when a warp view is spliced in. The floor is the
     * cached Dfloor.
     */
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

    /**
     * Wraps x into 0..Width-1 with at most one adjustment of one or two widths, so inputs must lie
     * in -2*Width..3*Width-1. Example with Width 20: 21 gives 1, -1 gives 19, -25 gives 15.
     */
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

    /**
     * Same wrapping as widthCheck, applied to y with Height. Example with Height 10: 12 gives 2,
     * -3 gives 7.
     */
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

    /**
     * Returns the current slot moved by m, or -1 when that leaves the slot range. The highest
     * valid slot is computed the same way as FloorMinMax[2]-1. Example: slots 0..4, on slot 1 with
     * m = -2, gives -1.
     */
    private int floorCheck(int m) { //現在のダンジョン内でのフロアナンバーが有効か判定
        partyLocation();
        int floor = Dfloor + m;
        int max = FloorMinMax[1] - FloorMinMax[0];
        if(FloorMinMax[1] > 0 && FloorMinMax[0] < 0) max -= 1;
        if(floor < 0 || floor > max) floor = -1;
        return floor;
    }

    /**
     * Fields 1 and 2 of the comma string are the target x and y. The code letter in field 0 is
     * ignored, and no wrapping is applied.
     */
    private int[] warpPoint(String pointData) { //ワープ地点の座標を取得
        String[] data = new String[3];
        int[] point = new int[2];
        data = pointData.split(",");
        point[0] = Integer.parseInt(data[1]);
        point[1] = Integer.parseInt(data[2]);
        return point;
    }

    /**
     * Finds characters in other parties on the same dungeon and floor as party partyNum whose
     * square is reachable by a flood fill of up to 6 rounds from that party's square, and returns
     * their character numbers. If no candidate shares the floor, it returns the empty list before
     * searching.
     */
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
        // Squares are compared as 'x,y' strings, so the search area and the party positions must
        // be formatted identically.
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

    /**
     * Breadth-first expansion. Each round tries all four directions from every frontier square and
     * adds unseen squares to area; only squares not tagged notNew form the next frontier. It
     * recurses until i rounds are done or the frontier is empty. On the first call area and
     * advance are the same list, but max is read once, so squares added in that round are not
     * walked in it.
     */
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

    /**
     * Returns '' when a wall blocks or the target starts with 8, 9, a, d, R or W. It returns
     * 'notNew,x,y' for targets starting 1, 5, 6, E or S, which are reachable but not expanded
     * from, and 'x,y' otherwise. The wall test goes through getWall, which reads the cached
     * Dfloor.
     */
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

    /**
     * Picks the wall on the given side of (x,y): north is SouthWall at y+1, east WestWall at x+1,
     * south SouthWall at y, west WestWall at x. getWallShutter then decides whether it blocks.
     */
    private boolean getWall(int x, int y, int direction) { //指定座標から指定方向に壁があるか判定
        String wall = "";
        if(direction == 0) wall = SouthWall[Dfloor][x][heightCheck(y + 1)];
        else if(direction == 1) wall = WestWall[Dfloor][widthCheck(x + 1)][y];
        else if(direction == 2) wall = SouthWall[Dfloor][x][y];
        else if(direction == 3) wall = WestWall[Dfloor][x][y];
        return getWallShutter(wall, direction);
    }

    /**
     * true means blocked. A '1' or '2' wall blocks only while its flag (0 when no number is given)
     * is true in the wallFlag table, and always when the number lies outside 0..511. '3', '4' and
     * '6' always block. '5' blocks unless its stored compass direction equals the direction of
     * travel, and anything else is open.
     */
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

    /**
     * Applies one action, then reacts to the square the party ends on. The actions are: 'advance',
     * 'advanceLeft' or 'advanceRight' (optionally suffixed 'NoReturn') step one square,
     * 'rightTurn' and 'leftTurn' turn, 'none' re-evaluates the current square, and 'slidFloor'
     * continues a slide. At the end it either runs annihilateProcessing or redraws, and on plain
     * squares it rolls an encounter.
     */
    public void move(final String action) {
        MainPanel panel = Gm.FRAME.MP;
        final int[] warpPoint = new int[2];
        int cutFlag = 0;
        Mode = "dungeon";
        partyLocation();
        // After an inter-dungeon move, the first re-evaluation switches to the new floor's music.
        if (action.equals("none") && OtherDungeon) {
            OtherDungeon = false;
            musicChangeFloor(Pt, Gm.PARTY[Pt].getValue("floor"));
        } else if (action.indexOf("advance") > -1) {
            // Any advance, strafes included, flips WalkFlag and moves vision one step toward zero
            // while its magnitude is at most 1000; values such as -1002 or 1001 are left alone.
            // Example: vision 3 becomes 2, and -5 becomes -4.
            panel.WalkFlag = !panel.WalkFlag;
            PreX = Dx;
            PreY = Dy;
            if (Dvision > 0 && Dvision <= 1000) {
                Gm.PARTY[Pt].setValue("vision", Dvision - 1);
            } else if (Dvision < 0 && Dvision >= -1000) {
                Gm.PARTY[Pt].setValue("vision", Dvision + 1);
            }
            // Reaching 0 clears the party's light and viewDarkZone flags. A floor marked in Light
            // then puts vision back at -1002.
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
        // The pattern matches only 'advance' or 'advanceNoReturn'. Facing 0 adds one to y, 1 adds
        // one to x, 2 subtracts one from y and 3 subtracts one from x; the result is then wrapped.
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
            // NoReturn makes the previous square equal the new one, so a later sliding floor finds
            // no side the party came from.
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
        // Refreshes the cache after the move and checks whether the party is already wiped out
        // before looking at the square.
        partyLocation();
        Annihilate = Gm.PARTY[Pt].annihilateCheck();
        final String Gp = Space[Dfloor][Dx][Dy];
        if (Gp.charAt(0) != 'E') {
            EventWarp = false;
        }
        // true means some member's alignment or sex is listed in the floor's limit. The message
        // names the listed alignments, then after '<br>' the listed sexes, and ReturnDungeon makes
        // the next key send the party to the surface. Example: limit '02,1' names alignments 0 and
        // 2, then sex 1.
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
            // A warp square reached by a slide moves the party to its target and re-evaluates
            // there.
            if (Gp.charAt(0) == 'W' && action.equals("slidFloor")) {
                final int[] warp = warpPoint(Gp);
                PreX = (byte)warp[0];
                PreY = (byte)warp[1];
                Gm.PARTY[Pt].setValue("x", warp[0]);
                Gm.PARTY[Pt].setValue("y", warp[1]);
                move("none");
                return;
            }
            // On a square starting '1', positive vision drops to 0, or to -1002 on a floor marked
            // in Light. Spell effects are checked with code 2, and the DARK_ZONE line is shown
            // unless viewDarkZone is still set.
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
                // A third character of '2' selects the falling-rock message, and any other selects
                // the pit message. Flying with effect '1' avoids pits but never rocks.
                if (Gp.charAt(2) == '2') {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("FALLING_ROCKS"));
                } else {
                    panel.set("aLine", Gm.DEFAULT_MESAGE.get("PIT"));
                }
                if (Gp.charAt(2) != '2' && Gm.PARTY[Pt].getValue("flying") != 0 && Gm.PARTY[Pt].getValueStr("flyingEffect").indexOf("1") > -1) {
                    panel.set("textTop", Gm.DEFAULT_MESAGE.get("FLYING_AIR") + "<>center<>7<>-1");
                } else {
                    // Fields 2 and 3 replace 'trap.lv' in the evasion and damage formulas. Each
                    // member with state 3 or less whose evasion chance is below a 1..100 roll
                    // loses the computed damage. Example: evasion 30 against a roll of 45 takes
                    // damage.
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
                    // If the pit wiped out the party, a chute to the same square is queued, so the
                    // next key runs the annihilation after the hit is shown.
                    if (Annihilate) {
                        NextFloor = Dfloor;
                        NextX = Dx;
                        NextY = Dy;
                        Gm.EH.setFlag("chute", true);
                        Gm.EH.setFlag("keyNot", true);
                    }
                }
            } else if (Gp.charAt(0) == '7' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                // '7<>text<>align' squares show their text as a through-message; empty text or
                // 'none' shows nothing.
                final String[] GPs = Gp.split("<>");
                if (!GPs[1].equals("") && !GPs[1].equals("none")) {
                    panel.clear("aLine");
                    panel.messageLineSet(0, "none");
                    panel.setValueStr("messageAlign", GPs[2]);
                    panel.set("throughMessage", Gm.replaceStr(Gm.textAreaOrder(GPs[1], "textAreaP_38_12_gr_" + GPs[2]), "\n", "<br>"));
                }
            } else if (Gp.charAt(0) == '8') {
                // A chute, unless flying with effect '2'. Fields 1..3 are floors down and the
                // target x and y. Example: on slot 3, '8,1,4,5' queues slot 2 at (4,5). A target
                // floor outside the slots becomes -1, which keyPress turns into a return to the
                // surface. Chutes and shafts fire on any action, turns included.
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
                // A shaft works like a chute but adds field 1 to the slot, and it is avoided by
                // flying with effect '4'.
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
                // Stairs up ask a STAIRS yes/no question. NextFloor is the current slot plus field
                // 1 with no range check here; selectAction checks it when the answer is yes.
                panel.clear("aLine");
                panel.mSelectSetYesNo("STAIRS", "dungeon");
                panel.messageLineSet(0, "none");
                panel.set("message", Gm.DEFAULT_MESAGE.get("STAIRS_UP"));
                final String[] GPs = Gp.split(",");
                NextFloor = (byte)(Dfloor + Integer.parseInt(GPs[1]));
                NextX = (byte)widthCheck(Integer.parseInt(GPs[2]));
                NextY = (byte)heightCheck(Integer.parseInt(GPs[3]));
            } else if (Gp.charAt(0) == '4' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                // Stairs down subtract field 1 and otherwise match stairs up.
                panel.clear("aLine");
                panel.mSelectSetYesNo("STAIRS", "dungeon");
                panel.messageLineSet(0, "none");
                panel.set("message", Gm.DEFAULT_MESAGE.get("STAIRS_DOWN"));
                final String[] GPs = Gp.split(",");
                NextFloor = (byte)(Dfloor - Integer.parseInt(GPs[1]));
                NextX = (byte)widthCheck(Integer.parseInt(GPs[2]));
                NextY = (byte)heightCheck(Integer.parseInt(GPs[3]));
            } else if (Gp.charAt(0) == '3' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                // '3<>floor,x,y<>...' lists elevator stops. Each listed floor is clamped to the
                // valid slots for its label, the current floor becomes the preselected row, and
                // the labels are padded to equal width. selectAction's ELEVATOR branch later
                // rereads this list by row.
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
                        // Generated labels skip zero when the dungeon goes below ground. Example
                        // with min -2: slot 1 gives -1 (underground 1), and slot 2 gives 0,
                        // shifted to ground 1.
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
                // Landing in rock ('a') or in mid-air drops every member by 99999 HP and queues a
                // chute to the current square, so the annihilation runs on the next key.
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
                // An 'R' square returns the party to the surface at once.
                Annihilate = false;
                returnGround();
                return;
            }
            else if (Gp.charAt(0) == 'S' && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor")) && !Annihilate) {
                // 'S,level[<>text<>align]' seals spells. Party spell effects are cleared, and
                // every member gets sealSpell with the level stored as a negative number. Example:
                // 'S,3' and 'S,-3' both store -3.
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
                // 'E' squares hold condition/event pairs from '<>' field 2 onward. The first
                // condition met picks its event; if that event is 'none', the search still stops.
                // The chosen event is split on '<->' into the phases kept in EventAry.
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
                    // An event square with no active event only redraws and returns, so no
                    // encounter is rolled there.
                    if (!flag) {
                        viewSet();
                        panel.paintRepaint();
                        return;
                    }
                    // EventFlag makes keyPress ignore keys until the event ends; ViewStatus
                    // records the status panel so eventOut can restore it.
                    EventFlag = true;
                    if (panel.getValueStr("partyStatus").equals("")) {
                        ViewStatus = false;
                    } else {
                        ViewStatus = true;
                    }
                    // Phase 0 is 'text<*>align'. With text, the message is shown and this method
                    // returns. Without text, eventAction runs at once, told whether the party slid
                    // onto the square.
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
                // 'd,dir,turn' squares push the party. Directions 0..3 are fixed. For 5..9, a
                // re-evaluation in place maps 5 to 4 and 6..9 to 0..3; otherwise the push
                // continues away from the previous square. Example: arriving at (3,5) from (3,4)
                // pushes north (0).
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
                        // Direction 4 picks a random side without a wall, or north when every side
                        // is walled.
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
                    // A slide takes two passes. The first stores the direction in SlidWait,
                    // redraws and raises 'slidWait'. The next call reuses SlidWait, steps, and
                    // raises 'slidFloor' and 'warp'. A wall in the way resets SlidWait and the
                    // square is treated as plain.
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
                        // A third field of "1" also turns the party to face the push direction.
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
        // The annihilation runs here unless a chute is pending, in which case keyPress runs it.
        // cutFlag skips all of this for '5' squares.
        if (Annihilate && !Gm.EH.getFlag("chute")) {
            annihilateProcessing();
        } else if (cutFlag == 0) {
            viewSet();
            // Turned-back parties, back checks, pending chutes, and stair, elevator, message, seal
            // or warp squares reached by a step or re-evaluation only redraw. Everything else
            // rolls encounterCheck, which always returns false, so a repaint follows every roll.
            if (Zone || Gm.EH.getFlag("backCheck") || Gm.EH.getFlag("chute") || (Gp.charAt(0) == '2' || Gp.charAt(0) == '3' || Gp.charAt(0) == '4' || Gp.charAt(0) == '7' || Gp.charAt(0) == 'S' || Gp.charAt(0) == 'W') && (action.startsWith("advance") || action.equals("none") || action.equals("slidFloor"))) {
                panel.paintRepaint();
            } else if (!encounterCheck()) {
                panel.paintRepaint();
            }
        }
    }

	
	/* ********************************************************************
	*  処理名     eventAction()
	*  概要       イベント条件確認
	* ********************************************************************/
	public void eventAction(boolean flag){

		// EventAry here is the '<->' phase list: [1] is 'flag<*>text<*>align', [2] the success
		// branch and [3] the failure branch. Flag '1' shows the prompt, or WILL_YOU_SEARCH when
		// the text is 'none', with a yes/no choice named eventSelect. Any other flag goes straight
		// to eventAction2 as a success, passing flag on as textClear.
		MainPanel panel = Gm.FRAME.MP;

		EventSpellFlag = false;
		String[] condition = EventAry[1].split("<\\*>");

		// イベント成功の条件
		if(condition[0].equals("1")){
			panel.clear("aLine");
			String mes;
			if(condition[1].equals("none")) mes = Gm.DEFAULT_MESAGE.get("WILL_YOU_SEARCH");
			else{
				mes = Gm.textAreaOrder(condition[1],"textArea_38_12_"+condition[2]);
				mes = Gm.replaceStr(mes,"\n","<br>");
			}
			mes = panel.strAlignFit(mes,condition[2],39);
			panel.set("text",mes + "<>center<>1<>-1");
			
			// YES NOを表示
			String yesNo[] = {Gm.DEFAULT_MESAGE.get("YES"),Gm.DEFAULT_MESAGE.get("NO")};
			String s[] = mes.split("<br>");
			// The yes/no rows are placed below the prompt by counting its '<br>' lines.
			panel.selectSet("dungeon",yesNo,0,0,3+s.length,0,"200");

			panel.set("select","eventSelect");
			panel.paintRepaint();
		}else eventAction2(true,flag);
	}      
		
	
	
	/* ********************************************************************
	*  処理名     eventAction2()
	*  概要       イベントデータフェイズ２
	* ********************************************************************/
	public void eventAction2(boolean flag , boolean textClear){

		// Takes branch [2] on success or [3] on failure, and 'none' ends the event. The branch is
		// split on '<+>': [0] is the check, and [1] and [2] are its success and failure results.
		// Check 1 pays money, 2 hands over an item, 3 types a password and 4 picks a member; any
		// other value passes straight to eventAction3 as a success.
		MainPanel panel = Gm.FRAME.MP;
		JTextField txt = Gm.FRAME.TXT;

		panel.clear("textAll");
		
		if(flag){
			if(EventAry[2].equals("none")) {EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[2].split("<\\+>");
		}else{
			if(EventAry[3].equals("none")) {EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[3].split("<\\+>");
		}		

		// -1 means no member has been chosen; the gold, item and member checks set it before
		// eventAction3.
		SelMember = -1;
		String[] condition = EventAry[0].split("<\\*>");
		
		// 条件設定
		if(condition[0].equals("1")){ // お金が有るか?
			panel.clear("aLine");
			
			int mlen = Gm.PARTY[Pt].getMemberNum();
			// SortData holds the members' character numbers for the haveMoney link comments.
			SortData = new int[mlen];

			for(int s = 0; s < mlen; s++) SortData[s] = Gm.PARTY[Pt].getMember(s);
			panel.selLinkCommentSet("haveMoney",SortData);

			String s = Gm.DEFAULT_MESAGE.get("WHO_PAY");
			panel.set("text",s+"<>center<>3<>-1");
			
			Gm.PARTY[Pt].statusSet();
			panel.partySelectSet("dungeon","eventSelectGold",0);
			panel.paintRepaint();
		}else if(condition[0].equals("2")){ // アイテムを持っているか?
			panel.clear("aLine");
			
			String s = Gm.DEFAULT_MESAGE.get("WHO_HAND");
			panel.set("text",s+"<>center<>3<>-1");
						
			Gm.PARTY[Pt].statusSet();
			panel.partySelectSet("dungeon","eventSelectItem",0);
			panel.paintRepaint();
		}else if(condition[0].equals("3")){ // 合言葉をうちこむ場合
			panel.clear("aLine");
			// The text field is shown and focused; inputText receives what is typed.
			txt.setEnabled(true);
			txt.setVisible(true);
			txt.requestFocusInWindow();
			
			panel.paintRepaint();
		}else if(condition[0].equals("4")){ // キャラクターの誰かが条件を満たしているか
			panel.clear("aLine");
			String s = Gm.DEFAULT_MESAGE.get("WHO_DOES");
			panel.set("text",s+"<>center<>3<>-1");
			
			Gm.PARTY[Pt].statusSet();
			panel.partySelectSet("dungeon","eventSelectPc",0);
			panel.paintRepaint();
		}else eventAction3(true,textClear);  // 条件分岐なしでフェイズ３へ
	}
	
	/* ********************************************************************
	*  処理名     eventAction3()
	*  概要       イベントデータフェイズ３
	* ********************************************************************/
	public void eventAction3(boolean flag , boolean textClear){
		
		// Takes result [1] on success or [2] on failure, and 'none' ends the event. The result
		// splits on '<*>' into text, align, sound, flag and action. The sound plays unless it is
		// 'none' or 'sound'. With text, the message is shown and this method returns; without it,
		// eventAction4 runs at once.
		MainPanel panel = Gm.FRAME.MP;

		panel.clear("textAll");
		panel.selLinkCommentClear();
		if(!ViewStatus) panel.clear("partyStatus");
		panel.setPartySelectLine(-1);
				
		if(flag){
			if(EventAry[1].equals("none")){EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[1].split("<\\*>");
		}else{
			if(EventAry[2].equals("none")){EventFlag = false; panel.paintRepaint(); return;}
			EventAry = EventAry[2].split("<\\*>");
		}

		// EventFlag2 marks that the event has reached its result phase.
		EventFlag2 = true;

		// 効果音の指定がある場合は鳴らす
		if(!(EventAry[2].equals("none")) && !(EventAry[2].equals("sound"))) Gm.SOUND.sePlay(EventAry[2]);

		// メッセージの指定がある場合は表示する
		if(!(EventAry[0].equals("")) && !(EventAry[0].equals("none"))){
			panel.clear("aLine");
			panel.messageLineSet(0,"none");
			panel.setValueStr("messageAlign",EventAry[1]);

			String s;
			s = Gm.textAreaOrder(EventAry[0],"textAreaP_38_12_gr_"+EventAry[1]);
			panel.set("message",Gm.replaceStr(s,"\n","<br>"));
			panel.paintRepaint();
		}else eventAction4(textClear);
		
	}

	// イベント処理
	public void eventAction4(boolean flag) {
		// Final phase. The flag string runs through Gm.controlFlag with '<++>' turned into '<>',
		// unless it is 'none' or 'flag'. The event flags are cleared, and the first comma field of
		// the action picks the type. flag says whether a move may happen now; when it is false,
		// moves and returns are deferred through EventWarp and event-handler flags.
		MainPanel mp = Gm.FRAME.MP;
		mp.clear("textAll");

		// 無変更・フラグ制御以外はここでフラグを制御する
		if (!EventAry[3].equals("none") && !EventAry[3].equals("flag")) {
			Gm.controlFlag(Gm.replaceStr(EventAry[3], "<\\+\\+>", "<>"));
		}

		EventSecondTime = false;
		MessageBoard = false;
		EventFlag = false;
		EventFlag2 = false;
		String[] eventAry = EventAry[4].split(",");
		int num = Integer.parseInt(eventAry[0]);
		// Type 0: '0,true' re-evaluates the square with move('none'), and '0,false' only redraws.
		if (num == 0) {
			if (eventAry[1].equals("true")) {
				move("none");
			} else {
				mp.paintRepaint();
			}
			return;
		} else if (num == 1) {
			// アイテム拾得
			mp.clear("aLine");
			String numStr;
			// Type 1 item: '1,list,second'. An empty list or '-1' gives nothing. Otherwise 'a'
			// becomes ',' and 'b' becomes '-' before Gm.getCmNum expands the list, and one entry
			// is picked at random. Example: '3a5' becomes '3,5'.
			if (eventAry[1].matches("|-1")) {
				numStr = "-1";
			} else {
				eventAry[1] = Gm.replaceStr(eventAry[1], "a", ",");
				eventAry[1] = Gm.replaceStr(eventAry[1], "b", "-");
				eventAry[1] = Gm.getCmNum(eventAry[1]);
				String[] arr = eventAry[1].split(",");
				int num1 = Gm.dice(1, arr.length) - 1;
				numStr = arr[num1];
			}
			int itemNum = Integer.parseInt(numStr);
			if (itemNum >= 0) {
				// アイテム数値に変換
				itemNum = Gm.itemNumCheck(itemNum);
				// Items whose DECIDED is 1 are always known, those with 0 follow Gm.ITEM_DECIDED,
				// and any other value stays unknown.
				int decided = 0;
				if (Gm.ITEM[itemNum].DECIDED == 0) {
					if (Gm.ITEM_DECIDED) {
						decided = 1;
					} else {
						decided = 0;
					}
				} else if (Gm.ITEM[itemNum].DECIDED == 1) {
					decided = 1;
				}
				// アイテムを持ち物に入れる
				int put = Gm.PARTY[Pt].putItem(itemNum, decided);
				if (put > -1) {
					// 入手アイテムチェック
					Gm.PARTY[Pt].check();
					if (decided == 1) {
						Gm.setValueBoolean("itemFlag", itemNum, true);
					}
					String strM = Gm.DEFAULT_MESAGE.get("FOUND_ITEM");
					num = Gm.PARTY[Pt].getMember(put);
					String name = Gm.PC[num].getName();
					strM = Gm.replaceStr(strM, "\\[name\\]", name);
					String item;
					if (decided == 1) {
						item = Gm.ITEM[itemNum].NAME;
					} else {
						item = Gm.ITEM[itemNum].NAME_UNDECIDED;
					}
					strM = Gm.replaceStr(strM, "\\[item\\]", item);
					strM = mp.strAlignFit(strM, "left", 39);
					mp.set("text", strM + "<>center<>1<>-1");
					// The key wait ends through eventOut, which also decides whether the square is
					// re-evaluated.
					mp.set("keyInputWait", "dungeon<>eventOut,0,0,0");
				} else {
					String strM = Gm.DEFAULT_MESAGE.get("CANNOT_CARRY_MORE");
					strM = mp.strAlignFit(strM, "center", 39);
					mp.set("text", strM + "<>center<>1<>-1");
					mp.set("keyInputWait", "dungeon<>eventOut,0,0,0");
				}
				if (eventAry[2].equals("true")) {
					EventSecondTime = true;
				}
				mp.paintRepaint();
			} else {
				if (eventAry[2].equals("true")) {
					move("none");
				} else {
					mp.paintRepaint();
				}
			}
			return;
		} else if (num == 2) {
			// 移動イベント
			mp.clear("aLine");
			// Type 2 move: '2,floor,x,y'. Moving to another valid floor resets vision as the
			// STAIRS branch of selectAction does, ends floor-bound spell effects and clears the
			// room flags. The party is parked on floor -1 while the floor flag, image and music
			// change.
			int floor = Integer.parseInt(eventAry[1]);
			int x = Integer.parseInt(eventAry[2]);
			int y = Integer.parseInt(eventAry[3]);
			boolean floorMove = false;
			if (Gm.PARTY[Pt].getValue("floor") != floor && floor >= 0
					&& floor < FloorMinMax[2]) {
				floorMove = true;
				if (Dvision == 1001 || Dvision == -1001) {
					Gm.PARTY[Pt].setValue("vision", 0);
					Gm.PARTY[Pt].setValueBoolean("light", false);
					Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
					if (Light[floor]) {
						Gm.PARTY[Pt].setValue("vision", -1002);
					}
				} else if (Dvision == 0 && Light[floor]) {
					Gm.PARTY[Pt].setValue("vision", -1002);
				} else if (Dvision == -1002
						&& !Gm.PARTY[Pt].getValueBoolean("light")
						&& !Light[floor]) {
					Gm.PARTY[Pt].setValue("vision", 0);
				}
				Gm.PARTY[Pt].spellEffectEndCheck(1);
				checkedMonsterRoomClear(false);
				Gm.PARTY[Pt].setValue("floor", -1);
				Gm.controlFlag(Flag[floor]);
				String dungeonImage = Gm.DUNGEON.getValueStr("dungeonImage",
						floor);
				mp.setDungeonImage(dungeonImage);
				musicChangeFloor(Pt, floor);
			}
			// fMin is the displayed floor number of the target: slot plus min, plus one at or
			// above ground when the dungeon goes below. Example: min -3 and slot 4 give 1, shifted
			// to 2.
			int fMin = floor + FloorMinMax[0];
			if (fMin > -1 && FloorMinMax[0] < 0) {
				fMin++;
			}
			// A target outside the map ejects the party. It is placed at (0,0) on slot 0, and that
			// square of this copy becomes 'mid-air' above displayed floor 1, or 'a' otherwise.
			// warpOut's move('none') then treats it as a fatal landing.
			if (x < 0 || x >= Width || y < 0 || y >= Height || floor < 0
					|| floor >= FloorMinMax[2]) {
				// ダンジョン脱出
				Gm.PARTY[Pt].setValue("floor", 0);
				Gm.PARTY[Pt].setValue("x", 0);
				Gm.PARTY[Pt].setValue("y", 0);
				if (fMin > 1) {
					Space[0][0][0] = "mid-air";
				} else {
					Space[0][0][0] = "a";
				}
				warpOut();
				return;
			}
			// 移動
			Gm.PARTY[Pt].setValue("floor", floor);
			Gm.PARTY[Pt].setValue("x", x);
			Gm.PARTY[Pt].setValue("y", y);
			PreX = (byte) x;
			PreY = (byte) y;
			// Moving to another floor saves the game when SAVE_FLOOR_MOVED is set.
			if (floorMove && Gm.SAVE_FLOOR_MOVED)
				Gm.save("The floor is moved");
			// With an event warp pending, the square is marked explored and re-evaluated now.
			// Otherwise flag true moves at once, and false sets EventWarp and raises 'warp' and
			// 'keyNot'.
			if (EventWarp) {
				partyLocation();
				pointCheck("none");
				move("none");
			} else {
				if (flag) {
					move("none");
				} else {
					EventWarp = true;
					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				}
			}
			return;
		} else if (num == 3) {
			// 地上に戻る
			mp.clear("aLine");
			// Type 3 returns to the surface, directly when flag is true or through the
			// 'returnDungeon' flag when it is false.
			Mode = "";
			if (flag) {
				returnGround();
			} else {
				Gm.EH.setFlag("returnDungeon", true);
				Gm.EH.setFlag("warp", true);
				Gm.EH.setFlag("keyNot", true);
			}
			return;
		} else if (num == 4) {
			// 戦闘イベント
			mp.clear("aLine");
			// Type 4 battle. Monster and friend lists use the same 'a'/'b' encoding as items, and
			// one entry is picked. Friend '-1' means none with rate 100 and '-2' none with rate 0,
			// as in encounterCheck. Fields 4, 6 and 7 ('none' becomes empty) are joined with 'c'
			// into the last encounter argument.
			if (!eventAry[1].matches("|-1")) {
				eventAry[1] = Gm.replaceStr(eventAry[1], "a", ",");
				eventAry[1] = Gm.replaceStr(eventAry[1], "b", "-");
				eventAry[1] = Gm.getCmNum(eventAry[1]);
				String[] arr = eventAry[1].split(",");
				System.out.println(eventAry[1]);
				int num1 = Gm.dice(1, arr.length) - 1;
				eventAry[1] = arr[num1];
			}
			int getNum = 0;
			if (eventAry[2].equals("-1")) {
				getNum = 100;
				eventAry[2] = "";
			} else if (eventAry[2].equals("-2")) {
				getNum = 0;
				eventAry[2] = "";
			} else if (!eventAry[2].equals("")) {
				eventAry[2] = Gm.replaceStr(eventAry[2], "a", ",");
				eventAry[2] = Gm.replaceStr(eventAry[2], "b", "-");
				eventAry[2] = Gm.getCmNum(eventAry[2]);
				String[] arr = eventAry[2].split(",");
				System.out.println(eventAry[2]);
				int num1 = Gm.dice(1, arr.length) - 1;
				eventAry[2] = arr[num1];
			}
			if (eventAry[4].equals("none")) {
				eventAry[4] = "";
			}
			StringBuffer ds = new StringBuffer(eventAry[4]);
			if (eventAry[5].equals("true")) {
				EventSecondTime = true;
			}
			ds.append("c");
			if (eventAry[6].equals("none")) {
				eventAry[6] = "";
			}
			ds.append(eventAry[6]);
			ds.append("c");
			if (eventAry[7].equals("none")) {
				eventAry[7] = "";
			}
			ds.append(eventAry[7]);
			// The encounter runs between setStopKey('Encounter') and clearStopKey.
			Gm.EH.setStopKey("Encounter");
			Gm.BATTLE.encounter(eventAry[1], eventAry[2], String.valueOf(
					getNum).toString(), NoFriendship[Dfloor], false,
					BattleMusic[Dfloor], eventAry[3], ds.toString());
			Gm.EH.clearStopKey();
		} else if (num == 5) {
			// 呪文発動
			EventSpellFlag = true;
			// Type 5 spell: '5,spell,target,rate,second'. '<1>', '<2>' and '<3>' in the spell text
			// become '<->', '<+>' and '<*>'. 'trap.lv' is replaced by the first field of this
			// floor's boxTrap value.
			eventAry[1] = Gm.replaceStr(eventAry[1], "<1>", "<->");
			eventAry[1] = Gm.replaceStr(eventAry[1], "<2>", "<\\+>");
			eventAry[1] = Gm.replaceStr(eventAry[1], "<3>", "<\\*>");
			eventAry[1] = Gm.spellEffectReplace(eventAry[1], 4);
			int boxTrapLevel = Integer.parseInt(Gm.DUNGEON.getValueStr(
					"boxTrap", Dfloor).split("<>")[0]);
			eventAry[1] = Gm.replaceStr(eventAry[1], "trap\\.lv", String
					.valueOf(boxTrapLevel));
			String str = "";
			// Target '0' casts once for the party. A 'level<->' prefix is dropped, a three-part
			// '<+>' list uses its middle part, and the first member's rate is rolled. With several
			// '<*>' options, one of those after the first is picked at random.
			if (eventAry[2].equals("0")) {
				// パーティ全員に対する呪文
				String[] parts = eventAry[1].split("<->");
				if (parts.length == 2) {
					str = parts[1];
				} else {
					str = parts[0];
				}
				String[] arr = str.split("<\\+>");
				String[] arr2;
				if (arr.length == 3) {
					arr2 = arr[1].split("<\\*>");
				} else {
					arr2 = arr[0].split("<\\*>");
				}
				int num1 = Gm.PARTY[Pt].getMember(0);
				if (Gm.pcCalculation(eventAry[3], num1) >= Gm.dice(1, 100)) {
					if (arr2.length == 1) {
						str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, -1, -1, -1,
								arr2[0]);
					} else {
						int num2 = Gm.dice(1, arr2.length - 1);
						str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, -1, -1, -1,
								arr2[num2]);
					}
				}
			} else {
				// Other targets roll for each member, or only SelMember when the target is '2' and
				// a member was chosen. Members below the 'level<->' level get '0,0'. A three-part
				// '<+>' list is indexed by alignment and a four-part one by sex.
				int initMember = -1;
				int endMember = -1;
				if (eventAry[2].equals("2") && SelMember > -1) {
					initMember = SelMember;
					endMember = initMember + 1;
				} else {
					initMember = 0;
					endMember = Gm.PARTY[Pt].getMemberNum();
				}
				for (int i = initMember; i < endMember; i++) {
					// 判定処理
					int num2 = Gm.PARTY[Pt].getMember(i);
					int per = Gm.pcCalculation(eventAry[3], num2);
					String[] pc = eventAry[1].split("<->");
					if (pc.length == 2) {
						int lv = Integer.parseInt(pc[0]);
						if (Gm.PC[num2].getValue("level") < lv) {
							pc = "0,0".split("<->");
						} else {
							pc = pc[1].split("<->");
						}
					}
					String[] arr = pc[0].split("<\\+>");
					String[] arr2;
					if (arr.length == 3) {
						arr2 = arr[Gm.PC[num2].getValue("alignment")].split("<\\*>");
					} else if (arr.length == 4) {
						arr2 = arr[Gm.PC[num2].getValue("sex")].split("<\\*>");
					} else {
						arr2 = arr[0].split("<\\*>");
					}
					// 呪文発動
					if (per >= Gm.dice(1, 100)) {
						if (arr2.length == 1) {
							str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, num2, i,
									-1, arr2[0]);
						} else {
							int num3 = Gm.dice(1, arr2.length - 1);
							str = Gm.SPELL_EF.spellEffect(1, 0, 0, 4, num2, i,
									-1, arr2[num3]);
						}
					}
				}
			}
			// A 'coordinateTeleport' result reads 'tag,dungeon,floor,x,y'. The dungeon is clamped
			// to 0..DUNGEON_MAX-1 and loaded with mapRead when it differs, then the party is
			// placed as in event type 2.
			if (str.indexOf("coordinateTeleport") > -1) {
				EventSpellFlag = false;
				String[] workstr = str.split(",");
				mp.clear("aLine");
				int nextFloor = Integer.parseInt(workstr[2]);
				int x = Integer.parseInt(workstr[3]);
				int y = Integer.parseInt(workstr[4]);
				int nd = Integer.parseInt(workstr[1]);
				boolean dungeonChange = false;
				boolean floorMove = false;
				if (nd >= Gm.DUNGEON_MAX) {
					nd = Gm.DUNGEON_MAX - 1;
				}
				if (nd < 0) {
					nd = 0;
				}
				if (Gm.PARTY[Pt].getValue("dungeonNumber") != nd) {
					// ダンジョン移動準備
					dungeonChange = true;
					Gm.SOUND.bgmStop();
					mapRead(nd);
					setDungeonNumber(nd, Pt);
					if (nextFloor >= 0 && nextFloor < FloorMinMax[2]) {
						floorMove = true;
					}
				} else if (Gm.PARTY[Pt].getValue("floor") != nextFloor
						&& nextFloor >= 0 && nextFloor < FloorMinMax[2]) {
					floorMove = true;
				}
				if (floorMove) {
					// 移動準備
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[nextFloor]) {
							Gm.PARTY[Pt].setValue("vision", -1002);
						}
					} else if (Dvision == 0 && Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == -1002
							&& !Gm.PARTY[Pt].getValueBoolean("light")
							&& !Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}
					Gm.PARTY[Pt].spellEffectEndCheck(1);
					checkedMonsterRoomClear(false);
					Gm.PARTY[Pt].setValue("floor", -1);
					// A dungeon change also runs the new dungeon's start flag. Music switches here
					// only within the same dungeon; after a change, OtherDungeon or the deferred
					// warp branch below starts it.
					if (dungeonChange) {
						Gm.controlFlag(StartFlag);
					}
					Gm.controlFlag(Flag[nextFloor]);
					String dungeonImage = Gm.DUNGEON.getValueStr(
							"dungeonImage", nextFloor);
					mp.setDungeonImage(dungeonImage);
					if (dungeonChange == false) {
						// BGM変更
						musicChangeFloor(Pt, nextFloor);
					}
				}
				int fMin = nextFloor + FloorMinMax[0];
				if (fMin > -1 && FloorMinMax[0] < 0) {
					fMin++;
				}
				if (x < 0 || x >= Width || y < 0 || y >= Height
						|| nextFloor < 0 || nextFloor >= FloorMinMax[2]) {
					// ダンジョン脱出
					Gm.PARTY[Pt].setValue("floor", 0);
					Gm.PARTY[Pt].setValue("x", 0);
					Gm.PARTY[Pt].setValue("y", 0);
					if (fMin > 1) {
						Space[0][0][0] = "mid-air";
					} else {
						Space[0][0][0] = "a";
					}
					warpOut();
					return;
				}
				// 移動
				if (dungeonChange) {
					OtherDungeon = true;
				}
				Gm.PARTY[Pt].setValue("floor", nextFloor);
				Gm.PARTY[Pt].setValue("x", x);
				Gm.PARTY[Pt].setValue("y", y);
				PreX = (byte) x;
				PreY = (byte) y;
				if (floorMove && Gm.SAVE_FLOOR_MOVED)
					Gm.save("The floor is moved");
				if (EventWarp) {
					partyLocation();
					pointCheck("none");
					move("none");
				} else {
					if (flag) {
						move("none");
					} else {
						// When deferring and 'warp' is already raised, the dungeon music starts
						// now.
						if (Gm.EH.getFlag("warp")) {
							Gm.SOUND.bgmPlay(getDungeonMusic());
						}
						EventWarp = true;
						Gm.EH.setFlag("warp", true);
						Gm.EH.setFlag("keyNot", true);
					}
				}
			} else {
				if (eventAry[4].equals("true")) {
					EventSecondTime = true;
				}
				if (!mp.getValueStr("partyStatus").equals("")) {
					Gm.PARTY[Pt].statusSet();
				}
				// メッセージ表示
				if (str.equals("message")) {
					mp.clear("aLine");
					KeyStop = true;
					str = mp.changeLine(Gm.SPELL_EF.MessageStack.get(0), 52, 5,
							"left");
					str = Gm.replaceStr(str, "<p>", "<br>");
					String[] workstr = str.split("<br>");
					if (workstr.length > 5) {
						StringBuffer sb = new StringBuffer();
						for (int i = 0; i < 5; i++) {
							if (i > 0) {
								sb.append("<br>");
							}
							sb.append(workstr[i]);
						}
						str = sb.toString();
					}
					Gm.SPELL_EF.MessageStack.remove(0);
					str += "<>center<>5<>-1";
					mp.set("textTop", str);
					Gm.EH.setFlag("keyNot", true);
					mp.paintRepaint();
				} else if (!str.matches("map|search")) {
					selectAction("eventOut,0,0,0");
				}
			}
			return;
		} else if (num == 6) {
			// メッセージ表示
			boolean keyKeep = false;
			// Type 6 message: '6,list,second'. The list splits on '</>' into a lead field and
			// triples of condition, text and align. The first triple whose condition holds and
			// whose text is neither empty nor 'none' is shown, with '<1>' turned into ','. If
			// nothing is shown, the event ends at once.
			String[] sound = eventAry[1].split("</>");
			for (int i = 1, len = sound.length; i < len; i += 3) {
				if (!Gm.conditionCheck(sound[i], Pt))
					continue;
				if (sound[i + 1].equals("") || sound[i + 1].equals("none"))
					continue;
				mp.clear("aLine");
				keyKeep = true;
				sound[i + 1] = Gm.replaceStr(sound[i + 1], "<1>", ",");
				mp.messageLineSet(0, "none");
				mp.setValueStr("messageAlign", sound[i + 2]);
				mp.set("message", Gm.replaceStr(Gm.textAreaOrder(sound[i + 1],
						"textAreaP_38_12_gr_" + sound[i + 2]), "\n", "<br>"));
				break;
			}
			// Message events set both second-time flags, so the next exit re-evaluates the square.
			if (eventAry[2].equals("true")) {
				EventSecondTime = true;
				MessageBoard = true;
			}
			if (keyKeep) {
				mp.paintRepaint();
			} else {
				selectAction("eventOut,0,0,0");
			}
			return;
		} else if (num == 7) {
			// 他のダンジョンへ移動
			mp.clear("aLine");
			// Type 7: '7,floor,x,y,dungeon', with the dungeon clamped to the valid range. If the
			// party is already in that dungeon nothing moves and the screen is only redrawn. The
			// room flags need no clearing here because mapRead has just recreated them.
			int nextFloor = Integer.parseInt(eventAry[1]);
			int x = Integer.parseInt(eventAry[2]);
			int y = Integer.parseInt(eventAry[3]);
			int nextDungeon = Integer.parseInt(eventAry[4]);
			if (nextDungeon >= Gm.DUNGEON_MAX) {
				nextDungeon = Gm.DUNGEON_MAX - 1;
			}
			if (nextDungeon < 0) {
				nextDungeon = 0;
			}
			if (Gm.PARTY[Pt].getValue("dungeonNumber") != nextDungeon) {
				// ダンジョン移動準備
				Gm.SOUND.bgmStop();
				mapRead(nextDungeon);
				setDungeonNumber(nextDungeon, Pt);
				if (nextFloor >= 0 && nextFloor < FloorMinMax[2]) {
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[nextFloor]) {
							Gm.PARTY[Pt].setValue("vision", -1002);
						}
					} else if (Dvision == 0 && Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == -1002
							&& !Gm.PARTY[Pt].getValueBoolean("light")
							&& !Light[nextFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}
					Gm.PARTY[Pt].spellEffectEndCheck(1);
					Gm.PARTY[Pt].setValue("floor", -1);
					Gm.controlFlag(StartFlag);
					Gm.controlFlag(Flag[nextFloor]);
					String dungeonImage = Gm.DUNGEON.getValueStr(
							"dungeonImage", nextFloor);
					mp.setDungeonImage(dungeonImage);
				}
				int fMin = nextFloor + FloorMinMax[0];
				if (fMin > -1 && FloorMinMax[0] < 0) {
					fMin++;
				}
				if (x < 0 || x >= Width || y < 0 || y >= Height
						|| nextFloor < 0 || nextFloor >= FloorMinMax[2]) {
					// ダンジョン脱出
					Gm.PARTY[Pt].setValue("floor", 0);
					Gm.PARTY[Pt].setValue("x", 0);
					Gm.PARTY[Pt].setValue("y", 0);
					if (fMin > 1) {
						Space[0][0][0] = "mid-air";
					} else {
						Space[0][0][0] = "a";
					}
					warpOut();
					return;
				}
				// 移動
				OtherDungeon = true;
				Gm.PARTY[Pt].setValue("floor", nextFloor);
				Gm.PARTY[Pt].setValue("x", x);
				Gm.PARTY[Pt].setValue("y", y);
				PreX = (byte) x;
				PreY = (byte) y;
				if (Gm.SAVE_FLOOR_MOVED)
					Gm.save("The floor is moved");
				if (EventWarp) {
					partyLocation();
					pointCheck("none");
					move("none");
				} else {
					if (flag) {
						move("none");
					} else {
						if (Gm.EH.getFlag("warp")) {
							Gm.SOUND.bgmPlay(getDungeonMusic());
						}
						EventWarp = true;
						Gm.EH.setFlag("warp", true);
						Gm.EH.setFlag("keyNot", true);
					}
				}
				return;
			}
			mp.paintRepaint();
			return;
		} else if (num == 8) {
			// ガラクタ拾得
			mp.clear("aLine");
			// Type 8 junk: '8,list,pick,second'. The list holds '</>'-separated dungeon numbers.
			// Every stored junk entry 'dungeon,item' from a listed dungeon becomes a candidate
			// 'index,item'; drops in campInspectItemUse add these entries.
			String str = "";
			String[] garbage = eventAry[1].split("</>");
			num = garbage.length;
			ArrayList<String> itemList = new ArrayList<String>();
			int ini = Gm.getSizeGarbageItem();
			for (int i = 0; i < ini; i++) {
				String[] garbageItem = Gm.getGarbageItem(i).split(",");
				for (int i2 = 0; i2 < num; i2++) {
					if (!garbage[i2].equals(garbageItem[0]))
						continue;
					itemList.add(String.valueOf(i) + ("," + garbageItem[1]));
				}
			}
			if (itemList.size() == 0) {
				str = Gm.DEFAULT_MESAGE.get("FOUND_NOT");
				str = mp.strAlignFit(str, "center", 39);
			} else {
				// ガラクタ取得
				int get = Integer.parseInt(eventAry[2]);
				if (get == 0) {
					get = itemList.size() - 1;
					str = itemList.get(get);
				} else if (get == 1) {
					get = 0;
					str = itemList.get(get);
				} else {
					get = itemList.size();
					get = Gm.dice(1, get);
					str = itemList.get(get - 1);
				}
				// アイテムを持ち物に入れる
				if (Gm.PARTY[Pt].getItemSpaceNum() > 0) {
					String[] itemStr = str.split(",");
					Gm.removeGarbageItem(Integer.parseInt(itemStr[0]));
					// アイテム数値に変換
					int item = Integer.parseInt(itemStr[1]);
					item = Gm.itemNumCheck(item);
					int decided = 0;
					if (Gm.ITEM[item].DECIDED == 0) {
						if (Gm.ITEM_DECIDED) {
							decided = 1;
						}
					} else if (Gm.ITEM[item].DECIDED == 1) {
						decided = 1;
					}
					// アイテムを持ち物に入れる
					int put = Gm.PARTY[Pt].putItem(item, decided);
					if (decided == 1) {
						Gm.setValueBoolean("itemFlag", item, true);
					}
					String strM = Gm.DEFAULT_MESAGE.get("FOUND_ITEM");
					num = Gm.PARTY[Pt].getMember(put);
					String name = Gm.PC[num].getName();
					strM = Gm.replaceStr(strM, "\\[name\\]", name);
					String itemName;
					if (decided == 1) {
						itemName = Gm.ITEM[item].NAME;
					} else {
						itemName = Gm.ITEM[item].NAME_UNDECIDED;
					}
					strM = Gm.replaceStr(strM, "\\[item\\]", itemName);
					str = mp.strAlignFit(strM, "left", 39);
				} else {
					str = Gm.DEFAULT_MESAGE.get("CANNOT_CARRY_MORE");
					str = mp.strAlignFit(str, "center", 39);
				}
			}
			// イベント2度目フラグ
			if (eventAry[3].equals("true")) {
				EventSecondTime = true;
			}
			mp.set("text", str + "<>center<>1<>-1");
			mp.set("keyInputWait", "dungeon<>eventOut,0,0,0");
			mp.paintRepaint();
			return;
		} else if (num == 9) {
			// パーティにキャラを入れる
			eventAry[2] = Gm.replaceStr(eventAry[2], "addPc\\[([0-9]+)\\]",
					"$1");
			eventAry[2] = Gm.replaceStr(eventAry[2], "\\.", ",");
			eventAry[2] = Gm.replaceStr(eventAry[2], "-", "<>");
			String[] workstr = eventAry[2].split("<>", -1);
			num = workstr.length;
			boolean getPc = false;
			int num2 = -1;
			int areaD = -1;
			int areaF = -1;
			int areaX = -1;
			int areaY = -1;
			int set = Integer.parseInt(eventAry[1]);
			// Set 2 puts the characters into a new party at area 'dungeon.floor.x.y'. Each part
			// that is empty, absent or out of range is chosen at random, and the facing is random
			// too. The floor count is computed as in mapRead.
			if (set == 2) {
				num2 = Gm.checkActiveParty();
				if (eventAry.length > 4) {
					String[] arr = eventAry[4].split("\\.", -1);
					if (arr.length > 0 && !arr[0].equals(""))
						areaD = Integer.parseInt(arr[0]);
					if (arr.length > 1 && !arr[1].equals(""))
						areaF = Integer.parseInt(arr[1]);
					if (arr.length > 2 && !arr[2].equals(""))
						areaX = Integer.parseInt(arr[2]);
					if (arr.length > 3 && !arr[3].equals(""))
						areaY = Integer.parseInt(arr[3]);
				}
				if (areaD >= Gm.DUNGEON_MAX) {
					areaD = -1;
				}
				if (areaD < 0) {
					areaD = Gm.dice(1, Gm.DUNGEON_MAX) - 1;
				}
				int floor = Gm.Dd.FloorMinMax[areaD][1]
						- Gm.Dd.FloorMinMax[areaD][0];
				floor++;
				if (Gm.Dd.FloorMinMax[areaD][0] < 0
						&& Gm.Dd.FloorMinMax[areaD][1] > 0) {
					floor--;
				}
				if (areaF >= floor) {
					areaF = -1;
				}
				if (areaF < 0) {
					areaF = Gm.dice(1, floor) - 1;
				}
				if (areaX >= Gm.Dd.Width[areaD]) {
					areaX = -1;
				}
				if (areaX < 0) {
					areaX = Gm.dice(1, Gm.Dd.Width[areaD]) - 1;
				}
				if (areaY >= Gm.Dd.Height[areaD]) {
					areaY = -1;
				}
				if (areaY < 0) {
					areaY = Gm.dice(1, Gm.Dd.Height[areaD]) - 1;
				}
				Gm.PARTY[num2].setValue("dungeonNumber", areaD);
				Gm.PARTY[num2].setValue("floor", areaF);
				Gm.PARTY[num2].setValue("x", areaX);
				Gm.PARTY[num2].setValue("y", areaY);
				int directionC = Gm.dice(1, 4) - 1;
				Gm.PARTY[num2].setValue("direction", directionC);
			}
			num = workstr.length;
			// Adding stops once the roster reaches PC_ENTRY_MAX.
			for (int i = 0; i < num && Gm.getPcMax() < Gm.PC_ENTRY_MAX; i++) {
				if (workstr[i].equals("")) {
					continue;
				}
				String[] workstr2 = workstr[i].split(",", -1);
				int firstPc = Integer.parseInt(workstr2[0]);
				int state = 0;
				int damage = 0;
				if (workstr2.length > 1) {
					// A state above 6 becomes 0, and a state above 3 also takes 99999 HP.
					state = Integer.parseInt(workstr2[1]);
					if (state > 6)
						state = 0;
				}
				if (workstr2.length > 2) {
					damage = Integer.parseInt(workstr2[2]);
					// Damage of 100000 or more is a percentage of maximum HP: 100000+p becomes -p,
					// later turned into ceil(hpMax * p / 100). Example: 100025 on hpMax 41 gives
					// ceil(10.25) = 11. Damage is stored as poison only for set 0 or 2 and state
					// below 4.
					if (damage >= 100000) {
						damage = (damage - 100000) * -1;
					}
				}
				if (firstPc < Gm.FIRST_PC.length) {
					int num3 = Gm.getPcNum(Gm.getPcMax());
					Gm.firstPcSet2(Gm.FIRST_PC[firstPc], num3);
					if (state > 3) {
						Gm.PC[num3].hpPlus(-99999);
					}
					// Stateをセットする
					Gm.PC[num3].setValue("state", state);
					// Partyが満員ならPartyに加えない
					if (set == 0
							&& Gm.PARTY_MEMBER_MAX
									- Gm.PARTY[Pt].getMemberNum() < 1)
						set = 1;
					// Stateが4以上はDamageをセットしない
					if (set != 1 && state < 4) {
						if (damage < 0) {
							double par = damage * -1 / 100d;
							double dam = Gm.PC[num3].getValue("hpMax") * par;
							damage = (int) Math.ceil(dam);
						}
						if (damage > 0) {
							Gm.PC[num3].setValue("poison", damage);
							Gm.PC[num3].check();
						}
					}
					// Partyに追加
					if (set == 0) {
						Gm.PARTY[Pt].addMember(num3);
						getPc = true;
					} else if (set == 2) {
						// When the new party fills, it is closed with check(), and another party
						// is opened at the same area with a new random facing.
						if (Gm.PARTY[num2].getMemberNum() >= Gm.PARTY_MEMBER_MAX) {
							Gm.PARTY[num2].check();
							num2 = Gm.checkActiveParty();
							Gm.PARTY[num2].setValue("dungeonNumber", areaD);
							Gm.PARTY[num2].setValue("floor", areaF);
							Gm.PARTY[num2].setValue("x", areaX);
							Gm.PARTY[num2].setValue("y", areaY);
							int directionC = Gm.dice(1, 4) - 1;
							Gm.PARTY[num2].setValue("direction", directionC);
						}
						Gm.PARTY[num2].addMember(num3);
					}
				}
			}
			if (set == 2) {
				Gm.PARTY[num2].check();
			}
			if (getPc) {
				Gm.PARTY[Pt].check();
			}
			if (eventAry[3].equals("true")) {
				move("none");
			} else {
				mp.paintRepaint();
			}
			return;
		} else {
			mp.paintRepaint();
		}
	}

	/**
	 * Converts full-width characters to half-width, then compares the input with every answer
	 * after the first '<*>' field of EventAry[0]. A match takes the success result; anything else,
	 * including empty input, takes the failure result.
	 */
	public void inputText(String Text){
		int flag =0;
		if(!Text.equals("")){	//入力があった場合
			Text =Gm.zenkakuToHankaku(Text);

			EventAry[0] =Gm.zenkakuToHankaku(EventAry[0]);
			String	QuestionListStrAry[] =EventAry[0].split("<\\*>");
			int	QuestionListStrArySize =QuestionListStrAry.length;

			int	RightNumber =0;	//正解の番号　0の場合は不正解
			for (int i=1;i<QuestionListStrArySize;i++) {
				if(QuestionListStrAry[i].equals(Text)){
					RightNumber =1;
					break;
				}
			}

			if(RightNumber!=0){	//正解の場合
				flag =1;
				eventAction3(true,false);
			}

			if(flag ==0){eventAction3(false,false);}
		}
		else{eventAction3(false,false);}
	}

	//-----------------------------------------------------

	public boolean encounterCheck(){
		// Rolls encounters for the current square. An unchecked monster room rolls first; only if
		// no room battle starts does the random encounter roll follow.
		MainPanel	MP=Gm.FRAME.MP;
		boolean	endCondition =false;

		boolean	mode =true;
		int		MonsterRoomNumber=MonsterRoom[Dfloor][Dx][Dy];
		int		temp;
		if(MonsterRoomNumber>-1){
			if(!CheckedMonsterRoom[MonsterRoomNumber]){
				if(RoomGuardian[Dfloor][MonsterRoomNumber].equals("")){
					//設定がない場合
					temp=(int)Gm.strCalculation(MonsterRoomEncounterRate[Dfloor]);
					if(temp<0){temp=0;}
					else if(temp>1000){temp=1000;}
					if(temp>=Gm.dice(1,1000)){
						if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("monster room encount rate: "+temp/10.0+"%");}
						MP.clear("message");
						MP.clearEventImage();

						mode=false;
						Gm.EH.setStopKey("Encounter");
						Gm.BATTLE.encounter("","","100",NoFriendship[Dfloor],false,BattleMusic[Dfloor],"","");
						Gm.EH.clearStopKey();
					}
					else{
						// A failed roll marks the room checked, so it is not rolled again until
						// the flags are cleared.
						CheckedMonsterRoom[MonsterRoomNumber]=true;
					}
				}
				else{
					// The guardian string's field 0 is a condition. Fields 1-3 and 7 serve the met
					// case and 4-6 and 8 the unmet case. Field 9 or 10 must contain 'false' for
					// that case to fight; otherwise the room is only marked checked.
					String	EventStrAry16[] =RoomGuardian[Dfloor][MonsterRoomNumber].split("<>");
					if(Gm.conditionCheck(EventStrAry16[0],Pt)){	//条件が合致した場合
						if(EventStrAry16[9].indexOf("false")>-1){
							if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("monster room guardian [true]");}
							String mName;
							if(EventStrAry16[1].equals("-1")){mName="";}
							else{mName=EventStrAry16[1];}
							String fName;
							int fRate;
							// Friend '-1' means no friend name with rate 100, '-2' no name with
							// rate 0, and a name gets rate 0.
							if(EventStrAry16[2].equals("-1")){fName="";fRate=100;}
							else if(EventStrAry16[2].equals("-2")){fName="";fRate=0;}
							else{fName=EventStrAry16[2];fRate=0;}
							String dungeonMusic;
							if(EventStrAry16.length>7){
								if(EventStrAry16[7].equals("none")){
									dungeonMusic="";
								}
								else{
									dungeonMusic=EventStrAry16[7];
								}
							}
							else{dungeonMusic = "";}

							MP.clear("message");
							MP.clearEventImage();

							mode=false;
							Gm.EH.setStopKey("Encounter");
							Gm.BATTLE.encounter(mName,fName,String.valueOf(fRate),NoFriendship[Dfloor],false,BattleMusic[Dfloor],EventStrAry16[3],dungeonMusic);
							Gm.EH.clearStopKey();
						}
						else{
							CheckedMonsterRoom[MonsterRoomNumber]=true;
						}
					}
					else if(EventStrAry16[10].indexOf("false")>-1){
						if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("monster room guardian [false]");}
						//条件が合致しない場合
						String mName;
						if(EventStrAry16[4].equals("-1")){mName="";}
						else{mName=EventStrAry16[4];}
						String fName;
						int fRate;
						if(EventStrAry16[5].equals("-1")){fName="";fRate=100;}
						else if(EventStrAry16[5].equals("-2")){fName="";fRate=0;}
						else{fName=EventStrAry16[5];fRate=0;}
						String dungeonMusic;
						if(EventStrAry16.length>7){
							if(EventStrAry16[8].equals("none")){
								dungeonMusic="";
							}
							else{
								dungeonMusic=EventStrAry16[8];
							}
						}
						else{dungeonMusic = "";}

						MP.clear("message");
						MP.clearEventImage();

						mode=false;
						Gm.EH.setStopKey("Encounter");
						Gm.BATTLE.encounter(mName,fName,String.valueOf(fRate),NoFriendship[Dfloor],false,BattleMusic[Dfloor],EventStrAry16[6],dungeonMusic);
						Gm.EH.clearStopKey();
					}
					else{
						CheckedMonsterRoom[MonsterRoomNumber]=true;
			}}}}

		//モンスター部屋で戦闘にならなかった場合のみランダムエンカウント処理を行う
		if(mode){
			//ランダムエンカウント
			String rate =Gm.replaceStr(EncounterRate[Dfloor],"plus",String.valueOf(Gm.PARTY[Pt].getValue("encounterPlus")));
			temp=(int)Gm.strCalculation(rate);

			if(temp<0){temp=0;}
			else if(temp>1000){temp=1000;}
			if(temp>=Gm.dice(1,1000)){
				if(Gm.DEBUG&&Gm.FRAME.DebugView){System.out.println("random encount rate: "+temp/10.0+"%");}
				MP.clear("message");
				MP.clearEventImage();

				Gm.EH.setStopKey("Encounter");
				Gm.BATTLE.encounter("","",BoxAppearance[Dfloor],NoFriendship[Dfloor],false,BattleMusic[Dfloor],"","");
				Gm.EH.clearStopKey();
			}
		}

		// Never set to true above, so callers always see false.
		return endCondition;
	}

	//-----------------------------------------------------

	//立ち入り禁止の場所に入れるかどうか
	private	boolean offLimitsCheck(int pNumber,int eNumber){
		// true means the party may not enter. It collects every member's alignment (0..2) and sex
		// (0..3), then checks whether any of them appears as a digit in the first or second field
		// of the floor's limit. Example: '1,' blocks a party with any member of alignment 1; split
		// with -1 keeps the empty second field.
		boolean	endCondition =false;

		boolean[]	alignment = new boolean[3];
		for(int i=0;i<alignment.length;i++){alignment[i]=false;}
		boolean[]	sex =new boolean[4];
		for(int i=0;i<sex.length;i++){sex[i]=false;}
		int pMember =Gm.PARTY[pNumber].getMemberNum();
		int pc;
		for(int i=0;i<pMember;i++){
			pc=Gm.PARTY[pNumber].getMember(i);

			alignment[Gm.PC[pc].getValue("alignment")]=true;
			sex[Gm.PC[pc].getValue("sex")]=true;
		}

		String[]	EventStrAry1  = EnterLimit[eNumber].split(",",-1);

		for(int i=0;i<3;i++){
			if(EventStrAry1[0].indexOf(String.valueOf(i))>-1 && alignment[i]){
				endCondition =true;
				break;
		}}

		if(!endCondition){
			for(int i=0;i<4;i++){
				if(EventStrAry1[1].indexOf(String.valueOf(i))>-1 && sex[i]){
					endCondition =true;
					break;
		}}}

		return endCondition;
	}

	//----------------------------------------------

	//ダンジョンからの脱出
	public void warpOut(){
		// On a 'W' square, the square is marked explored, the party moves to its target and the
		// redraw is deferred through 'warp' and 'keyNot'. On any other square, move('none')
		// re-evaluates it, which is how the 'a' and 'mid-air' placements from the eject paths take
		// effect.
		MainPanel MP =Gm.FRAME.MP;

		partyLocation();
		int temp[] = new int[2];

		if(Space[Dfloor][Dx][Dy].charAt(0)=='W'){	//帰還ポイントの場合
			pointCheck("none");

			//帰還ポイントの場所を求める
			temp =warpPoint(Space[Dfloor][Dx][Dy]);
			PreX =(byte)temp[0];
			PreY =(byte)temp[1];

			Gm.PARTY[Pt].setValue("x",temp[0]);
			Gm.PARTY[Pt].setValue("y",temp[1]);

			Gm.EH.setFlag("warp",true);
			Gm.EH.setFlag("keyNot",true);
		}
		else{
			move("none");
		}
	}

	//----------------------------------------------
	//踏破判定ルーチン　チェックしていなかった場合はフラグをたてる
	public void pointCheck(String situation){
		//situation:advance/advanceRight/advanceLeft/none
		partyLocation();

		// Marks as explored either the current square (for 'none' or any unknown value) or the
		// wrapped square one step ahead, left or right. The mark goes under DungeonNumber in both
		// copies.
		int Px;
		int Py;

		Px = Dx;
		Py = Dy;

		if(situation.equals("advance")){
			if(Ddirection==0){Py++;}
			else if(Ddirection == 1){Px++;}
			else if(Ddirection == 2){Py--;}
			else if(Ddirection == 3){Px--;}

			Px = widthCheck(Px);
			Py = heightCheck(Py);
		}
		else if(situation.equals("advanceLeft")){
			if(Ddirection==0){Px--;}
			else if(Ddirection == 1){Py++;}
			else if(Ddirection == 2){Px++;}
			else if(Ddirection == 3){Py--;}

			Px = widthCheck(Px);
			Py = heightCheck(Py);
		}
		else if(situation.equals("advanceRight")){
			if(Ddirection==0){Px++;}
			else if(Ddirection == 1){Py--;}
			else if(Ddirection == 2){Px--;}
			else if(Ddirection == 3){Py++;}

			Px = widthCheck(Px);
			Py = heightCheck(Py);
		}

		if(!CheckedSpace[DungeonNumber][Dfloor][Px][Py]){
			CheckedSpace[DungeonNumber][Dfloor][Px][Py]=true;
			Gm.Sd.CheckedSpace[DungeonNumber][Dfloor][Px][Py]=true;
		}
	}

	//すべての索敵ルーチンで使う変数の設定
	private	void partyLocation(){
		// Copies the active party's floor, position, facing and vision into the byte and int
		// caches. Any method that changes the party record must call this again before using the
		// cached values.
		Pt = (byte)Gm.getActiveParty();
		Dfloor =(byte)Gm.PARTY[Pt].getValue("floor");
		Dx = (byte)Gm.PARTY[Pt].getValue("x");
		Dy = (byte)Gm.PARTY[Pt].getValue("y");
		Ddirection =(byte)Gm.PARTY[Pt].getValue("direction");
		Dvision=Gm.PARTY[Pt].getValue("vision");
	}

	public void annihilateProcessing(){
		// Handles a wiped-out party. It clears event state and spell effects, drops every member
		// with state below 4 by 99999 HP, hands the members' names to the panel, draws one picture
		// per member and plays the annihilation music. The next key in keyPress then returns to
		// town.
		MainPanel	MP=Gm.FRAME.MP;

		EventSecondTime=false;
		MessageBoard=false;
		EventWarp=false;

		Gm.PARTY[Pt].spellEffectClear(true);

		int memberNumber = Gm.PARTY[Pt].getMemberNum();

		String[] martyrs = new String[memberNumber];
		int ptm;
		for(int i =0;i<memberNumber;i++){
			ptm =Gm.PARTY[Pt].getMember(i);
			martyrs[i] =Gm.PC[ptm].getName();

			//状態が4以上の場合はHPを減らさない
			if(Gm.PC[ptm].getValue("state")<4){
				Gm.PC[ptm].hpPlus(-99999);
			}
		}
		Gm.PARTY[Pt].check();
		MP.setStrAryTmp(martyrs);

		Mode ="annihilate";
		MP.bgSet("frameFull","");

		MP.clear("partyStatus");
		MP.clear("textAll");
		MP.clear("textTopAll");
		MP.clear("textUnderAll");
		Gm.SOUND.bgmPlay("annihilate");

		MP.clear("cg");

		// Each picture's last two numbers come from 50, 115, 180 and 20, 110, 200. Six members
		// take every pairing of 50 and 180 with 20, 110 and 200; five take the four outer pairings
		// plus 115,110; four the outer pairings; three a diagonal; two 50,110 and 180,110; one
		// 115,110.
		for(int i=0;i<memberNumber;i++){
			if((i==0&&memberNumber==1)||(i==1&&memberNumber==3)||(i==4&&memberNumber==5)){
				MP.cgSet(i,"restInPeace",70,70,115,110,false);
			}
			else if(i==0&&memberNumber>2){
				MP.cgSet(i,"restInPeace",70,70,50,20,false);
			}
			else if((i==0&&memberNumber==2)||(i==1&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,50,110,false);
			}
			else if((i==1&&(memberNumber==4||memberNumber==5))||(i==2&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,50,200,false);
			}
			else if((i==2&&(memberNumber==4||memberNumber==5))||(i==3&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,180,20,false);
			}
			else if((i==1&&memberNumber==2)||(i==4&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,180,110,false);
			}
			else if((i==2&&memberNumber==3)||(i==3&&(memberNumber==4||memberNumber==5))||(i==5&&memberNumber==6)){
				MP.cgSet(i,"restInPeace",70,70,180,200,false);
			}
		}
		MP.setValueBoolean("viewCg",true);

		partyLocation();

		boolean delete =false;
		// Dying in rock or mid-air deletes every character when ROCK_LOST is set and detaches the
		// party from the dungeon; otherwise the party is dissolved. RETURN_PARTY_ANNIHILATION
		// dissolves it in every case.
		if(Space[Dfloor][Dx][Dy].equals("a")||Space[Dfloor][Dx][Dy].equals("mid-air")){
			//"a"または空中の場所

			if(Gm.ROCK_LOST){
				while(Gm.PARTY[Pt].checkParty()){
					//メンバーをパーティから取り除き削除する
					int m =Gm.PARTY[Pt].getMember(0);
					Gm.PARTY[Pt].deleteMember(m);
					Gm.pcDelete((byte)m);
				}

				Gm.PARTY[Pt].setValue("dungeonNumber",-1);
			}
			else{delete =true;}
		}

		if(Gm.RETURN_PARTY_ANNIHILATION){
			delete =true;
		}
		if(delete){Gm.partyDissolution(Pt);}
		// No party stays active afterwards; the game is saved when SAVE_ANNIHILATION is set.
		Gm.setActiveParty(-1);

		if(Gm.SAVE_ANNIHILATION){
			Gm.save("Annihilation");
		}

		Gm.EH.setFlag("wait",true);
		Gm.EH.setFlag("keyNot",true);
		MP.paintRepaint();
	}

	public void returnGround(){
		// Ends an expedition. It clears event state and pictures, switches to town mode and
		// detaches the party from the dungeon. Then it clears spell effects, cures poison and
		// spell seals, and runs the return recovery for each member before removing lost
		// characters.
		MainPanel	MP=Gm.FRAME.MP;

		EventSecondTime=false;
		MessageBoard=false;
		EventWarp=false;

		Mode="";

		MP.setValueBoolean("viewCg",false);
		MP.clear("cg");
		MP.clear("aLine");

		Gm.modeSet("town");

		int activeParty=Gm.getActiveParty();
		Gm.PARTY[activeParty].setValue("dungeonNumber",-1);
		Gm.PARTY[activeParty].spellEffectClear(true);

		int memberNumber = Gm.PARTY[activeParty].getMemberNum();
		int m;
		for(int i=0;i<memberNumber;i++){
			m =Gm.PARTY[activeParty].getMember(i);
			Gm.PC[m].setValue("poison",0);
			Gm.PC[m].setValueBoolean("sealSpell",false);
			Gm.PC[m].setValue("sealSpellInt",0);
			Gm.pcRecoveryOnReturn(Gm.PC[m]);
			Gm.PC[m].check();
		}
		//削除処理
		Gm.PARTY[activeParty].deleteLostPc();

		int i =0;
		memberNumber = Gm.PARTY[activeParty].getMemberNum();
		int pc;
		// Members with state above 1 leave the party. The count is re-read after each removal and
		// i advances only when the member stays, so no member is skipped.
		while(i<memberNumber){
			pc =Gm.PARTY[activeParty].getMember(i);
			if(Gm.PC[pc].getValue("state")>1){
				Gm.PARTY[activeParty].deleteMember(pc);

				memberNumber = Gm.PARTY[activeParty].getMemberNum();
			}
			else{
				i++;
			}
		}

		Gm.PARTY[activeParty].setValueStr("dungeonMusic","");
		Gm.PARTY[activeParty].check();
		Gm.PARTY[activeParty].statusSet();
		MP.bgSet("frame","");

		// The game is always saved on return, then the castle town opens at position 0.
		Gm.save("It returns to the ground");

		Gm.TOWN.modeSet("castleTown",0,true);
	}

	//-------------------------------------------
	//MPにマップ情報をセットする
	public void mpMapSet(int floor){
		// Hands one floor's grids and this dungeon's exploration marks to the panel's map; floor
		// must be a valid slot.
		Gm.FRAME.MP.mapSet(floor,Width,Height,CheckedSpace[DungeonNumber][floor],WestWall[floor],SouthWall[floor],Space[floor]);
	}
	//-------------------------------------------
	private	void frontWallChange(int floor, int x, int y, int d, String type){
		//dが0から3以外の場合は何もしない
		if(d==0){
			// Changes only this object's grid, so mapRead restores the loaded wall. A d outside
			// 0..3 changes nothing.
			SouthWall[floor][x][heightCheck(y+1)]=type;}
		else if(d==1){
			WestWall[floor][widthCheck(x+1)][y]=type;}
		else if(d==2){
			SouthWall[floor][x][y]=type;}
		else if(d==3){
			WestWall[floor][x][y]=type;
	}}
	
    /******************************************************************
	 *		Menu関連
	 ******************************************************************/
	/**
	 * メニュー画面設定
	 * 画面の設定はモード毎に分けられ、パーティステータスの設定もメニュー画面で行う
	 * @param string 現在の画面状態
	 * @param posi 現在のカーソル位置
	 * @param music キャンプ時にBGMを切り替えるか
	 */
	public void modeSet(String string, int posi, boolean music) {
		// Unless StatusItem is set, the five cursor memories and saved texts are reset first, so
		// returning from an item screen keeps them. Any screen name other than 'camp', 'subMenu'
		// and 'campInspectMenu' only performs that reset.
		MainPanel tp = Gm.FRAME.MP;
		int length;
		if (!StatusItem) {
            PreSel = new int[5];
            OldSel = new String[5];
            for (int i = 0, length1 = PreSel.length; i < length1; i++){
                PreSel[i] = 0;
                OldSel[i] = "";
            }
        }
        if (string.equals("camp")) {
			// NoMusicCamp holds a condition. If it is not met the camp music plays; if it is met
			// the dungeon music continues, restarted only when a different tune is playing.
			if (music) {
				if (!Gm.conditionCheck(this.NoMusicCamp[this.Dfloor], this.Pt))	{
					Gm.SOUND.bgmPlay("camp");
				} else {
					String music2 = getDungeonMusic();
					if (!music2.equals(Gm.SOUND.getValueStr("bgmNow"))) {
						Gm.SOUND.bgmPlay(music2);
					}
				}
			}
			tp.noneViewSet();
			String setS[] = new String[3];
			int No = Gm.getActiveParty();
			Gm.PARTY[No].statusSet();			// ステータス再設定
			tp.set("location", Gm.DEFAULT_MESAGE.get("CAMP"));
			tp.clear("textUnderAll");
			String str = Gm.PARTY[No].spellEffectStr();
			if (!str.equals(""))
            {
                // Active spell effects are listed under the menu, centred when effect time is
                // shown and at a fixed position otherwise.
                if (Gm.EFFECT_TIME_IS_INDICATED) {
                    tp.set("textUnder", str + "<>center<>7<>-1");
                } else {
                    tp.set("textUnder", str + "<>220<>0<>-1");
                }
            }
			setS[0] = Gm.DEFAULT_MESAGE.get("CAMP_INSPECT");
			setS[1] = Gm.DEFAULT_MESAGE.get("CAMP_REORDER");
			setS[2] = Gm.DEFAULT_MESAGE.get("CAMP_LEAVE");
			tp.selectSet("dungeon", setS, posi, 0, 1, 0, "center");
			tp.set("select", string);
			tp.paintRepaint();
		} else if (string.equals("subMenu"))
		{
			tp.clear("textAll");
			tp.bgSet("frameFull", "");
			tp.clear("partyStatus");
			tp.set("location", Gm.DEFAULT_MESAGE.get("SUB_MENU"));
			String setS[];
			// Rows come from fixed ids 0..5. 0 door search and 1 lock pick appear only when the
			// dungeon data allows them, and 4 quit only with SAVE_SUB_QUIT; 2 search, 3 remove and
			// 5 leave always appear. MenuData maps rows back to ids. Example: with neither door
			// option nor quit, the rows are [2,3,5].
			length = 3;
			if (this.Gm.Dd.FindDoor) {
				length++;
			}
			if (this.Gm.Dd.PickDoor) {
				length++;
			}
			if (this.Gm.SAVE_SUB_QUIT) {
				length++;
			}
			setS = new String[length];
			this.MenuData = new int[length];
			for (int i = 0, ts = 0; i < 6; i++)
			{
				if (i == 0)
				{
					if (this.Gm.Dd.FindDoor) {
						setS[ts] = Gm.DEFAULT_MESAGE.get("SUB_SEARCH_DOOR");
						this.MenuData[ts] = i;
						ts++;
					}
				}
				else if (i == 1)
				{
					if (this.Gm.Dd.PickDoor) {
						setS[ts] = Gm.DEFAULT_MESAGE.get("SUB_PICK");
						this.MenuData[ts] = i;
						ts++;
					}
				}
				else if (i == 4)
				{
					if (this.Gm.SAVE_SUB_QUIT) {
						setS[ts] = Gm.DEFAULT_MESAGE.get("SUB_QUIT");
						this.MenuData[ts] = i;
						ts++;
					}
				}
				else
				{
					if (i == 2) {
						setS[ts] = Gm.DEFAULT_MESAGE.get("SUB_SEARCH_PC");
					}
					else if (i == 3) {
						setS[ts] = Gm.DEFAULT_MESAGE.get("REMOVE");
					}
					else if (i == 5) {
						setS[ts] = Gm.DEFAULT_MESAGE.get("LEAVE");
					}
					this.MenuData[ts] = i;
					ts++;
				}
			}
			tp.selectSet("dungeon", setS, posi, 0, 1, 0, "center");
			tp.set("select", string);
			tp.paintRepaint();
		} else if (string.equals("campInspectMenu"))
		{
			tp.clear("textAll");
			// Builds the inspect command list by pushing ids in descending order and popping them,
			// so rows run in ascending id order. Cast needs a spell user in state 0 or below, on a
			// square whose restriction is neither 0 nor 2. Item, equip and pool gold are hidden in
			// town training, equip needs items and ability needs HELP_COMMENT.
			length = 0;
			boolean spellCha;
			if (ReturnClass.equals("townTraining")) {
				length = Gm.getPcNum(this.SelPc);
			} else {
				length = this.Gm.PARTY[this.Gm.getActiveParty()].getMember(this.SelPc);
			}
			PcModel p = this.Gm.PC[length];
			spellCha = p.spellMaster(-1, -1, -1);
			int ite = p.getItemNum();
			
			this.Stack = new ArrayList<>();
			this.Stack.add(Integer.valueOf(6));
			if (this.Gm.HELP_COMMENT) {
				Stack.add(Integer.valueOf(5));
			}
			if (spellCha) {
				Stack.add(Integer.valueOf(4));
			}
			if (!ReturnClass.equals("townTraining"))
			{
				Stack.add(Integer.valueOf(3));
				if (ite > 0) {
					Stack.add(Integer.valueOf(2));
				}
				Stack.add(Integer.valueOf(1));
			}
			int lengths = p.getValue("state");
			if (ReturnClass.equals("dungeon"))
			{
				int wor = spaceSpellUsedCheck(this.Dfloor, this.Dx, this.Dy);
				if ((spellCha) && (lengths < 1) && (wor != 0) && (wor != 2)) {
					Stack.add(Integer.valueOf(0));
				}
			}
			// 積んだ順の逆順でコマンド一覧を作る
			this.ComData = new int[Stack.size()];
			for (int i = 0, length1 = this.ComData.length; i < length1; i++)
			{
				int idx = Stack.size() - 1;
				this.ComData[i] = Stack.get(idx).intValue();
				Stack.remove(idx);
			}
			// The cursor returns to row 0 unless row posi still holds the last chosen command.
			if (this.ComData[posi] != this.SelCom) {
				posi = 0;
			}
			length = 0;
			String[] setS = new String[this.ComData.length];
			StringBuffer buf = new StringBuffer();
			for (int i = 0, length1 = setS.length; i < length1; i++)
			{
				if (this.ComData[i] == 0)
				{
					setS[i] = tp.strCut(Gm.DEFAULT_MESAGE.get("CAST"), 20);
				}
				else if (this.ComData[i] == 1)
				{
					setS[i] = tp.strCut(Gm.DEFAULT_MESAGE.get("ITEM"), 20);
					if (this.SelCom2 == this.ComData[i]) {
						posi = i;
					}
					else if (this.StatusItem) {
						length = i;
					}
				}
				else if (this.ComData[i] == 2)
				{
					setS[i] = tp.strCut(Gm.DEFAULT_MESAGE.get("EQUIP"), 20);
					if (this.SelCom2 == this.ComData[i]) {
						posi = i;
					}
				}
				else if (this.ComData[i] == 3)
				{
					setS[i] = tp.strCut(Gm.DEFAULT_MESAGE.get("POOL_GOLD"), 20);
					if (this.SelCom2 == this.ComData[i]) {
						posi = i;
					}
				}
				else if (this.ComData[i] == 4)
				{
					setS[i] = tp.strCut(Gm.DEFAULT_MESAGE.get("READ"), 20);
					if (this.SelCom2 == this.ComData[i]) {
						posi = i;
					}
				}
				else if (this.ComData[i] == 5)
				{
					setS[i] = tp.strCut(Gm.DEFAULT_MESAGE.get("ABILITY"), 20);
					if (this.SelCom2 == this.ComData[i]) {
						posi = i;
					}
				}
				else if (this.ComData[i] == 6)
				{
					setS[i] = tp.strCut(Gm.DEFAULT_MESAGE.get("LEAVE"), 20);
					if (this.SelCom2 == this.ComData[i]) {
						posi = i;
					}
				}
				if (i > 0) {
					buf.append("<br>");
				}
				buf.append(setS[i]);
			}
			this.OldSel[0] = buf.toString();
			// SelCom2 places the cursor once and is then cleared. Otherwise, with StatusItem set,
			// the item menu reopens immediately and this menu is not drawn.
			if (this.SelCom2 > -1) {
				this.SelCom2 = -1;
			}
			else if (this.StatusItem) {
				StringBuffer str = new StringBuffer("campInspectMenu,");
				str.append(String.valueOf(length));
				str.append(",");
				str.append("0,0");
				selectAction(str.toString());
				return;
			}
			StringBuffer str = new StringBuffer(this.ReturnClass);
			str.append(",");
			str.append(String.valueOf(this.SelPc));
			tp.set("status", str.toString());
			tp.setValueBoolean("statusMenu", true);
			tp.selectSet("dungeon", setS, posi, 0, 10, 0, "180");
			tp.set("select", string);
			tp.paintRepaint();
		}
	}

	
	public String getDungeonMusic()
	{
		// Music priority: the dungeon and floor entry of Gm.DUNGEON_NEW_MUSIC wins. When it is
		// empty, the floor music is used if enabled, else the dungeon music. A non-empty party
		// dungeonMusic of the form 'x,name' overrides all of them with its second field.
		int dun = this.Gm.PARTY[this.Pt].getValue("dungeonNumber");
		int floor = this.Gm.PARTY[this.Pt].getValue("floor");
		String str = this.Gm.DUNGEON_NEW_MUSIC[dun][floor];
		if (str.equals(""))
		{
			if (this.FloorMusicCheck[floor]) {
				str = this.FloorMusic[floor];
			} else {
				str = this.Music;
			}
		}
		String partyMusic = this.Gm.PARTY[this.Pt].getValueStr("dungeonMusic");
		if (!partyMusic.equals(""))
		{
			String[] setS = partyMusic.split(",", -1);
			str = setS[1];
		}
		return str;
	}

	public void selectAction(String select) {
		// Central handler for menu results. select is 'name,sel1[,sel2,sel3]', where sel1 is the
		// chosen row (negative for cancel) and sel2 and sel3 carry cursor or scroll data. Many
		// branches call it again with a built string to move between screens.
		MainPanel Mp = Gm.FRAME.MP;
		String str = "";
		StringBuffer sbr;
		int pt;

		String[] selectSplit = select.split(",");
		String selectName = selectSplit[0];
		int sel1 = Integer.parseInt(selectSplit[1]);
		int sel2 = -1;
		int sel3 = -1;
		if (selectSplit.length > 2) {
			sel2 = Integer.parseInt(selectSplit[2]);
			sel3 = Integer.parseInt(selectSplit[3]);
		}

		// Town screens reuse this handler without a dungeon position, so the cache is refreshed
		// only elsewhere.
		if (!ReturnClass.startsWith("town")) {
			partyLocation();
		}

		if (selectName.equals("STAIRS")) {
			// Yes (row 0) applies the pending NextFloor; a target outside the slots returns to the
			// surface. Any other answer does nothing here.
			if (sel1 == 0) {
				int floorNum = FloorMinMax[1] - FloorMinMax[0];
				if (FloorMinMax[1] > 0 && FloorMinMax[0] < 0) floorNum--;
				if (NextFloor < 0 || NextFloor > floorNum) returnGround();
				else {
					// Vision reset for a new floor: 1001 or -1001 drops to 0 with the light flags
					// cleared, becoming -1002 if the new floor is marked in Light. 0 becomes -1002
					// on such a floor. -1002 without the party's own light becomes 0 on an
					// unmarked floor, and other values stay.
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[NextFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == 0 && Light[NextFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					else if (Dvision == -1002 && !Gm.PARTY[Pt].getValueBoolean("light") && !Light[NextFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}

					Gm.PARTY[Pt].spellEffectEndCheck(1);

					checkedMonsterRoomClear(false);
					// The party sits on floor -1 while the floor flag, image and music change,
					// then it is placed at the stored square.
					Gm.PARTY[Pt].setValue("floor", -1);
					Gm.controlFlag(Flag[NextFloor]);
					Mp.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage", NextFloor));
					musicChangeFloor(Pt, NextFloor);

					PreX = NextX;
					PreY = NextY;
					Gm.PARTY[Pt].setValue("x", NextX);
					Gm.PARTY[Pt].setValue("y", NextY);
					Gm.PARTY[Pt].setValue("floor", NextFloor);
					if (Gm.SAVE_FLOOR_MOVED) Gm.save("The floor is moved");
					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				}
			}

		} else if (selectName.equals("ELEVATOR")) {
			// Rereads the current square's '<>' list and takes entry sel1+1 as 'floor,x,y'. The
			// floor is not clamped here as it was for the labels, so an out-of-range stop returns
			// to the surface. Choosing the current floor only repositions the party.
			String[] eleData = Space[Dfloor][Dx][Dy].split("<>")[sel1+1].split(",");
			int eleFloor = Integer.parseInt(eleData[0]);

			int floorNum = FloorMinMax[1] - FloorMinMax[0];
			if (FloorMinMax[1] > 0 && FloorMinMax[0] < 0) floorNum--;
			if (eleFloor < 0 || eleFloor > floorNum) returnGround();
			else {
				if (Dfloor != eleFloor) {
					if (Dvision == 1001 || Dvision == -1001) {
						Gm.PARTY[Pt].setValue("vision", 0);
						Gm.PARTY[Pt].setValueBoolean("light", false);
						Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
						if (Light[eleFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					} else if (Dvision == 0 && Light[eleFloor]) Gm.PARTY[Pt].setValue("vision", -1002);
					else if (Dvision == -1002 && !Gm.PARTY[Pt].getValueBoolean("light") && !Light[eleFloor]) {
						Gm.PARTY[Pt].setValue("vision", 0);
					}

					Gm.PARTY[Pt].spellEffectEndCheck(1);

					checkedMonsterRoomClear(false);
					Gm.PARTY[Pt].setValue("floor", -1);
					Gm.controlFlag(Flag[eleFloor]);
					Mp.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage", eleFloor));
					musicChangeFloor(Pt, eleFloor);
					Gm.PARTY[Pt].setValue("floor", eleFloor);

					PreX = Byte.parseByte(eleData[1]);
					PreY = Byte.parseByte(eleData[2]);
					Gm.PARTY[Pt].setValue("x", PreX);
					Gm.PARTY[Pt].setValue("y", PreY);
					if (Gm.SAVE_FLOOR_MOVED) Gm.save("Use of elevator (The floor is moved)");
					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				} else {
					Gm.PARTY[Pt].setValue("floor", eleFloor);
					PreX = Byte.parseByte(eleData[1]);
					PreY = Byte.parseByte(eleData[2]);
					Gm.PARTY[Pt].setValue("x", PreX);
					Gm.PARTY[Pt].setValue("y", PreY);

					Gm.EH.setFlag("warp", true);
					Gm.EH.setFlag("keyNot", true);
				}
			}

		} else if (selectName.equals("camp")) {
			Mp.clear("textAll");

			// Row 2 or cancel leaves camp. It restores the status panel state and resumes the
			// dungeon music unless NoMusicCamp's condition holds. It re-syncs vision, saves when
			// SAVE_CAMP is set, and re-evaluates the square with move('none').
			if (sel1 < 0 || sel1 == 2) {
				Gm.EH.setStopKey("Camp end");
				Mp.clear("location");
				Mp.clear("textUnderAll");
				if (!PartyStatus) {
					Mp.clear("partyStatus");
				}

				if (!Gm.conditionCheck(NoMusicCamp[Dfloor], Pt)) {
					String music = getDungeonMusic();
					Gm.SOUND.bgmPlay(music);
				}

				// Only without the party's own light: a floor marked in Light turns vision 0 into
				// -1002, and any other floor turns nonzero vision into 0.
				if (!Gm.PARTY[Pt].getValueBoolean("light")) {
					if (Light[Dfloor]) {
						if (Gm.PARTY[Pt].getValue("vision") == 0) Gm.PARTY[Pt].setValue("vision", -1002);
					} else {
						if (Gm.PARTY[Pt].getValue("vision") != 0) Gm.PARTY[Pt].setValue("vision", 0);
					}
				}

				if (Gm.SAVE_CAMP) Gm.save("Camp end");
				Mode = "dungeon";
				move("none");
				Gm.EH.clearStopKey();

			} else if (sel1 == 0) {
				Mp.set("location", Gm.DEFAULT_MESAGE.get("CAMP"));
				Mp.clear("textUnderAll");
				Mp.set("text", Gm.DEFAULT_MESAGE.get("INSPECT_WHOM") + "<>center<>1<>-1");
				Mp.partySelectSet("dungeon", "campInspect", PreSel[0]);
				Mp.paintRepaint();

			} else if (sel1 == 1) {
				Mp.clear("textUnderAll");

				int activeParty = Gm.getActiveParty();
				if (Gm.PARTY[activeParty].getMemberNum() < 2) modeSet("camp", 0, false);
				else {
					// Reordering keeps six slots at -1 until they are filled; Stack records the
					// party rows in the order they were placed.
					SortData = new int[6];
					int j;
					for (j = 0; j < SortData.length; j++) {
						SortData[j] = -1;
					}
					Stack = new ArrayList();
					String name = "reorder";
					String select2 = name + ",0,0,0";
					selectAction(select2);
				}
			}
		
		} else if (selectName.equals("subMenu")) {
			Mp.clear("textAll");

			// Rows are mapped through MenuData to command ids. Values below -1, such as the -2
			// used in key-wait strings, reopen the menu with sel2 as the cursor row.
			if (sel1 > -1) sel1 = MenuData[sel1];

			if (sel1 < -1) {
				modeSet("subMenu", sel2, false);
			} else if (sel1 == -1 || sel1 == 5) {
				Mp.clear("location");
				Mp.bgSet("dungeon", "");

				if (PartyStatus) Gm.PARTY[Gm.getActiveParty()].statusSet();
				viewSet();
				Mp.paintRepaint();

			} else if (sel1 == 0) {
				// Door search always succeeds; no roll is made. A '2' wall reports a door only
				// while its flag is on, and '6' always reports one. A '4' door reports one only
				// when its stored direction equals the facing.
				String wall = "";

				int wallNum = 0;
				if (FrontWall.charAt(0) == '2') {
					String[] wallCutFrontWall = FrontWall.split(",");

					if (wallCutFrontWall.length > 1) wallNum = Integer.parseInt(wallCutFrontWall[1]);
					if (wallNum < 0 || wallNum > 511) wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
					else {
						boolean doorFlag = Gm.DUNGEON.getValueBoolean("wallFlag", DungeonNumber, Dfloor, wallNum);
						if (doorFlag) wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
						else {
							wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
						}
					}
				} else if (FrontWall.charAt(0) == '6') {
					wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");

				} else if (FrontWall.charAt(0) == '3') {
					String[] wallCutFrontWall = FrontWall.split(",");
					wallNum = -1;

					if (wallCutFrontWall.length > 2) wallNum = Integer.parseInt(wallCutFrontWall[2]);
					if (wallNum < 0 || wallNum > 511) wallNum = -1;
					else {
						if (SecretDoor[DungeonNumber][Dfloor][wallNum]) wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
						else {
							if (!wallCutFrontWall[3].matches("ws|en")) {
								wall = Gm.DEFAULT_MESAGE.get("FOUND_DOOR");
								SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
								Gm.Sd.SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
								
							} else {
								if (Ddirection == 0) {
									if (wallCutFrontWall[3].indexOf("ws") > -1) wallNum = 1000;
								} else if (Ddirection == 1) {
									if (wallCutFrontWall[3].indexOf("ws") > -1) wallNum = 1000;
								} else if (Ddirection == 2) {
									if (wallCutFrontWall[3].indexOf("en") > -1) wallNum = 1000;
								} else if (Ddirection == 3) {
									if (wallCutFrontWall[3].indexOf("en") > -1) wallNum = 1000;
								}

								if (wallNum == 1000) wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
								else {
									wall = Gm.DEFAULT_MESAGE.get("FOUND_DOOR");
									SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
									Gm.Sd.SecretDoor[DungeonNumber][Dfloor][wallNum] = true;
								}
							}
						}
					} 

					// A secret wall without a usable number is turned into a plain '2' wall in
					// front of the party, and FrontWall is updated to match.
					if (wallNum == -1) {
						wall = Gm.DEFAULT_MESAGE.get("FOUND_DOOR");
						frontWallChange(Dfloor, Dx, Dy, Ddirection, "2");

						FrontWall = "2";
					}

				} else if (FrontWall.charAt(0) == '4') {
					wallNum = Integer.parseInt(FrontWall.split(",")[1]);
					if (wallNum == Ddirection) {
						wall = Gm.DEFAULT_MESAGE.get("BE_DOOR");
					} else {
						wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
					}
				} else {
					wall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
				}
				wall += "<>center<>1<>-1";

				Mp.set("text", wall);
				// The key wait reopens the sub menu with the cursor on row 0.
				int s = -2;
				Mp.set("keyInputWait", "dungeon<>subMenu," + s + ",0,0");
				Mp.paintRepaint();

			} else if (sel1 == 1) {
				// Only '6,difficulty,door' walls can be picked. A door number outside 0..511, or a
				// door already unlocked, reports unlocked. Otherwise the party's lockedDoor bonus
				// is added to the difficulty, floored at 0, and the member list opens on the
				// member with the highest chance.
				String keyWall = "";

				int wallNum = -1;
				if (FrontWall.charAt(0) == '6') {
					String[] frontWallCut = FrontWall.split(",");
					wallNum = Integer.parseInt(frontWallCut[2]);

					if (wallNum < 0 || wallNum > 511) wallNum = -2;
					else {
						if (LockedDoor[DungeonNumber][Dfloor][wallNum]) wallNum = -2;
						else {
							keyWall = Gm.DEFAULT_MESAGE.get("WHO_PICKS");
							Mp.set("text", keyWall + "<>center<>1<>-1");
							pt = Gm.getActiveParty();
							Gm.PARTY[pt].statusSet();
							int dices = Integer.parseInt((frontWallCut[1]));
							dices += Gm.PARTY[pt].getValue("lockedDoor");
							if (dices < 0) dices = 0;
							frontWallCut[1] = String.valueOf(dices);
							Mp.partySelectSet("dungeon", "pickLock", Gm.PARTY[pt].highProbPc(Gm.PICK_DOOR_PROB, frontWallCut[1])[0]);
							Mp.paintRepaint();
						}
					}
				
				} else if (FrontWall.charAt(0) == '3') {
					String[] frontWallSplit = FrontWall.split(",");
					if (frontWallSplit.length == 3) {
						wallNum = Integer.parseInt(frontWallSplit[2]);
						
						if (wallNum < 0 || wallNum > 511) wallNum = -2;
						else {
							if (SecretDoor[DungeonNumber][Dfloor][wallNum]) wallNum = -2;
							else wallNum = -1;
						}

					} else wallNum = -2;

				} else if (FrontWall.equals("2")) {
					wallNum = -2;
				}

				if (wallNum < 0) {
					if (wallNum == -1) keyWall = Gm.DEFAULT_MESAGE.get("NO_DOOR");
					else if (wallNum == -2) keyWall = Gm.DEFAULT_MESAGE.get("DOOR_UNLOCKED");

					keyWall += "<>center<>1<>-1";

					Mp.set("text", keyWall);
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					// The cursor row counts the door-search row, so it lands back on the pick row.
					Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
					Mp.paintRepaint();
				}

			} else if (sel1 == 2) {
				// Searching is animated. PreSel[4], reset by modeSet, counts three passes that
				// show one, two and three dots at 500 ms intervals. On the fourth pass it lists
				// nearby characters from getPcNearActiveParty or reports that nobody was found.
				if (PreSel[4] == 3) {
					Stack = getPcNearActiveParty(Gm.getActiveParty());
					if (Stack.size() < 1) {
						str = Gm.DEFAULT_MESAGE.get("PC_SEARCHING_NO_ONE");
						str += "<>center<>1<>-1";
						Mp.set("text", str);
						int s = 0;
						if (Gm.Dd.FindDoor) s++;
						if (Gm.Dd.PickDoor) s++;
						Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
						Mp.paintRepaint();
						Gm.EH.clearStopKey();
					} else {
						str = Gm.DEFAULT_MESAGE.get("PC_FOUND");
						str += "<>center<>1<>-1";
						Mp.set("text", str);

						SortData = new int[Stack.size()];
						String[] strPc = new String[SortData.length];
						int j = 0;
						sbr = new StringBuffer();
						while (Stack.size() > 0) {
							SortData[j] = Stack.get(0);
							Stack.remove(0);
							strPc[j] = Gm.PC[SortData[j]].nameListStr(false);
							sbr.append("<br>");
							sbr.append(strPc[j]);
							j++;
						}
						// The list text is padded to 16 lines so that the redraw covers the whole
						// area.
						for (; j < 16; j++) {
							sbr.append("<br>  ");
						}
						OldSel[0] = sbr.toString();
						OldSel[0] = Gm.replaceFirstStr(OldSel[0], "<br>", "");

						Mp.selectLoopOff();
						Mp.selectSet("dungeon", strPc, PreSel[0], PreSel[1], 4, 16, "center");

						Mp.set("select", "pcSearch");
						Mp.paintRepaint();
						Gm.EH.clearStopKey();
					}
				
				} else {
					sbr = new StringBuffer(Gm.DEFAULT_MESAGE.get("PC_SEARCHING"));
					if (PreSel[4] == 0) sbr.append(".  ");
					else if (PreSel[4] == 1) sbr.append(".. ");
					else sbr.append("...");
					PreSel[4]++;
					sbr.append("<>center<>1<>-1");
					str = sbr.toString();
					Mp.set("text", str);

					Gm.EH.setStopKey("PcSearching");
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					Gm.EH.sleepWait("dungeon", "subMenu," + s + ",0,0", 500);
					Mp.paintRepaint();
				}

			} else if (sel1 == 3) {
				String delSelect = "";

				pt = Gm.getActiveParty();
				// With a single member nothing can be removed, and the sub menu reopens on the
				// remove row.
				if (Gm.PARTY[pt].getMemberNum() < 2) {
					int s = 1;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					modeSet("subMenu", s, false);
				} else {
					delSelect = Gm.DEFAULT_MESAGE.get("REMOVE_WHOM");
					delSelect += "<>center<>1<>-1";
					Mp.set("text", delSelect);
					Gm.PARTY[pt].statusSet();
					Mp.partySelectSet("dungeon", "pcRemove", PreSel[0]);
					Mp.paintRepaint();
				}

			} else if (sel1 == 4) {
				// Quitting leaves the dungeon screen without resetting the party's dungeon
				// position. Spell effects end unless SPELL_EFFECT_CONTINUE is set, another party
				// becomes active, and the game is saved.
				Mode = "";
				Gm.modeSet("town");

				if (!Gm.SPELL_EFFECT_CONTINUE) {
					pt = Gm.getActiveParty();
					Gm.PARTY[pt].spellEffectClear(false);
					Gm.PARTY[pt].check();
				}

				Gm.setActiveParty(Gm.checkActiveParty());

				Mp.set("partyStatus", "  <br>  <br>  <br>  <br>  <br>  ");
				Mp.bgSet("frame", "");
				Gm.save("Interruption of adventure (Sub menu: Quit)");

				Gm.TOWN.modeSet("castleTown", 0, true);
			}

		} else if (selectName.equals("pcSearch")) {
			Mp.clear("textAll");

			if (sel1 < 0) {
				int s = 0;
				if (Gm.Dd.FindDoor) s++;
				if (Gm.Dd.PickDoor) s++;
				modeSet("subMenu", s, false);
			} else {
				PreSel[0] = sel1;
				PreSel[1] = sel3;
				pt = Gm.getActiveParty();
				// A full party only shows PARTY_FULL. Otherwise the chosen character moves from
				// its own party into the active one.
				if (Gm.PARTY[pt].getMemberNum() >= Gm.PARTY_MEMBER_MAX) {
					str = Gm.DEFAULT_MESAGE.get("PC_FOUND");
					str += "<>center<>1<>-1";
					Mp.set("text", str);
					Mp.set("text", OldSel[0] + "<>center<>4<>-1");
					str = Gm.DEFAULT_MESAGE.get("PARTY_FULL");
					str += "<>center<>5<>-1";
					Mp.set("text", str);
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
					Mp.paintRepaint();

				} else {
					int seiNumber = SortData[PreSel[0]];
					int party = Gm.PC[seiNumber].getValue("party");
					Gm.PARTY[party].deleteMember(seiNumber);
					Gm.PARTY[pt].addMember(seiNumber);
					Gm.PC[seiNumber].check();

					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					if (Gm.Dd.PickDoor) s++;
					// With candidates left, the cursor steps back at the end of the list and the
					// search row is rerun; since PreSel[4] is still 3, the list rebuilds at once.
					if (SortData.length == 1) modeSet("subMenu", s, false);
					else {
						if (PreSel[0] >= SortData.length - 1) PreSel[0]--;
						String name = "subMenu";
						String select2 = name + "," + s + ",0,0";
						selectAction(select2);
					}
				}
			}

		} else if (selectName.equals("pcRemove")) {
			Mp.clear("textAll");
			Mp.clear("partyStatus");

			if (sel1 < 0) {
				int s = 1;
				if (Gm.Dd.FindDoor) s++;
				if (Gm.Dd.PickDoor) s++;
				modeSet("subMenu", s, false);
			} else {
				PreSel[0] = sel1;
				pt = Gm.getActiveParty();
				int ptPcNum = Gm.PARTY[pt].getMemberNum();
				int seiNumber = Gm.PARTY[pt].getMember(PreSel[0]);
				Gm.PARTY[pt].deleteMember(seiNumber);

				int ptPcNumNext;
				// The first removal (PreSel[1] 0) starts a new party at the same dungeon, floor,
				// square, facing and music, and stores its index plus one in PreSel[1]. Later
				// removals join that same party.
				if (PreSel[1] == 0) {
					ptPcNumNext = Gm.checkActiveParty();
					PreSel[1] = ptPcNumNext + 1;

					Gm.PARTY[ptPcNumNext].startup();
					int j;
					String[] setName = {"dungeonNumber", "floor", "x", "y", "direction"};
					for (j = 0; j < setName.length; j++) {
						Gm.PARTY[ptPcNumNext].setValue(setName[j], Gm.PARTY[pt].getValue(setName[j]));
					}
					String dungeonMusic = Gm.PARTY[pt].getValueStr("dungeonMusic");
					Gm.PARTY[ptPcNumNext].setValueStr("dungeonMusic", dungeonMusic);
				} else ptPcNumNext = PreSel[1] - 1;

				Gm.PARTY[ptPcNumNext].addMember(seiNumber);
				Gm.PC[seiNumber].check();

				int s;
				if (PreSel[0] >= ptPcNum - 1) PreSel[0]--;

				int ptPcNumNow = Gm.PARTY[pt].getMemberNum();
				s = 1;
				if (Gm.Dd.FindDoor) s++;
				if (Gm.Dd.PickDoor) s++;
				// Removal continues until one member remains, then the sub menu reopens.
				if (ptPcNumNow < 2) modeSet("subMenu", s, false);
				else {
					String name = "subMenu";
					String select2 = name + "," + s + ",0,0";
					selectAction(select2);
				}
			}

		} else if (selectName.equals("pickLock")) {
			Mp.clear("textAll");
			Mp.clear("partyStatus");

			int activeParty = Gm.getActiveParty();
			if (sel1 < 0) {
				int s = 0;
				if (Gm.Dd.FindDoor) s++;
				modeSet("subMenu", s, false);
			} else if (Gm.PC[Gm.PARTY[activeParty].getMember(sel1)].getValue("state") > 0) {
				int s = 0;
				if (Gm.Dd.FindDoor) s++;
				String name = "subMenu";
				String select2 = name + "," + s + ",0,0";
				selectAction(select2);
			} else {
				// After three waiting passes, the chance from PICK_DOOR_PROB, with 'trap.lv'
				// replaced by the adjusted difficulty, is clamped to 0..100. 0 is too hard, a
				// 1..100 roll above the chance is a blunder, and otherwise the door is marked
				// unlocked in both tables.
				if (PreSel[4] == 3) {
					String[] frontWallCut = FrontWall.split(",");
					int dices = Integer.parseInt((frontWallCut[1]));
					dices += Gm.PARTY[activeParty].getValue("lockedDoor");
					if (dices < 0) dices = 0;
					frontWallCut[1] = String.valueOf(dices);
					String pickLock = Gm.PICK_DOOR_PROB;
					pickLock = Gm.replaceStr(pickLock, "trap\\.lv", frontWallCut[1]);
					int probability = Gm.pcCalculation(pickLock, Gm.PARTY[activeParty].getMember(sel1));

					if (probability < 0) probability = 0;
					else if (probability > 100) probability = 100;
					if (Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("pick rate: " + probability + "%");

					str = Gm.DEFAULT_MESAGE.get("TOO_HARD");
					if (probability != 0) {
						int r = Gm.dice(1, 100);
						if (probability < r) str = Gm.DEFAULT_MESAGE.get("BLUNDER");
						else {
							int j = Integer.parseInt(frontWallCut[2]);
							LockedDoor[DungeonNumber][Dfloor][j] = true;
							Gm.Sd.LockedDoor[DungeonNumber][Dfloor][j] = true;

							str = Gm.DEFAULT_MESAGE.get("UNLOCK");
						}
					}
					str += "<>center<>1<>-1";
					Mp.set("text", str);
					int s = 0;
					if (Gm.Dd.FindDoor) s++;
					Mp.set("keyInputWait", "dungeon<>subMenu,-2," + s + ",0");
					Mp.paintRepaint();
					Gm.EH.clearStopKey();

				} else {
					sbr = new StringBuffer(Gm.DEFAULT_MESAGE.get("PICKING"));
					if (PreSel[4] == 0) sbr.append(".  ");
					else if (PreSel[4] == 1) sbr.append(".. ");
					else sbr.append("...");
					PreSel[4]++;
					sbr.append("<>center<>1<>-1");
					str = sbr.toString();
					Mp.set("text", str);

					Gm.EH.setStopKey("Picking");
					sbr = new StringBuffer("pickLock,");
					sbr.append(String.valueOf(sel1));
					sbr.append(",0,0");
					Gm.EH.sleepWait("dungeon", sbr.toString(), 500);
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("reorder")) {
			Mp.clear("textAll");

			str = Gm.DEFAULT_MESAGE.get("CAMP_REORDER");
			str += "<>center<>1<>-1";
			Mp.set("text", str);

			// Shows slots 1..6 with the names placed so far, then opens the member list at
			// PreSel[0].
			sbr = new StringBuffer();
			int j;
			for (j = 0; j < SortData.length; j++) {
				if (j > 0) sbr.append("<br>");
				sbr.append(String.valueOf(j + 1));
				sbr.append(": ");
				if (SortData[j] == -1) sbr.append(Mp.strLengthFitBack("", 20));
				else sbr.append(Mp.strLengthFitBack(Gm.PC[SortData[j]].getName(), 20));
			}	
			sbr.append("<>center<>4<>-1");
			Mp.set("text", sbr.toString());
			Mp.partySelectSet("dungeon", "reorder2", PreSel[0]);
			Mp.paintRepaint();

		} else if (selectName.equals("reorder2")) {
			Mp.clear("textAll");
			// A chosen member not yet placed fills the next free slot and its row is pushed on
			// Stack. When the last slot for this party size is filled, the order is written to the
			// party. Example with three members: picking C, then A, then B gives C, A, B.
			if (sel1 >= 0) {
				PreSel[0] = sel1;

				pt = Gm.getActiveParty();
				int ptPcNum = Gm.PARTY[pt].getMemberNum();
				boolean equals = false;
				int j = 0;
				for (j = 0; j < ptPcNum; j++) {
					if (SortData[j] == Gm.PARTY[pt].getMember(PreSel[0])) {
						equals = true;
						break;
					}
				}
				int count = 1;
				if (!equals) {
					count = 0;
					for (j = 0; j < ptPcNum; j++) {
						if (SortData[j] == -1) break;
						count++;
					}

					SortData[count] = Gm.PARTY[pt].getMember(PreSel[0]);
					Stack.add(PreSel[0]);

					if (count >= ptPcNum - 1) {
						for (j = 0; j < ptPcNum; j++) {
							Gm.PARTY[pt].setMember(j, SortData[j]);
						}
						count = 0;
						Gm.PARTY[pt].statusSet();
					} else count = 1;
				}

				// The cursor moves on to the next member not yet placed, trying at most six rows.
				if (count == 1) {
					// move the cursor to the next member not yet placed
					for (j = 0; j < 6; j++) {
						PreSel[0]++;
						if (PreSel[0] >= ptPcNum) PreSel[0] = 0;

						boolean set = true;
						for (int k = 0; k < ptPcNum; k++) {
							if (SortData[k] == Gm.PARTY[pt].getMember(PreSel[0])) {
								set = false;
								break;
							}
						}
						if (set) break;
					}

					String name = "reorder";
					String select2 = name + ",0,0,0";
					selectAction(select2);
				} else {
					modeSet("camp", 0, false);
				}

			} else {
				// Cancel undoes the last placement and returns the cursor to that member, or
				// leaves for camp when nothing has been placed.
				if (SortData[0] == -1) {
					modeSet("camp", 0, false);
				} else {
					int j = 0;
					for (j = 0; j < SortData.length; j++) {
						if (SortData[j] == -1) break;
					}
					j--;
					SortData[j] = -1;
					j = Stack.size() - 1;
					PreSel[0] = Stack.get(j);
					Stack.remove(j);
					String name = "reorder";
					String select2 = name + ",0,0,0";
					selectAction(select2);
				}
			}

		} else if (selectName.equals("campInspect")) {
			Mp.clear("textAll");

			if (sel1 < 0) {
				modeSet("camp", 0, false);
			} else {
				// Mode 'status' hands the following keys to the status branch of keyPress.
				Mode = "status";
				Mp.bgSet("frameFull", "");
				Mp.clear("partyStatus");
				Mp.clear("textUnderAll");
				Mp.set("status", "dungeon," + sel1);

				Mp.paintRepaint();
			}

		} else if (selectName.equals("campInspectMenu")) {
			Mp.clear("textAll");
			Mp.set("status", ReturnClass + "," + SelPc);

			// SelCom records the chosen command, 6 when the row is out of range. Item opens the
			// item menu, equip starts the equip walk, pool gold gathers the gold and ability
			// switches the panel; cast and read open spell selection, in cast mode only for cast.
			PreSel[0] = sel1;
			if (sel1 > -1 && sel1 < ComData.length) SelCom = ComData[sel1];
			else SelCom = 6;

			int seiNumber;
			if (ReturnClass.equals("townTraining")) {
				seiNumber = Gm.getPcNum(SelPc);
			} else {
				seiNumber = Gm.PARTY[Gm.getActiveParty()].getMember(SelPc);
			}

			PcModel pc = Gm.PC[seiNumber];

			if (sel1 < 0 || ComData[sel1] == 6) {			
				str = ReturnClass + "," + SelPc;
				Mp.set("status", str);
				Mp.paintRepaint();
			
			} else {
				// Item ids are pushed in descending order and popped. Drop needs an item, sort
				// two, and identify needs the class's identify right, state 0 and a non-empty
				// itemDecidedList. Use needs the dungeon, a square restriction other than 1 or 2
				// and state 0; otherwise inspect appears when HELP_COMMENT is on or more than 12
				// items are carried.
				if (ComData[sel1] == 1) {
					PreSel[3] = 0;
					PreSel[4] = 0;

					int itemNum = pc.getItemNum();
					Stack = new ArrayList();
					Stack.add(7);
					if (itemNum > 0) {
						Stack.add(4);
						if (itemNum > 1) {
							Stack.add(6);
						}
					}

					boolean set = Gm.CLASS_IDENTIFY[pc.getValue("pcClass")];
					String decidedList = Gm.PARTY[Gm.getActiveParty()].itemDecidedList(SelPc);
					if (set && pc.getValue("state") == 0 && !decidedList.equals("")) {
						Stack.add(5);
					}

					Stack.add(3);

					if (itemNum > 0) {
						int spaceSpell = -1;
						if (ReturnClass.equals("dungeon")) spaceSpell = spaceSpellUsedCheck(Dfloor, Dx, Dy);

						if (ReturnClass.equals("dungeon") && spaceSpell != 1 && spaceSpell != 2 && pc.getValue("state") == 0) Stack.add(2);
						else if (Gm.HELP_COMMENT || itemNum > 12) Stack.add(1);
					}

					ComData2 = new int[Stack.size()];
					int j;
					for (j = 0; j < ComData2.length; j++) {
						int k = Stack.size()-1;
						ComData2[j] = Stack.get(k);
						Stack.remove(k);
					}

					// After an item screen return, ChangePc puts the item cursor on its first row,
					// and both flags are cleared.
					if (StatusItem) {
						if (ChangePc) PreSel[1] = 0;
						ChangePc = false;
						StatusItem = false;
					}

					// The item cursor is kept only while its row still holds the last chosen item
					// command (PreSel[2]).
					if (PreSel[1] >= ComData2.length) PreSel[1] = 0;
					else if (ComData2[PreSel[1]] != PreSel[2]) PreSel[1] = 0;
					String[] str2 = new String[ComData2.length];
					for (j = 0; j < str2.length; j++) {
						if (ComData2[j] == 1) str2[j] = Gm.DEFAULT_MESAGE.get("INSPECT");
						else if (ComData2[j] == 2) str2[j] = Gm.DEFAULT_MESAGE.get("USE");
						else if (ComData2[j] == 3) str2[j] = Gm.DEFAULT_MESAGE.get("TRADE");
						else if (ComData2[j] == 4) str2[j] = Gm.DEFAULT_MESAGE.get("DROP");
						else if (ComData2[j] == 5) str2[j] = Gm.DEFAULT_MESAGE.get("IDENTIFY");
						else if (ComData2[j] == 6) str2[j] = Gm.DEFAULT_MESAGE.get("SORTING");
						else if (ComData2[j] == 7) str2[j] = Gm.DEFAULT_MESAGE.get("LEAVE");
					}
					sbr = new StringBuffer(OldSel[0]);
					sbr.append("<>180<>10<>");
					sbr.append(String.valueOf(PreSel[0]));
					str = sbr.toString();
					Mp.set("text", str);
					str = ReturnClass + "," + SelPc;
					Mp.set("status", str);
					Mp.setValueBoolean("statusMenu", true);

					Mp.selectSet("dungeon", str2, PreSel[1], 0, 11, 0, "220");
					Mp.set("select", "campInspectItem");
					Mp.paintRepaint();

				} else if (ComData[sel1] == 2) {
					FirstSelFlag = true;
					SubweaponFlag = false;
					selectAction("campInspectEquip,-2,0,0");

				} else if (ComData[sel1] == 3) {
					// All members' gold is summed as a long into this character, and every member,
					// this one included, is first set to 0.
					pt = Gm.getActiveParty();
					long sumMoney = 0;
					int j;
					int ptPcNum = Gm.PARTY[pt].getMemberNum();
					for (j = 0; j < ptPcNum; j++) {
						int member = Gm.PARTY[pt].getMember(j);
						sumMoney += Gm.PC[member].getValueLong("gold");
						Gm.PC[member].setValueLong("gold", 0);
					}
					pc.setValueLong("gold", sumMoney);
					modeSet("campInspectMenu", sel1, false);
				} else if (ComData[sel1] == 5) {
					Mp.clearFaceImage();
					Mp.setValue("select", SelCom);
					Mp.setValueBoolean("viewAbility", true); 
					Mp.paintRepaint();

				} else {
					str = OldSel[0];
					str += "<>180<>10<>";
					str += String.valueOf(PreSel[0]);
					Mp.set("text", str);

					int spMode = 0;
					if (SelCom == 0) spMode = 1;

					Mp.spellSelectSet(pc, spMode);
				}
			}

		} else if (selectName.equals("campInspectItem")) {
			Mp.clear("textAll");

			str = ReturnClass + "," + SelPc;
			Mp.set("status", str);

			// PreSel[1] and PreSel[2] remember the chosen row and its command id.
			PreSel[1] = sel1;
			if (sel1 > -1 && sel1 < ComData2.length) PreSel[2] = ComData2[sel1];
			else {
				PreSel[1] = 0;
				PreSel[2] = 0;
			}

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);
			PcModel pc = Gm.PC[seiNumber];

			if (sel1 < 0 || ComData2[sel1] == 7) {
				modeSet("campInspectMenu", PreSel[0], false);
			
			} else {
				if (ComData2[sel1] == 3) {
					// Trade opens the panel's trade view against the next member, wrapping to the
					// first; a party of one returns to the inspect menu.
					if (Gm.PARTY[Gm.getActiveParty()].getMemberNum() < 2) {
						sbr = new StringBuffer("campInspectMenu,");
						sbr.append(String.valueOf(PreSel[0]));
						sbr.append(",0,0");
						selectAction(sbr.toString());
					} else {
						pt = Gm.getActiveParty();
						int nextPc = SelPc + 1;
						if (nextPc >= Gm.PARTY[pt].getMemberNum()) nextPc = 0;

						str = "0,0,0,0," + String.valueOf(nextPc);
						Mp.set("itemTrade", str);
						Mp.paintRepaint();
					}

				} else if (ComData2[sel1] == 6) {
					Stack = new ArrayList();
					String name = "campInspectItemSort";
					String sel = String.valueOf(-2);
					String select2 = name + "," + sel + ",0,0";
					selectAction(select2);
					
				} else if (ComData2[sel1] == 5) {
					String decidedList = Gm.PARTY[Gm.getActiveParty()].itemDecidedList(SelPc);
					if (decidedList.equals("")) {
						String name = "campInspectMenu";
						String select2 = name + "," + String.valueOf(PreSel[0]) + ",0,0";
						selectAction(select2);
						return;
					}

					// Identify candidates come from itemDecidedList. Example: entry 203 is slot 3
					// of the member in party row 2.
					String[] strSplit = decidedList.split(",");
					int itemNumMax = strSplit.length;
					if (PreSel[3] >= itemNumMax) PreSel[3] = itemNumMax - 1;
					SortData = new int[itemNumMax];
					String[] identifyList = new String[itemNumMax];
					for (int j = 0; j < itemNumMax; j++) {
						// entries are member index * 100 + item slot
						SortData[j] = Integer.parseInt(strSplit[j]);
						pt = Gm.getActiveParty();
						int member = Gm.PARTY[pt].getMember(SortData[j]/100);
						identifyList[j] = Gm.PC[member].getItemStr2(SortData[j]%100);
					}
					str = Gm.DEFAULT_MESAGE.get("IDENTIFY_WHICH");
					str += "<>center<>-1<>-1";
					Mp.selectLoopOff();
					Mp.set("text", str);
					Mp.selLinkCommentSet("dungeonIdentify", SortData);

					Mp.selectSet("dungeon", identifyList, PreSel[3], PreSel[4], 3, 14, "center");
					Mp.set("select", "campInspectItemUse");
					Mp.paintRepaint();

				} else {
					// Other item commands list this character's items. SortData holds the item
					// number for known items and -1 for unknown ones, and at most 12 rows are
					// visible.
					int itemNumMax = pc.getItemNum();
					if (PreSel[3] >= itemNumMax) PreSel[3] = itemNumMax - 1;
					SortData = new int[itemNumMax];
					String[] identifyList = new String[itemNumMax];
					for (int j = 0; j < itemNumMax; j++) {
						if (pc.getValue("itemDecided", j) == 1) SortData[j] = pc.getValue("item", j);
						else SortData[j] = -1;
						identifyList[j] = pc.getItemStr(j);
					}

					int setNumStandard = pc.getValue("itemMaxNum");
					if (setNumStandard > 12) setNumStandard = 12;

					int itemOption = ComData2[sel1];
					if (itemOption == 1) str = Gm.DEFAULT_MESAGE.get("INSPECT_WHICH");
					else if (itemOption == 2) str = Gm.DEFAULT_MESAGE.get("USE_WHICH");
					else if (itemOption == 4) str = Gm.DEFAULT_MESAGE.get("DROP_WHICH");
					if (itemOption == 2) Mp.setValueBoolean("notEnterSound", true);

					if (Gm.HELP_COMMENT) {
						if (itemOption < 3) Mp.selLinkCommentSet("dungeonItem", SortData);
					}
					Mp.selectLoopOff();

					String align = "center";
					if (Gm.DISPLAY_EQUIP_ITEM) {
						if (itemOption < 3) {
							str = Mp.strCut(str, 34);
							// With DISPLAY_EQUIP_ITEM the prompt is centred over the item column
							// at x = ceil(145 + FONT_W * 12.5 - FONT_W * (chars / 2)). Example:
							// FONT_W 8 and 10 characters give 145 + 100 - 40 = 205.
							align = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * (Mp.strCount(str) / 2)));
						}
					}
					str += "<>" + align + "<>-1<>-1";
					Mp.set("text", str);

					align = "center";
					if (Gm.DISPLAY_EQUIP_ITEM) {
						if (itemOption < 3) align = "145";
					}
					
					Mp.selectSet("dungeon", identifyList, PreSel[3], PreSel[4], 2, setNumStandard, align);
					Mp.set("select", "campInspectItemUse");
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("campInspectItemTrade")) {
			Mp.clear("textAll");

			str = ReturnClass + "," + SelPc;
			Mp.set("status", str);

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);

			PcModel pc = Gm.PC[seiNumber];

			if (sel1 < 0) {
				StatusItem = true;
				modeSet("campInspectMenu", PreSel[0], false);
			} else {
				// Moves one unequipped item between this character (target 0) and the partner txtT
				// (target 1). The receiver's putItem(-1, 0) is called as the test for free space.
				int txtF = Mp.getValue("targetF");
				int txtT = Mp.getValue("targetNum");
				int target = Mp.getValue("selectTarget");

				int itemNumber;

				int seiNumberNext = Gm.PARTY[pt].getMember(txtT);
				PcModel pcNext = Gm.PC[seiNumberNext];
				if (target == 0) {
					itemNumber = pc.getValue("item", sel1);
					if (itemNumber > -1 && pc.getValue("equip", sel1) < 1) {
						if (pcNext.putItem(-1, 0)) {
							pcNext.putItem(itemNumber, pc.getValue("itemDecided", sel1));
							pc.deleteItem(sel1);
							int itemNum = pc.getItemNum();
							int setNumStandard = pc.getValue("itemMaxNum");
							if (setNumStandard > 12) setNumStandard = 12;

							int itemNumNext = pcNext.getItemNum();
							setNumStandard = pcNext.getValue("itemMaxNum");
							if (setNumStandard > 12) setNumStandard = 12;

							// The scroll offsets keep the receiver's new last item in view. When
							// the giver becomes empty, the selection jumps to the receiver's last
							// item and switches side.
							if (itemNumNext <= setNumStandard) txtF = 0;
							else txtF = itemNumNext - setNumStandard;

							if (itemNum == 0) {
								sel1 = itemNumNext - 1;
								target = 1;
							} else if (sel1 >= itemNum) {
								if (sel3 > --sel1) --sel3;
							}

						} else if (pcNext.tradePossibleItem() > -1) {
							int tP = pcNext.tradePossibleItem();
							int itemNumber1 = pc.getValue("item", sel1);			
							int decided1 = pc.getValue("itemDecided", sel1);	
							pc.setValue("item", sel1, pcNext.getValue("item", tP));	
							pc.setValue("itemDecided", sel1, pcNext.getValue("itemDecided", tP));
							pcNext.setValue("item", tP, itemNumber1);	
							pcNext.setValue("itemDecided", tP, decided1);
						}
					}

				} else {
					itemNumber = pcNext.getValue("item", sel1);
					if (itemNumber > -1 && pcNext.getValue("equip", sel1) < 1) {
						if (pc.putItem(-1, 0)) {
							pc.putItem(itemNumber, pcNext.getValue("itemDecided", sel1));

							pcNext.deleteItem(sel1);
							int itemNum = pc.getItemNum();
							int setNumStandard = pc.getValue("itemMaxNum");
							if (setNumStandard > 12) setNumStandard = 12;

							int itemNumNext = pcNext.getItemNum();
							int setNumStandardNext = pcNext.getValue("itemMaxNum");
							if (setNumStandardNext > 12) setNumStandardNext = 12;

							if (itemNum <= setNumStandard) sel3 = 0;
							else sel3 = itemNum - setNumStandard;

							if (itemNumNext == 0) {
								sel1 = itemNum - 1;
								target = 0;
							} else if (sel1 >= itemNumNext) {
								if (txtF > --sel1) --txtF;
							}

						} else if (pc.tradePossibleItem() > -1) {
							int tP = pc.tradePossibleItem();
							int itemNumber1 = pcNext.getValue("item", sel1);
							int decided1 = pcNext.getValue("itemDecided", sel1);
							pcNext.setValue("item", sel1, pc.getValue("item", tP));
							pcNext.setValue("itemDecided", sel1, pc.getValue("itemDecided", tP));
							pc.setValue("item", tP, itemNumber1);
							pc.setValue("itemDecided", tP, decided1);
						}
					}
				}

				Gm.PARTY[Gm.getActiveParty()].check();
				// The state string 'sel1,sel3,txtF,target,txtT' redraws the trade view.
				str = String.valueOf(sel1);
				str += "," + String.valueOf(sel3);
				str += "," + String.valueOf(txtF);
				str += "," + String.valueOf(target);
				str += "," + String.valueOf(txtT);
				Mp.set("itemTrade", str);
				Mp.paintRepaint();
			}

		} else if (selectName.equals("campInspectItemSort")) {
			Mp.clear("textAll");

			str = ReturnClass + "," + SelPc;
			Mp.set("status", str);

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);

			PcModel pc = Gm.PC[seiNumber];

			// Builds a new item order. Stack holds the chosen slots in order, and picking the
			// 'FINISH' row appends all remaining slots. Cancel removes the last pick, or returns
			// to the menu when nothing has been picked. Example: items A, B, C with C picked and
			// then FINISH give C, A, B.
			if (sel1 == -2) sel1 = 0;
			else if (sel1 < 0) {
				int size = Stack.size();
				if (size == 0) {
					sbr = new StringBuffer("campInspectMenu,");
					sbr.append(String.valueOf(PreSel[0]));
					sbr.append(",0,0");
					selectAction(sbr.toString());
					return;
				}
				Stack.remove(size-1);
				sel1 = Mp.getValue("select");
			} else {

				ArrayList<Integer> stackOn = new ArrayList();
				int itemNum = pc.getItemNum();
				for (int j = 0; j < itemNum; j++) {
					stackOn.add(j);
				}
				int size = Stack.size();
				for (int j = 0; j < size; j++) {
					stackOn.remove(stackOn.indexOf(Stack.get(j)));
				}
				stackOn.add(-1);
				if (stackOn.get(sel1) < 0) {
					size = stackOn.size() - 1;
					for (int j = 0; j < size; j++) {
						Stack.add(stackOn.get(j));
					}
				} else {
					Stack.add(stackOn.get(sel1));
				}

				int itemNum1 = pc.getItemNum();
				// Once every slot is placed, the item, its known state and its equip state are
				// copied into the new order together, so equipment stays with its item.
				if (itemNum1 == Stack.size()) {
					int[] itemReturn = new int[itemNum1];
					int[] itemDecided = new int[itemNum1];
					int[] equip = new int[itemNum1];

					for (int j = 0; j < itemNum1; j++) {
						itemReturn[j] = pc.getValue("item", Stack.get(j));
						itemDecided[j] = pc.getValue("itemDecided", Stack.get(j));
						equip[j] = pc.getValue("equip", Stack.get(j));
					}
					for (int j = 0; j < itemNum1; j++) {
						pc.setValue("item", j, itemReturn[j]);
						pc.setValue("itemDecided", j, itemDecided[j]);
						pc.setValue("equip", j, equip[j]);
					}

					sbr = new StringBuffer("campInspectMenu,");
					sbr.append(String.valueOf(PreSel[0]));
					sbr.append(",0,0");
					selectAction(sbr.toString());
					return;
				}
			}

			ArrayList<Integer> stackOn = new ArrayList();
			int itemNum = pc.getItemNum();
			for (int j = 0; j < itemNum; j++) {
				stackOn.add(j);
			}
			int size = Stack.size();
			for (int j = 0; j < size; j++) {
				stackOn.remove(stackOn.indexOf(Stack.get(j)));
			}
			stackOn.add(-1);

			// Rows shown are itemMaxNum plus one, capped at 12; the left list shows the last 12
			// picks.
			int setNumStandard = pc.getValue("itemMaxNum")+1;
			if (setNumStandard > 12) setNumStandard = 12;
			int ox = 0;
			int size2 = Stack.size();
			if (size2 > 12) ox = size2 - 12;

			sbr = new StringBuffer();
			for (int j = 0; j < setNumStandard; j++) {
				if (j > 0) sbr.append("<br>");
				if (ox >= size2) sbr.append(Mp.strLengthFitBack("", 25));
				else sbr.append(pc.getItemStr(Stack.get(ox)));
				ox++;
			}
			sbr.append("<>163<>9<>-1");
			str = sbr.toString();
			Mp.set("text", str);

			String[] strData = new String[stackOn.size()];
			for (int j = 0; j < strData.length; j++) {
				if (stackOn.get(j) < 0) strData[j] = Gm.DEFAULT_MESAGE.get("FINISH");
				else strData[j] = pc.getItemStr(stackOn.get(j));
			}

			if (sel1 >= strData.length) sel1 = strData.length - 1;
			if (sel3 > sel1) sel3 = sel1;

			Mp.selectLoopOff();
			Mp.selectSet("dungeon", strData, sel1, sel3, 1, setNumStandard, "18");
			Mp.set("select", "campInspectItemSort");
			Mp.paintRepaint();

		} else if (selectName.equals("campInspectItemUse")) {
			Mp.clear("textAll");
			Mp.selLinkCommentClear();

			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);

			PcModel pc = Gm.PC[seiNumber];

			// Cancel from drop sets StatusItem so that the cursor memories survive; other cancels
			// go back through the inspect menu.
			if (sel1 < 0) {
				if (ComData2[PreSel[1]] == 4) {
					StatusItem = true;
					modeSet("campInspectMenu", PreSel[0], false);
				} else {
					sbr = new StringBuffer("campInspectMenu,");
					sbr.append(String.valueOf(PreSel[0]));
					sbr.append(",0,0");
					selectAction(sbr.toString());
				}
			} else {
				PreSel[3] = sel1;
				PreSel[4] = sel3;
				
				// For use and drop, the visible slice of items starting at the scroll offset is
				// saved in OldSel[1] for the following prompts.
				if (ComData2[PreSel[1]] == 2 || ComData2[PreSel[1]] == 4) {
					int setNumStandard = pc.getValue("itemMaxNum");
					if (setNumStandard > 12) setNumStandard = 12;

					sbr = new StringBuffer();
					int ox = PreSel[4];
					for (int j = 0; j < setNumStandard; j++) {
						if (ox < SortData.length) {
							sbr.append("<br>");
							sbr.append(pc.getItemStr(ox));
						} else {
							sbr.append("<br> ");
						}
						ox++;
					}
					OldSel[1] = sbr.toString();
					OldSel[1] = Gm.replaceFirstStr(OldSel[1], "<br>", "");
				}

				if (ComData2[PreSel[1]] == 2) {
					int itemNumber = pc.getValue("item", PreSel[3]);

					String useStr = Gm.ITEM[itemNumber].USE;
					if (useStr.equals("")) useStr = " ";

					String align = "center";
					str = Gm.DEFAULT_MESAGE.get("USE_WHICH");
					if (Gm.DISPLAY_EQUIP_ITEM) {
						str = Mp.strCut(str, 34);
						align = String.valueOf((int)Math.ceil(145.0 + Gm.FONT_W * 12.5 - Gm.FONT_W * Mp.strCount(str) / 2));
					}
					Mp.set("text", str + "<>" + align + "<>-1<>-1");

					align = "center";
					if (Gm.DISPLAY_EQUIP_ITEM) align = "145";
					sbr = new StringBuffer(OldSel[1]);
					sbr.append("<>" + align + "<>2<>");
					sbr.append(String.valueOf(sel2));
					Mp.set("text", sbr.toString());

					// The item's USE string 'mode</>spell' gives the mode, 4 when there is no
					// '</>', and 3 is read as 2. Equipment the character cannot wear turns 0 and 1
					// into 2. With CANNOT_USE_CURSED_ITEM, a cursed item (equip 2) becomes 3.
					// Modes 0 and 1 go on to targeting; 2, 3 and others show POWERLESS, CURSED or
					// WHAT.
					int itemNum = 4;
					if (useStr.indexOf("</>") > -1) {
						String[] useSplit = useStr.split("</>");
						itemNum = Integer.parseInt(useSplit[0]);
						if (itemNum == 3) itemNum = 2;
					}
					if (Gm.ITEM[itemNumber].USE_EQUIP && !Gm.ITEM[itemNumber].equipCheck(pc)) {
						if (itemNum == 0 || itemNum == 1) itemNum = 2;
					}
					
					if (Gm.CANNOT_USE_CURSED_ITEM && pc.getValue("equip", PreSel[3]) == 2) {
						if (itemNum == 0 || itemNum == 1 || itemNum == 2) itemNum = 3;
					}

					if (itemNum != 0 && itemNum != 1) {
						Gm.SOUND.sePlay("enter");

						if (itemNum == 2) str = Gm.DEFAULT_MESAGE.get("POWERLESS");
						else if (itemNum == 3) str = Gm.DEFAULT_MESAGE.get("CURSED");
						else str = Gm.DEFAULT_MESAGE.get("WHAT");
						str += "<>center<>9<>-1";
						Mp.set("text", str);

						if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem2", SortData);

						sbr = new StringBuffer("dungeon<>campInspectItem,");
						sbr.append(String.valueOf(PreSel[1]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
						Mp.paintRepaint();
					} else {
						int pcSel = 1;
						String spStr;
						if (Gm.ITEM[itemNumber].USE.indexOf("</>") > -1) spStr = Gm.ITEM[itemNumber].USE.split("</>")[1];
						else spStr = Gm.ITEM[itemNumber].USE;
						
						// itemUseSet runs only when dungeonSelectTypeSpell returns false.
						if (!Mp.dungeonSelectTypeSpell(spStr, false, pc.PC_NUM, PreSel[3], itemNumber)) {
							Mp.itemUseSet(pc, pcSel, PreSel[3], itemNumber);
						}
					}

				} else if (ComData2[PreSel[1]] == 4) {
					// Worn items (equip 1 or 3) and cursed ones (other nonzero codes) cannot be
					// dropped.
					int equipState = pc.getValue("equip", sel1);
					if (equipState > 0) {
						str = Gm.DEFAULT_MESAGE.get("DROP_WHICH");
						str += "<>center<>-1<>-1";
						Mp.set("text", str);
						Mp.set("text", OldSel[1] + "<>center<>2<>" + sel2);

						if (equipState == 1 || equipState == 3) str = Gm.DEFAULT_MESAGE.get("EQUIPED");
						else str = Gm.DEFAULT_MESAGE.get("CURSED");
						str += "<>center<>1<>-1";
						Mp.set("text", str);

						sbr = new StringBuffer("dungeon<>campInspectItem,");
						sbr.append(String.valueOf(PreSel[1]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
						Mp.paintRepaint();
						
					} else {
						// Dropped items go into the junk store as 'dungeon,item', which loses its
						// oldest entry once it holds 1000; event type 8 can hand them out again.
						int itemNumber = pc.getValue("item", sel1);
						int fNumber = Gm.PARTY[Gm.getActiveParty()].getValue("dungeonNumber");
						str = fNumber + "," + itemNumber;

						int num = Gm.getSizeGarbageItem();
						if (num >= 1000) {
							Gm.removeGarbageItem(0);
						}

						Gm.addGarbageItem(str);					
						
						pc.deleteItem(sel1);
						pc.check();

						int itemNum = pc.getItemNum();
						if (itemNum < 1) {
							StatusItem = true;
							modeSet("campInspectMenu", PreSel[0], false);
						} else {

							if (PreSel[3] >= itemNum) PreSel[3] = itemNum - 1;

							sbr = new StringBuffer("campInspectItem,");
							sbr.append(String.valueOf(PreSel[1]));
							sbr.append(",0,0");
							String selectSet = sbr.toString();
							selectAction(selectSet);
						}
					}

				} else if (ComData2[PreSel[1]] == 5) {
					// entries are member index * 100 + item slot
					int spaceNum = SortData[PreSel[3]] / 100;
					int seiNumber3 = Gm.PARTY[Gm.getActiveParty()].getMember(spaceNum);
					int itemSpace = SortData[PreSel[3]] % 100;
					int itemNumber3 = Gm.PC[seiNumber3].getValue("item", itemSpace);
					ItemModel editItem = Gm.ITEM[itemNumber3];

					// Success, when the IDENTIFY_PROB chance is not below a 1..100 roll, marks the
					// item known and sets its item flag. On failure, a CURSE_EVASION_PROB roll may
					// spare the character.
					int probability = Gm.pcCalculation(Gm.IDENTIFY_PROB, seiNumber, itemNumber3);
					int r = 1;
					if (Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("identify rate: " + probability + "%");

					if (probability >= Gm.dice(1, 100)) {
						Gm.PC[seiNumber3].setValue("itemDecided", itemSpace, 1);
						Gm.setValueBoolean("itemFlag", Gm.PC[seiNumber3].getValue("item", itemSpace), true);

						sbr = new StringBuffer();
						int ox = PreSel[4];
						for (int j = 0; j < 14; j++) {
							if (ox < SortData.length) {
								sbr.append("<br>");
								int member = Gm.PARTY[Gm.getActiveParty()].getMember(SortData[ox] / 100);
								sbr.append(Gm.PC[member].getItemStr2(SortData[ox] % 100));
							} else {
								sbr.append("<br> ");
							}
							ox++;
						}
						OldSel[1] = sbr.toString();
						OldSel[1] = Gm.replaceFirstStr(OldSel[1], "<br>", "");
						str = Gm.DEFAULT_MESAGE.get("IDENTIFIED");

					} else {
						sbr = new StringBuffer();
						int ox = PreSel[4];
						for (int j = 0; j < 14; j++) {
							if (ox < SortData.length) {
								sbr.append("<br>");
								int member = Gm.PARTY[Gm.getActiveParty()].getMember(SortData[ox] / 100);
								sbr.append(Gm.PC[member].getItemStr2(SortData[ox] % 100));
							} else {
								sbr.append("<br> ");
							}
							ox++;
						}
						OldSel[1] = sbr.toString();
						OldSel[1] = Gm.replaceFirstStr(OldSel[1], "<br>", "");

						probability = Gm.pcCalculation(Gm.CURSE_EVASION_PROB, seiNumber, itemNumber3);
						if (Gm.DEBUG && Gm.FRAME.DebugView) System.out.println("curse evasion rate: " + probability + "%");
						if (probability >= Gm.dice(1, 100)) {
							str = Gm.DEFAULT_MESAGE.get("NOT_HAVE_A_CLUE");

						} else if (!editItem.EQUIP_REQ_CLASS.equals("-") && (!editItem.CURSE_REQ_ALI.equals("-") || !editItem.CURSE_REQ_SEX.equals("-"))
								&& !Gm.IDENTIFY_NOT_CURSED) {
							boolean move = true;
							int partner = -1;

							// a cursed item moves to the inspecting member
							if (spaceNum != SelPc) {
								Gm.PC[seiNumber3].deleteItem(itemSpace);
								if (pc.getItemSpaceNum() > 0) {
									itemSpace = pc.putItemReturnNum(itemNumber3, 0);
								} else if (pc.tradePossibleItem() > -1) {
									int tP = pc.tradePossibleItem();
									int itemNumber2 = pc.getValue("item", tP);
									int testNumber = pc.getValue("itemDecided", tP);
									pc.deleteItem(tP);
									partner = Gm.PC[seiNumber3].putItemReturnNum(itemNumber2, testNumber);
									itemSpace = pc.putItemReturnNum(itemNumber3, 0);
								} else {
									move = false;
								}

								Gm.PC[seiNumber3].check();
							}

							if (move) {

								// If the character already wears a cursed item of that kind, the
								// new item is destroyed and any swapped item comes back. Otherwise
								// the worn item of that kind comes off; a weapon also removes any
								// type 7 item, and a shield removes type 7 and a WEAPON_TYPE 1
								// weapon.
								if (pc.kindCursedCheck(editItem.TYPE)) {			
									pc.deleteItem(itemSpace);
									if (partner > -1) {
										int itemNumber2 = Gm.PC[seiNumber3].getValue("item", partner);
										int testNumber = Gm.PC[seiNumber3].getValue("itemDecided", partner);
										Gm.PC[seiNumber3].deleteItem(partner);
										pc.putItem(itemNumber2, testNumber);
									}
									move = false;
								} else {
									int equipNumber = pc.kindEquipedItem(editItem.TYPE);
									if (equipNumber > -1) pc.setValue("equip", equipNumber, 0);

									if (editItem.TYPE == 0) {
										equipNumber = pc.kindEquipedItem(7);
										if (equipNumber > -1) pc.setValue("equip", equipNumber, 0);

									} else if (editItem.TYPE == 2) {
										equipNumber = pc.kindEquipedItem(7);
										if (equipNumber > -1) pc.setValue("equip", equipNumber, 0);

										equipNumber = pc.kindEquipedItem(0);
										if (equipNumber > -1) {
											int weaponNumber = pc.getValue("item", equipNumber);
											if (Gm.ITEM[weaponNumber].WEAPON_TYPE == 1) pc.setValue("equip", equipNumber, 0);
										}
									}
								}
							}

							if (move) {
								pc.setValue("equip", itemSpace, 2);
								str = Gm.DEFAULT_MESAGE.get("CURSED");

							} else {
								str = Gm.DEFAULT_MESAGE.get("BROKEN");

							}
							pc.check();
							r = -1;

						} else {
							pc.setValue("state", 1);
							str = Gm.DEFAULT_MESAGE.get("BE_AFRAID");
							str = Gm.replaceStr(str, "\\[name\\]", pc.getName());
							r = -1;
						}
					}

					String str2 = Gm.DEFAULT_MESAGE.get("IDENTIFY_WHICH");
					str2 += "<>center<>-1<>-1";
					Mp.set("text", str2);
					Mp.set("text", OldSel[1] + "<>center<>3<>" + sel2);
					Mp.set("text", str + "<>center<>1<>-1");
					Mp.set("text", SelLinkComment + "<>center<>19<>-1");

					String decidedList = Gm.PARTY[Gm.getActiveParty()].itemDecidedList(SelPc);
					// After a curse or fright, or when nothing is left to identify, the next key
					// returns to the inspect menu; otherwise it returns to the item menu to
					// identify again.
					if (r != 1 || decidedList.equals("")) {
						sbr = new StringBuffer("dungeon<>");
						sbr.append("campInspectMenu,");
						sbr.append(String.valueOf(PreSel[0]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
					} else {
						sbr = new StringBuffer("dungeon<>");
						sbr.append("campInspectItem,");
						sbr.append(String.valueOf(PreSel[1]));
						sbr.append(",0,0");
						Mp.set("keyInputWait", sbr.toString());
					}
					Mp.paintRepaint();
								
				} else {
					String selectSet = "campInspectItem," + String.valueOf(PreSel[1]) + ",0,0";
					selectAction(selectSet);
				}
			}

		} else if (selectName.equals("campInspectEquip")) {
			Mp.clear("textAll");
			Mp.selLinkCommentClear();
			Mp.set("text", OldSel[0] + "<>180<>10<>" + PreSel[0]);

			int seiNumber = Gm.PARTY[Gm.getActiveParty()].getMember(SelPc);
			PcModel pc = Gm.PC[seiNumber];

			// Walks through Gm.ITEM_EQUIP_LIST with PreSel[3] as the position. sel1 below -1 shows
			// the next kind, and a row choice equips and moves on. Kinds with nothing to equip, or
			// already cursed, are skipped by calling this branch again.
			if (Gm.ITEM_EQUIP_LIST.length == 0) modeSet("campInspectMenu", PreSel[0], false);
			else {
				if (sel1 < -1) {
					str = Gm.DEFAULT_MESAGE.get("EQUIP_SELECT");

					boolean weapon = true;
					byte equipKind;
					if (PreSel[3] >= Gm.ITEM_EQUIP_LIST.length) {
						equipKind = 0;
						if (Gm.WEAPON_NEXT_EQUIP > 0) weapon = false;
					} else equipKind = Gm.ITEM_EQUIP_LIST[PreSel[3]];

					// Reaching WEAPON_NEXT_EQUIP can insert a subweapon pass: the position steps
					// back and kind 0 is offered again with SubweaponFlag set. This needs a worn
					// uncursed weapon of WEAPON_TYPE other than 1, no cursed kind-2 item, and a
					// true subweaponCheck. The next kind ends the pass.
					if (weapon) {
						if (equipKind != 0 && SubweaponFlag) {
							SubweaponFlag = false;
						} else if (equipKind == Gm.WEAPON_NEXT_EQUIP && !FirstSelFlag && !SubweaponFlag) {
							int i = pc.kindEquipedCheck(0);
							if (i > -1) {
								int weaponSlot = pc.weaponCursedCheck();
								int itemNumber = pc.getValue("item", weaponSlot);
								if (Gm.ITEM[itemNumber].WEAPON_TYPE != 1 && !pc.kindCursedCheck(0)) {
									if (pc.kindEquipedCheck(2) <= -1 || !pc.kindCursedCheck(2)) {
										if (pc.subweaponCheck()) {
											equipKind = 0;
											PreSel[3]--;
											SubweaponFlag = true;
										}
									}
								}
							}
						}
					}
					FirstSelFlag = false;

					if (PreSel[3] < Gm.ITEM_EQUIP_LIST.length) {

						// The shield kind is skipped while a WEAPON_TYPE 1 weapon or a type 7 item
						// is worn.
						if (equipKind == 2 && pc.kindEquipedCheck(0) > -1) {
							int weaponSlot = pc.weaponCursedCheck();
							int itemNumber = pc.getValue("item", weaponSlot);
							if (Gm.ITEM[itemNumber].WEAPON_TYPE == 1 || pc.kindEquipedCheck(7) > -1) {
								PreSel[3]++;
								PreSel[1] = 0;
								String name = "campInspectEquip";
								String select2 = name + "," + String.valueOf(-2) + ",0,0";
								selectAction(select2);
								return;
							}
						}

						if (!SubweaponFlag && (pc.haveEquipItem(equipKind) == 0 || pc.kindCursedCheck(equipKind))) {
							PreSel[3]++;
							PreSel[1] = 0;
							String name = "campInspectEquip";
							String select2 = name + "," + String.valueOf(-2) + ",0,0";
							selectAction(select2);
							return;
						}

						String type;
						if (equipKind == 0) {
							if (SubweaponFlag) type = Gm.DEFAULT_MESAGE.get("SUBWEAPON");
							else type = Gm.DEFAULT_MESAGE.get("WEAPON");
						}
						else if (equipKind == 1) type = Gm.DEFAULT_MESAGE.get("ARMOR");
						else if (equipKind == 2) type = Gm.DEFAULT_MESAGE.get("SHIELD");
						else if (equipKind == 3) type = Gm.DEFAULT_MESAGE.get("HELM");
						else if (equipKind == 4) type = Gm.DEFAULT_MESAGE.get("GAUNTLETS");
						else if (equipKind == 5) type = Gm.DEFAULT_MESAGE.get("BOOTS");
						else if (equipKind == 6) type = Gm.DEFAULT_MESAGE.get("MISC");
						else type = "";
						str = Gm.replaceStr(str, "\\[itemKind\\]", type);
						OldSel[1] = str;
						Mp.set("text", OldSel[1] + "<>center<>-1<>-1");

						int itemNum = pc.getItemNum();
						Stack = new ArrayList();
						for (int j = 0; j < itemNum; j++) {
							int itemNumber = pc.getValue("item", j);
							ItemModel editItem = Gm.ITEM[itemNumber];

							// Subweapon candidates are weapons of WEAPON_TYPE 2 that are
							// unequipped or already worn as the subweapon (equip 3). Items whose
							// EQUIP_REQ_CLASS contains '-' are never listed.
							if (SubweaponFlag) {
								if (editItem.TYPE == 0 && editItem.WEAPON_TYPE == 2) {
								} else continue;
								if (pc.getValue("equip", j) == 0 || pc.getValue("equip", j) == 3) {
								} else continue;
								if (editItem.EQUIP_REQ_CLASS.indexOf("-") >= 0) continue;
								if (pc.getValue("equip", j) == 3) PreSel[1] = Stack.size();
								Stack.add(j);
							} else {
								if (editItem.TYPE == equipKind) {
								} else continue;
								if (editItem.EQUIP_REQ_CLASS.indexOf("-") >= 0) continue;
								if (pc.getValue("equip", j) == 1) PreSel[1] = Stack.size();
								Stack.add(j);
							}
						}
						// The trailing -1 entry is the 'none' row, which takes off the worn item
						// of that kind.
						Stack.add(-1);
						SortData = new int[Stack.size()];
						String[] strData = new String[SortData.length];
						for (int j = 0; j < SortData.length; j++) {
							if (Stack.get(j) == -1) {
								SortData[j] = -1;
								strData[j] = " " + Gm.DEFAULT_MESAGE.get("EQUIP_NONE");
								strData[j] = Mp.strLengthFitBack(strData[j], 25);
							}
							else {
								strData[j] = pc.getItemStr(Stack.get(j));
								if (pc.getValue("itemDecided", Stack.get(j)) == 1) SortData[j] = pc.getValue("item", Stack.get(j));
								else SortData[j] = -1;
							}
						}

						int setNumStandard = pc.getValue("itemMaxNum") + 1;
						if (setNumStandard > 12) setNumStandard = 12;
						// Scrolls so that the preselected row is visible. Example: itemMaxNum 8
						// gives 9 rows, and row 10 needs an offset of 2.
						if (PreSel[1] >= setNumStandard) {
							sel3 = PreSel[1] - setNumStandard + 1;
						}

						if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem", SortData);
						Mp.selectLoopOff();
						Mp.selectSet("dungeon", strData, PreSel[1], sel3, 2, setNumStandard, "center");
						Mp.set("select", "campInspectEquip");
						Mp.paintRepaint();

					} else {
						// After the last kind, items with an SP effect that the character can use
						// are queued, unless the square's restriction is 1 or 2, and campInspectSP
						// offers them one by one.
						int itemNum = pc.getItemNum();
						Stack = new ArrayList();
						int spaceSpell = -1;
						if (ReturnClass.equals("dungeon")) spaceSpell = spaceSpellUsedCheck(Dfloor, Dx, Dy);

						if (ReturnClass.equals("dungeon") && (spaceSpell == 1 || spaceSpell == 2)) {
						} else {
							for (int j = 0; j < itemNum; j++) {
								ItemModel editItem = Gm.ITEM[pc.getValue("item", j)];
								if (editItem.SP.equals("")) continue;
								if (!editItem.equipCheck(pc)) continue;
								if (Gm.CANNOT_USE_CURSED_ITEM && pc.getValue("equip", j) == 2) continue;
								Stack.add(j);
							}
						}

						selectAction("campInspectSP,-2,0,0");
					}

				} else {
					byte equipKind = Gm.ITEM_EQUIP_LIST[PreSel[3]];

					// A kind that is already cursed cannot change. The list is shown with CURSED,
					// and a key moves on; -1 stands for the 'none' row, which is last.
					if (pc.kindCursedCheck(equipKind)) {
						if (sel1 == -1) sel1 = Stack.size()-1;
						str = OldSel[1];

						str += "<>center<>-1<>-1";

						Mp.set("text", str);
						int setNumStandard = pc.getValue("itemMaxNum") + 1;
						if (setNumStandard > 12) setNumStandard = 12;
						sbr = new StringBuffer();
						int ox = sel3;
						for (int j = 0; j < setNumStandard; j++) {
							if (ox < SortData.length) {
								sbr.append("<br>");
								if (Stack.get(ox) == -1) sbr.append(Mp.strLengthFitBack(" " + Gm.DEFAULT_MESAGE.get("EQUIP_NONE"), 25));
								else sbr.append(pc.getItemStr(Stack.get(ox)));
							} else {
								sbr.append("<br> ");
							}
							ox++;
						}
						str = sbr.toString();

						str = Gm.replaceFirstStr(str, "<br>", "");

						str += "<>center<>2<>" + (sel1 - sel3);
						Mp.set("text", str);

						str = Gm.DEFAULT_MESAGE.get("CURSED");
						str += "<>center<>1<>-1";

						Mp.set("text", str);

						if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem", SortData);
						PreSel[3]++;
						PreSel[1] = 0;
						Mp.set("keyInputWait", "dungeon<>campInspectEquip,-2,0,0");
						Mp.paintRepaint();

					} else{
						int itemNumber;
						if (sel1 == -1) itemNumber = -1;
						else itemNumber = Stack.get(sel1);

						// Equipping a WEAPON_TYPE 1 weapon, or a WEAPON_TYPE 2 subweapon, removes
						// a worn kind-2 item, or shows the kind again if that item is cursed. A
						// WEAPON_TYPE 1 weapon also removes a type 7 item. Then the old item of
						// the kind, or of type 7 for a subweapon, comes off.
						if (itemNumber != -1 && sel1 != -1) {
							
							ItemModel editItem = Gm.ITEM[pc.getValue("item", itemNumber)];
							if (editItem.equipCheck(pc)) {
								int pcNum1 = -1;

								if (editItem.TYPE == 0) {
									pcNum1 = pc.kindEquipedItem(7);

									if ((editItem.WEAPON_TYPE == 1 || SubweaponFlag && editItem.WEAPON_TYPE == 2) && pc.kindEquipedCheck(2) > -1) {
										if (pc.kindCursedCheck(2)) {
											PreSel[1] = sel1;
											String name = "campInspectEquip";
											String select2 = name + "," + String.valueOf(-2) + ",0,0";
											selectAction(select2);
											return;
										}

										int equipNumber = pc.kindEquipedItem(2);
										pc.setValue("equip", equipNumber, 0);
									} else if (editItem.WEAPON_TYPE == 1 && pcNum1 > -1) {
										pc.setValue("equip", pcNum1, 0);
									}
								}

								if (SubweaponFlag) pcNum1 = pc.kindEquipedItem(7);
								else pcNum1 = pc.kindEquipedItem(equipKind);
								if (pcNum1 > -1) {
									pc.setValue("equip", pcNum1, 0);
								}

								// A curseCheck hit forces the new item on as cursed (2), and for a
								// subweapon it also takes off the main weapon. Otherwise the item
								// is worn as 1, or 3 for a subweapon.
								if (editItem.curseCheck(pc)) {
									if (SubweaponFlag) {
										int equipNumber2 = pc.kindEquipedItem(0);
										pc.setValue("equip", equipNumber2, 0);		
									}

									pc.setValue("equip", itemNumber, 2);
									pc.check();

									str = OldSel[1];

									str += "<>center<>-1<>-1";
									Mp.set("text", str);

									int setNumStandard = pc.getValue("itemMaxNum") + 1;
									if (setNumStandard > 12) setNumStandard = 12;
									sbr = new StringBuffer();
									int ox = sel3;
									for (int j = 0; j < setNumStandard; j++) {
										if (ox < SortData.length) {
											sbr.append("<br>");
											if (Stack.get(ox) == -1) sbr.append(Mp.strLengthFitBack(" " + Gm.DEFAULT_MESAGE.get("EQUIP_NONE"), 25));
											else sbr.append(pc.getItemStr(Stack.get(ox)));
										} else {
											sbr.append("<br> ");
										}
										ox++;
									}
									str = sbr.toString();

									str = Gm.replaceFirstStr(str, "<br>", "");

									str += "<>center<>2<>" + (sel1 - sel3);
									Mp.set("text", str);

									str = Gm.DEFAULT_MESAGE.get("CURSED");
									str += "<>center<>1<>-1";

									Mp.set("text", str);

									if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("dungeonItem", SortData);

									PreSel[3]++;
									PreSel[1] = 0;
									Mp.set("keyInputWait", "dungeon<>campInspectEquip,-2,0,0");
									Mp.paintRepaint();

								} else {
									if (SubweaponFlag) {
										pc.setValue("equip", itemNumber, 3);
									} else {
										pc.setValue("equip", itemNumber, 1);
									}
									pc.check();

									PreSel[3]++;
									PreSel[1] = 0;
									selectAction("campInspectEquip,-2,0,0");

								}
							} else {
								PreSel[1] = sel1;
								selectAction("campInspectEquip,-2,0,0");
							}

						} else {
							// The 'none' row takes off the worn item of the kind, and for the main
							// weapon also any type 7 item.
							int pcNum1;
							if (SubweaponFlag) pcNum1 = pc.kindEquipedItem(7);
							else pcNum1 = pc.kindEquipedItem(equipKind);

							if (pcNum1 > -1) {
								pc.setValue("equip", pcNum1, 0);
								if (equipKind == 0 && !SubweaponFlag) {
									pcNum1 = pc.kindEquipedItem(7);
									if (pcNum1 > -1) {
										pc.setValue("equip", pcNum1, 0);
									}
								}
							}

							PreSel[3]++;
							PreSel[1] = 0;
							pc.check();

							String name = "campInspectEquip";
							String select2 = name + "," + String.valueOf(-2) + ",0,0";
							selectAction(select2);
						}
					}
				}
			}

		} else if (selectName.equals("campInspectSP")) {
			pt = Gm.getActiveParty();
			int seiNumber = Gm.PARTY[pt].getMember(SelPc);
			PcModel pc = Gm.PC[seiNumber];

			// Offers each queued SP item with a yes/no prompt that defaults to No. Yes invokes the
			// effect through SPELL_EF with code 5, while No or cancel drops the item from the
			// queue. A teleport result or queued messages stop the walk here.
			if (ReturnClass.startsWith("town") || Stack.size() == 0) {
				modeSet("campInspectMenu", PreSel[0], false);
			} else {
				if (sel1 == -1 || sel1 == 1) {
					Stack.remove(0);
				} else if (sel1 == 0) {
					int spaceNum = Stack.get(0);
					Stack.remove(0);

					int itemNumber = pc.getValue("item", spaceNum);
					ItemModel editItem = Gm.ITEM[pc.getValue("item", spaceNum)];
					
					Gm.SOUND.sePlay("spell");
					
					str = Gm.SPELL_EF.spellEffect(1, spaceNum, itemNumber, 5, pc.PC_NUM, -1, -1, Gm.spellEffectReplace(editItem.SP, 2));

					Mp.setValueStr("linkComment", "");	

					Gm.PARTY[Gm.getActiveParty()].check();

					if (str.indexOf("teleport") > -1) return;

					if (Gm.SPELL_EF.MessageStack.size() > 0) {
						Mp.clear("text");
						return;
					}
				}

				if (Stack.size() == 0) {
					modeSet("campInspectMenu", PreSel[0], false);
				} else {
					Mp.clear("textAll");

					Mp.set("text", OldSel[0] + "<>180<>10<>" + PreSel[0]);

					int spaceNum = Stack.get(0);
					ItemModel editItem = Gm.ITEM[pc.getValue("item", spaceNum)];

					str = Gm.DEFAULT_MESAGE.get("INVOKE_SP");
					String itemName;
					if (pc.getValue("itemDecided", spaceNum) == 0) itemName = editItem.NAME_UNDECIDED;
					else itemName = editItem.NAME;

					str = Gm.replaceStr(str, "\\[item\\]", itemName);
					str += "<>center<>4<>-1";
					Mp.set("text", str);
					
					String[] yesNo = new String[2];
					yesNo[0] = Gm.DEFAULT_MESAGE.get("YES");
					yesNo[1] = Gm.DEFAULT_MESAGE.get("NO");
					
					Mp.selectSet("dungeon", yesNo, 1, 0, 8, 0, "center");
					Mp.set("select", "campInspectSP");
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("eventSelect")) {
			Mp.clear("textAll");
			// Row 0 (yes) takes the success branch and anything else takes the failure branch.
			if (sel1 == 0) eventAction2(true, false);
			else eventAction2(false, false);

		} else if (selectName.equals("eventSelectGold")) {
			// The cost is the second '<*>' field evaluated by strCalculation and floored at 0. A
			// member with less gold fails the check; otherwise the member pays and is recorded in
			// SelMember.
			if (sel1 == -1) eventAction3(false, false);
			else {
				String[] eventSplit = EventAry[0].split("<\\*>");
				long money = (long)Gm.strCalculation(eventSplit[1]);
				if (money < 0) money = 0;

				int seiNumber = Gm.PARTY[Pt].getMember(sel1);
				PcModel pcSelected = Gm.PC[seiNumber];

				long have = pcSelected.getValueLong("gold");

				if(have < money) {
					eventAction3(false, false);
				} else {
					pcSelected.setValueLong("gold", have - money);

					SelMember = sel1;
					eventAction3(true, false);
				}
			}

		} else if (selectName.equals("eventSelectPc")) {
			if (sel1 == -1) {
				eventAction3(false, false);
			} else {
				SelMember = sel1;
				eventAction3(true, false);
			}

		} else if (selectName.equals("eventSelectItem")) {
			Mp.clear("textAll");

			if (sel1 == -1) {
				eventAction3(false, false);

			} else {
				// Lists the member's unequipped items; a member with none is asked for again.
				// SortResult keeps each row's inventory slot.
				SelPc = Gm.PARTY[Pt].getMember(sel1);
				PcModel pcSelected = Gm.PC[SelPc];
				int itemNum = pcSelected.getItemNum();
				int itemToken = 0;
				int j;
				for (j = 0; j < itemNum; j++) {
					if (pcSelected.getValue("equip", j) == 0) itemToken++;
				}

				if (itemToken == 0) {
					str = Gm.DEFAULT_MESAGE.get("WHO_HAND");
					str += "<>center<>3<>-1";
					Mp.set("text", str);
					Gm.PARTY[Gm.getActiveParty()].statusSet();

					Mp.partySelectSet("dungeon", "eventSelectItem", sel1);
					Mp.paintRepaint();

				} else {
					Mp.setPartySelectLine(sel1);

					String[] strItem2 = new String[itemToken];
					SortData = new int[itemToken];
					SortResult = new int[itemToken];
					int righlMouth = 0;
					for (j = 0; j < itemNum; j++) {
						if (pcSelected.getValue("equip", j) <= 0) {
							strItem2[righlMouth] = pcSelected.getItemStr(j);		
							if (pcSelected.getValue("itemDecided", j) == 1) {
								SortData[righlMouth] = pcSelected.getValue("item", j);
							} else {
								SortData[righlMouth] = -1;
							}
							SortResult[righlMouth] = j;
							righlMouth++;
						}
					}

					int setSelectMax = pcSelected.getValue("itemMaxNum");
					if (setSelectMax > 12) setSelectMax = 12;

					if (Gm.HELP_COMMENT) Mp.selLinkCommentSet("shopItem", SortData);

					Mp.selectLoopOff();
					Mp.selectSet("dungeon", strItem2, 0, 0, 2, setSelectMax, "center");
					Mp.set("select", "eventSelectItem2");
					Mp.paintRepaint();
				}
			}

		} else if (selectName.equals("eventSelectItem2")) {
			Mp.setPartySelectLine(-1);
			Mp.selLinkCommentClear();
			if (sel1 == -1) {
				str = Gm.DEFAULT_MESAGE.get("WHO_HAND");
				str += "<>center<>3<>-1";
				Mp.set("text", str);
				Gm.PARTY[Gm.getActiveParty()].statusSet();

				Mp.partySelectSet("dungeon", "eventSelectItem", 0);
				Mp.paintRepaint();

			} else {
				PcModel pcSelected = Gm.PC[SelPc];
				
				// The check string '2<*>item<*>item...' becomes a comma list expanded by getCmNum.
				// If the chosen item's number is listed, the item is taken away and the member is
				// recorded.
				String eventStr = Gm.replaceStr(EventAry[0], "^2<\\*>", "");
				String item = Gm.getCmNum(Gm.replaceStr(eventStr, "<\\*>", ","));
				String[] itemSplit = item.split(",");
			
				int right = itemSplit.length;
				int g = SortResult[sel1];
				int itemNumber = pcSelected.getValue("item", g);
				int j;
				boolean flag = false;
				for (j = 0; j < right; j++) {
					if (itemNumber == Integer.parseInt(itemSplit[j])) {
						flag = true;
						break;
					}
				}

				if (flag) {

					pcSelected.deleteItem(g);

					SelMember = Gm.PARTY[Gm.getActiveParty()].getMemberForPc(SelPc);

					eventAction3(true, false);

				} else {
					eventAction3(false, false);
				}
			}

		} else if (selectName.equals("eventOut")) {
			// Ends an event screen. A wiped-out party goes to annihilateProcessing. Otherwise
			// EventSecondTime re-evaluates the square with move('none'), and without it the screen
			// is only redrawn.
			Mp.clear("textAll");

			EventSpellFlag = false;
			if (!ViewStatus) {
				Mp.clear("partyStatus");
			}

			if (Gm.PARTY[Pt].annihilateCheck()) {
				EventSecondTime = false;
				MessageBoard = false;

				annihilateProcessing();

			} else {
				if (EventSecondTime) {
					EventSecondTime = false;
					MessageBoard = false;

					move("none");

				} else {
					Mode = "dungeon";
					Mp.paintRepaint();
				}
			}

		} else {
			System.err.println("DungeonMode selectAction error");
		}
	}



	/**
	 * Reads a square's restriction. A first '<>' field of 'c,n' returns n; otherwise a tag c0, c1
	 * or c2, checked in that order, returns 0, 1 or 2, and -1 means no tag. The inspect menu hides
	 * casting for 0 and 2, and item use and SP effects for 1 and 2.
	 */
	private int spaceSpellUsedCheck(int floor,  int x,  int y) {
		String[] splitSpell = Space[floor][x][y].split("<>")[0].split(",");

		if (splitSpell[0].equals("c")) return Integer.parseInt(splitSpell[1]);

		if (Arrays.asList(splitSpell).contains("c0")) return 0;
		else if (Arrays.asList(splitSpell).contains("c1")) return 1;
		else if (Arrays.asList(splitSpell).contains("c2")) return 2;

		return -1;
	}

	public void musicChangeFloor(int pt, int newFloor) {
		// Same priority as getDungeonMusic, except that the party's dungeonMusic overrides only
		// when it starts with '0'; any other value is cleared. The music restarts only when it
		// differs from the tune playing.
		String dungeonMusic = Gm.PARTY[pt].getValueStr("dungeonMusic");
		int dunNumber = Gm.PARTY[pt].getValue("dungeonNumber");
		String newMusic = Gm.DUNGEON_NEW_MUSIC[dunNumber][newFloor];
		if (newMusic.equals("")) {
			if (Gm.DUNGEON.getValueBoolean("floorMusicCheck", newFloor)) newMusic = Gm.DUNGEON.getValueStr("floorMusic", newFloor);
			else newMusic = Gm.DUNGEON.getValueStr("music");
		}

		if (!dungeonMusic.equals("")) {
			if (dungeonMusic.charAt(0) == '0') {
				String[] musicSplit = dungeonMusic.split(",", -1);
				newMusic = musicSplit[1];
			} else {	
				Gm.PARTY[pt].setValueStr("dungeonMusic", "");
			}
		}

		if (!newMusic.equals(Gm.SOUND.getValueStr("bgmNow"))) {
			Gm.SOUND.bgmPlay(newMusic);
		}
	}// 現在の視覚状態

	public void keyPress(String k) {
		// Handles one key in the dungeon. In order, these each consume the key: an event in
		// progress, the annihilation screen, a pending turn-back, the status screen, a pending
		// chute, the map screen, queued spell messages and a KeyStop pause. Otherwise the key
		// walks, turns, camps or opens a menu or the map.
		MainPanel MP = Gm.FRAME.MP;
		String temp = "";
		int[] c = new int[2];
		if (EventFlag) {// イベント中の場合は処理を行わない
			return;
		}
		if (Mode.equals("annihilate")) {// 全滅処理からの復帰の場合は、無条件で城下町に戻る
			Mode = "";
			MP.clear("cg");
			MP.setValueBoolean("viewCg", false);
			Gm.setActiveParty(Gm.checkActiveParty());
			MP.set("partyStatus", "  <br>  <br>  <br>  <br>  <br>  ");
			MP.bgSet("frame", "");
			Gm.TOWN.modeSet("castleTown", 0, true);
			Gm.EH.setFlag("keyNot", true);
			return;
		}
		partyLocation();// 各メンバーの座標をコピー
		// A turn-back set by move sends the party to the surface on the next key.
		if (ReturnDungeon) {// ダンジョンストーンによる帰還を実行
			ReturnDungeon = false;
			Gm.SOUND.sePlay("spell");
			returnGround();
			return;
		}
		// ダンジョンマップ画面のメンバーステータス選択-------------->
		if (Mode.equals("status")) {
			if (k.equals("RealEnter") || k.equals("Enter")) {
				Gm.SOUND.sePlay("enter");
				SelPc = MP.getStatusPc();
				ReturnClass = "dungeon";
				SelCom = 6;
				modeSet("campInspectMenu", 0, false);
			} else if (k.equals("Escape") || k.equals("Cancel")) {
				// Cancel moves the cursor to the next member, wrapping to 0, before returning to
				// camp.
				PreSel[0] = MP.getStatusPc();
				PreSel[0]++;
				c[0] = Gm.getActiveParty();
				c[1] = Gm.PARTY[c[0]].getMemberNum();
				if (PreSel[0] > c[1] - 1) {
					PreSel[0] = 0;
				}
				MP.clear("status");
				Gm.SOUND.sePlay("cancel");
				MP.bgSet("dungeon", "");
				Gm.PARTY[c[0]].statusSet();// 選択画面からキャンプ画面に戻る場合のみステータス情報を再セット
				selectAction("camp,0,0,0");
				Mode = "camp";
			}
			Gm.EH.setFlag("keyNot", true);
			return;
		}
		// 落し穴処理 ----------------------------------------->
		if (Gm.EH.getFlag("chute")) {
			MP.clear("aLine");
			// A chute with no valid target floor returns the party to the surface. Otherwise
			// vision is reset as in the STAIRS branch of selectAction, and the party is moved and
			// its landing square marked explored.
			if (NextFloor < 0) {
				Gm.EH.setFlag("chute", false);
				returnGround();
				return;
			}
			if (Dvision == 1001 || Dvision == -1001) {
				Gm.PARTY[Pt].setValue("vision", 0);
				Gm.PARTY[Pt].setValueBoolean("light", false);
				Gm.PARTY[Pt].setValueBoolean("viewDarkZone", false);
				if (Light[NextFloor]) {// 明るさOKの場合
					Gm.PARTY[Pt].setValue("vision", -1002);
				}
			} else if (Dvision == 0 && Light[NextFloor]) {
				Gm.PARTY[Pt].setValue("vision", -1002);
			} else if (Dvision == -1002 && !Gm.PARTY[Pt].getValueBoolean("light") && !Light[NextFloor]) {
				Gm.PARTY[Pt].setValue("vision", 0);
			}
			Gm.PARTY[Pt].spellEffectEndCheck(1);
			checkedMonsterRoomClear(false);
			Gm.PARTY[Pt].setValue("floor", -1);
			Gm.controlFlag(Flag[NextFloor]);
			MP.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage", NextFloor));
			musicChangeFloor(Pt, NextFloor);
			k = "";
			PreX = NextX;
			PreY = NextY;
			Gm.PARTY[Pt].setValue("x", NextX);
			Gm.PARTY[Pt].setValue("y", NextY);
			Gm.PARTY[Pt].setValue("floor", NextFloor);
			if (!CheckedSpace[DungeonNumber][NextFloor][NextX][NextY] == true) {// 既にセットされている場合はセットしない
				CheckedSpace[DungeonNumber][NextFloor][NextX][NextY] = true;
				Gm.Sd.CheckedSpace[DungeonNumber][NextFloor][NextX][NextY] = true;
			}
			Gm.EH.setFlag("chute", false);
			// A pending annihilation from a fatal landing runs here instead of the floor-change
			// save.
			if (Annihilate) {
				annihilateProcessing();
				return;
			} else if (Gm.SAVE_FLOOR_MOVED) {
				Gm.save("The floor is moved");
			}
			Gm.EH.setFlag("warp", true);
		} else {
			if (MP.getValueStr("bgMode").equals("map") && !k.equals("")) {// マップモード
				// Confirm, cancel or Map close the map, and so does every key when AUTO_MAP is
				// below 4. Otherwise Up and Down step to the next higher or lower floor in
				// MapFloor, and keys containing Right or Left jump to the lowest or highest marked
				// floor.
				if (k.equals("RealEnter") || k.equals("Enter") || k.equals("Escape") || k.equals("Cancel") || k.equals("Map") || Gm.AUTO_MAP < 4) {// マップ画面を閉じる-(Map→Dungeon)
					Gm.EH.setFlag("loop", false);// エリアマップ表示のループ処理を終了
					Gm.EH.setString("loop", "");
					MP.bgSet("dungeon", "");
					MP.setValueBoolean("trapView", false);// マップのトラップ表示属性をfalseに戻す
					MP.setValueBoolean("eventView", false);// マップのイベント表示属性をfalseに戻す
					MP.clear("location");
					MP.clear("mapLocation");
					viewSet();
					if (EventSpellFlag) {// 一時離脱スペル実行中の場合は移動無視してエリアアウト処理へ
						selectAction("eventOut,0,0,0");
					} else {
						MP.paintRepaint();
					}
				} else if (k.equals("Up") || k.equals("Down") || k.indexOf("Right") > -1 || k.indexOf("Left") > -1) {
					temp = MapViewFloor + "";
					if (k.equals("Up")) {
						for (int i = MapViewFloor + 1; i < FloorMinMax[2]; i++) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					} else if (k.equals("Down")) {
						for (int i = MapViewFloor - 1; i >= 0; i--) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					} else if (k.indexOf("Right") > -1) {
						for (int i = 0; i < FloorMinMax[2]; i++) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					} else if (k.indexOf("Left") > -1) {
						for (int i = FloorMinMax[2] - 1; i >= 0; i--) {
							if (MapFloor[i]) {
								MapViewFloor = (byte) i;
								break;
							}
						}
					}
					if (temp.equals(MapViewFloor + "") == false) {// Mapに変化があれば再描画
						mpMapSet((int) MapViewFloor);
						// AUTO_MAP 6 shows position and facing on the party's floor and 5 position
						// only; other settings and other floors show no marker.
						if (Gm.AUTO_MAP == 6 && MapViewFloor == Dfloor) {// 方位・現在の階・床面・色変更
							MP.set("mapLocation", Dx + "," + Dy + "," + Ddirection + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + MapViewFloor + "");
						} else if (Gm.AUTO_MAP == 5 && MapViewFloor == Dfloor) {// 方位・現在の階・床面・色変更
							MP.set("mapLocation", Dx + "," + Dy + "," + -1 + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + MapViewFloor + "");
						} else {// 方位・現在の階・床面・色変更
							MP.set("mapLocation", "-1,-1,-1," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + MapViewFloor + "");
						}
						MP.paintRepaint();
					}
				}
				return;
			} else if (Gm.SPELL_EF.MessageStack.size() > 0) {// イベント処理（強制テキスト表示）
				MP.clear("textTop");
				temp = MP.changeLine(Gm.SPELL_EF.MessageStack.get(0), 52, 5, "left");// メッセージを改行整形
				temp = Gm.replaceStr(temp, "<p>", "<br>");
				String temp2[] = temp.split("<br>");
				if (temp2.length > 5) {
					StringBuffer tmp = new StringBuffer();
					for (int i = 0; i < 5; i++) {
						if (i > 0) {
							tmp.append("<br>");
						}
						tmp.append(temp2[i]);
					}
					temp = tmp.toString();
				}
				Gm.SPELL_EF.MessageStack.remove(0);
				MP.set("textTop", temp + "<>center<>5<>-1");
				Gm.EH.setFlag("keyNot", true);
				MP.paintRepaint();
				return;
			} else if (KeyStop) {// イベント処理（キー受付停止モード）
				KeyStop = false;
				MP.clear("textTop");
				if (EventSecondTime) {// イベントの２度押し（閉塞画面表示後）
					EventSecondTime = false;
					MessageBoard = false;
					move("none");

				}
				MP.paintRepaint();
				return;// テキスト画面から戻った直後に移動を行わない様にする
			}
			if (k.equals("Up")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				// MpWall 0 means open. The square ahead is marked explored first; a warp square
				// ahead sends the party straight to its target, a '5' wall is a shutter passed
				// with advanceNoReturn, and anything else is a plain advance. Any other code
				// bumps.
				if (MpWall[0] == 0) {// 通行可でまっすぐ進む
					pointCheck("advance");
					Gm.SOUND.sePlay("walk");
					if (FrontSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(FrontSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (FrontWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceNoReturn");
					} else {
						move("advance");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("RealEnter") || k.equals("Enter")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MpWall[0] == 0) {// 通行可でまっすぐ進む
					pointCheck("advance");
					Gm.SOUND.sePlay("walk");
					if (FrontSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(FrontSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (FrontWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceNoReturn");
					} else {
						move("advance");
					}
				} else if (MpWall[0] == 2 || MpWall[0] == 3) {
					c[0] = 0;
					if (FrontWall.charAt(0) == '6') {
						String[] door = FrontWall.split(",");
						c[0] = Integer.parseInt(door[2]);
						if (!(c[0] > -1 && c[0] < 512) || LockedDoor[DungeonNumber][Dfloor][c[0]]) {// 通行ロックの確認／解除
							c[0] = 0;
						} else {
							c[0] = 1;
						}
					}
					if (c[0] == 0) {
						pointCheck("advance");
						Gm.SOUND.sePlay("kickdoor");
						if (FrontSpace.charAt(0) == 'W') {// ワープ──────────
							c = warpPoint(FrontSpace);
							PreX = (byte) c[0];
							PreY = (byte) c[1];
							Gm.PARTY[Pt].setValue("x", c[0]);
							Gm.PARTY[Pt].setValue("y", c[1]);
							Gm.EH.setFlag("warp", true);
						} else if (FrontWall.charAt(0) == '4') {
							move("advanceNoReturn");
						} else {
							move("advance");
						}
					} else {// 施錠されている
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("DOOR_LOCKED"));
						MP.paintRepaint();
						Gm.SOUND.sePlay("wall");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("ShiftLeft")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				// Strafing checks the left wall, MpWall 1, and otherwise follows the same warp and
				// shutter rules as walking ahead.
				if (MpWall[1] == 0) {// 通行可で左に進む
					pointCheck("advanceLeft");
					Gm.SOUND.sePlay("walk");
					if (LeftSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(LeftSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (LeftWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceLeftNoReturn");
					} else {
						move("advanceLeft");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("ShiftRight")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				// Strafing right uses MpWall 2 with the same rules.
				if (MpWall[2] == 0) {// 通行可で右に進む
					pointCheck("advanceRight");
					Gm.SOUND.sePlay("walk");
					if (RightSpace.charAt(0) == 'W') {// ワープ──────────
						c = warpPoint(RightSpace);
						PreX = (byte) c[0];
						PreY = (byte) c[1];
						Gm.PARTY[Pt].setValue("x", c[0]);
						Gm.PARTY[Pt].setValue("y", c[1]);
						Gm.EH.setFlag("warp", true);
					} else if (RightWall.charAt(0) == '5') {// シャッター────────────
						MP.set("aLine", Gm.DEFAULT_MESAGE.get("SHUTTER"));// シャッターの音 ＋ テキスト
						Gm.SOUND.sePlay("shutter");
						move("advanceRightNoReturn");
					} else {
						move("advanceRight");
					}
				} else {// 移動できない場合
					MP.set("aLine", Gm.DEFAULT_MESAGE.get("OUCH"));
					MP.paintRepaint();
					Gm.SOUND.sePlay("wall");
				}
			} else if (k.equals("Right")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				Gm.SOUND.sePlay("walk");
				move("rightTurn");// 右回転
			} else if (k.equals("Down")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				// Down does not move here; it only raises 'backCheck' and 'back' for the event
				// handler.
				Gm.EH.setFlag("backCheck", true);// 後方不可設定の確認（EventHandler内で処理）
				Gm.EH.setFlag("back", true);// 後退指示
			} else if (k.equals("Left")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				Gm.SOUND.sePlay("walk");
				move("leftTurn");// 左回転
			} else if (k.equals("Escape") || k.equals("Cancel")) {
				// Camp clears the event flags, records whether the status panel was showing, saves
				// when SAVE_CAMP is set, and opens the camp menu with its music.
				EventSecondTime = false;
				MessageBoard = false;
				EventWarp = false;
				Gm.EH.setStopKey("Camp");
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MP.getValueStr("partyStatus").equals("")) {
					PartyStatus = false;
				} else {
					PartyStatus = true;
				}
				if (Gm.SAVE_CAMP) {
					Gm.save("The camp is put");
				}
				if (!NotSe) {
					Gm.SOUND.sePlay("enter");
				}
				Mode = "camp";
				modeSet("camp", 0, true);// キャンプモードに移動
				Gm.EH.clearStopKey();// Campストップモードを解除し、通常処理に切り替える
			} else if (k.equals("Status")) {
				if (MP.getValueStr("partyStatus").equals("")) {
					Gm.PARTY[Gm.getActiveParty()].statusSet();
				} else {
					Gm.FRAME.MP.clear("partyStatus");
				}
				MP.paintRepaint();
			} else if (k.equals("SubMenu")) {
				MP.clear("aLine");
				MP.clear("textTopAll");
				if (MP.getValueStr("partyStatus").equals("")) {
					PartyStatus = false;
				} else {
					PartyStatus = true;
				}
				Gm.SOUND.sePlay("enter");
				modeSet("subMenu", 0, true);
			} else if (k.equals("Map") && (!Gm.AUTO_MAP_DARK_ZONE || Space[Dfloor][Dx][Dy].charAt(0) != '1')) {// エリアマップ表示
				c[0] = 0;
				if (Gm.AUTO_MAP_ITEM.equals("") && Gm.AUTO_MAP_FLAG == false) {// 常時表示
					c[0] = 1;
				} else if (Gm.AUTO_MAP_ITEM.equals("") && Gm.AUTO_MAP_FLAG == true) {// ゲームフラグ
					if (Gm.getValueBoolean("gameFlagS", 1)) {
						c[0] = 1;
					}
				} else if (!Gm.AUTO_MAP_ITEM.equals("") && Gm.AUTO_MAP_FLAG == false) {// アイテムによる表示
					if (Gm.checkAutoMapItem(Gm.getActiveParty())) {// パーティ中にアイテムが存在する場合
						c[0] = 1;
					}
				} else {// アイテムとフラグが両方設定の場合
					if (Gm.getValueBoolean("gameFlagS", 1)) {// ゲームフラグON
						if (Gm.checkAutoMapItem(Gm.getActiveParty())) {// パーティ中にアイテムが存在する場合
							c[0] = 1;
						}
					}
				}
				if (Gm.AUTO_MAP > 0 && Gm.getValueBoolean("mapView") && c[0] == 1) {// マップ表示対象設定フラグがtrueの場合のみ処理を行う
					MP.clear("aLine");
					MP.clear("textTopAll");
					if (Gm.AUTO_MAP_TRAP) {
						MP.setValueBoolean("trapView", true);
					} else {
						MP.setValueBoolean("trapView", false);
					}
					if (Gm.AUTO_MAP_EVENT) {
						MP.setValueBoolean("eventView", true);
					} else {
						MP.setValueBoolean("eventView", false);
					}
					// Floors with any explored square, plus the current floor, become pageable.
					// AUTO_MAP 1 and 4 show no marker, 2 and 5 position only, and others position
					// and facing; the last two start the 'mapLocation' loop.
					MapViewFloor = Dfloor;
					MapFloor = new boolean[FloorMinMax[2]];
					for (int i = FloorMinMax[2] - 1; i >= 0; i--) {
						MapFloor[i] = false;
						for (int x = 0; x < Width; x++) {
							if (MapFloor[i]) {
								break;
							}
							for (int y = 0; y < Height; y++) {
								if (CheckedSpace[DungeonNumber][i][x][y] == true) {
									MapFloor[i] = true;
									break;
								}
							}
						}
					}
					MapFloor[Dfloor] = true;
					mpMapSet(MapViewFloor);
					MP.bgSet("map", "");
					if (!Name.equals("")) {
						MP.set("location", Name);
					}
					if (Gm.AUTO_MAP == 1 || Gm.AUTO_MAP == 4) { // 方位・現在の階・床面・色変更
						MP.set("mapLocation", "-1,-1,-1," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + Dfloor + "");
						MP.paintRepaint();
					} else if (Gm.AUTO_MAP == 2 || Gm.AUTO_MAP == 5) { // 方位・現在の階・床面・色変更
						MP.set("mapLocation", Dx + "," + Dy + "," + -1 + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + Dfloor + "");
						MP.paintRepaint();
						Gm.EH.setValue("loopCount", 0);
						Gm.EH.setString("loop", "mapLocation");
						Gm.EH.setFlag("loop", true);// エリアマップ表示のループ処理（マク向き更新用）
					} else {// 方位・現在の階・床面・色変更
						MP.set("mapLocation", Dx + "," + Dy + "," + Ddirection + "," + FloorMinMax[0] + "," + FloorMinMax[1] + "," + Dfloor + "");
						MP.paintRepaint();
						Gm.EH.setValue("loopCount", 0);
						Gm.EH.setString("loop", "mapLocation");
						Gm.EH.setFlag("loop", true);// エリアマップ表示のループ処理（マク向き更新用）
					}

				} else if ((Gm.AUTO_MAP == 2 || Gm.AUTO_MAP == 3 || Gm.AUTO_MAP == 5 || Gm.AUTO_MAP == 6) && !Gm.getValueBoolean("mapView") && c[0] == 1) {// マップ非表示で、座標・方位表示設定の場合
					// Without the map view, AUTO_MAP 2, 3, 5 or 6 show a text block: the dungeon
					// name, the facing (3 and 6 only), the coordinates and the floor label,
					// numbered as the elevator labels are.
					MP.clear("aLine");
					MP.clear("textTopAll");
					c = new int[] { 0 };
					temp = Gm.DEFAULT_MESAGE.get("FACING");
					if (Ddirection == 0) {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("NORTH"));
					} else if (Ddirection == 1) {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("EAST"));
					} else if (Ddirection == 2) {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("SOUTH"));
					} else {
						temp = Gm.replaceStr(temp, "\\[direction\\]", Gm.DEFAULT_MESAGE.get("WEST"));
					}
					StringBuffer auto = new StringBuffer();
					if (!Name.equals("")) {
						auto.append("[");
						auto.append(Name);
						auto.append("]<br>");
					}
					if (Gm.AUTO_MAP == 3 || Gm.AUTO_MAP == 6) {
						auto.append(temp);
						auto.append("<br>");
					}
					temp = Gm.DEFAULT_MESAGE.get("TO_EAST_NORTH");
					temp = Gm.replaceStr(temp, "\\[eastPoint\\]", Dx + "");
					temp = Gm.replaceStr(temp, "\\[northPoint\\]", Dy + "");
					auto.append(temp);
					auto.append("<br>");
					temp = Gm.DEFAULT_MESAGE.get("FLOOR");
					if (!FloorName[Dfloor].equals("")) {// フロア表示名がMAPに設定されている場合
						temp = Gm.replaceStr(temp, "\\[floor\\]", FloorName[Dfloor]);
					} else {
						c[0] = FloorMinMax[0] + Dfloor;
						if (c[0] >= 0 && FloorMinMax[0] < 0) {// 地下・地上の切替
							c[0] = c[0] + 1;
						}
						String floorNum;
						if (c[0] < 0) {
							floorNum = Gm.DEFAULT_MESAGE.get("VIEW_UNDERGROUND_FLOOR");
							c[0] = Math.abs(c[0]);
						} else {
							floorNum = Gm.DEFAULT_MESAGE.get("VIEW_ROUND_FLOOR");
						}
						floorNum = Gm.replaceStr(floorNum, "\\[floorNum\\]", c[0] + "");
						floorNum = MP.strCut(floorNum, 24);
						temp = Gm.replaceStr(temp, "\\[floor\\]", floorNum);
					}
					auto.append(temp);
					MP.setValueBoolean("locationText", true);
					MP.messageLineSet(5, "dungeon");
					MP.set("throughMessage", auto.toString());
					MP.paintRepaint();
				}
			}
		}
		// Every key that reaches the end clears NotSe and raises 'keyNot'.
		NotSe = false;
		Gm.EH.setFlag("keyNot", true);
	}

    /**
     * Clears the screen mode and every event, camp and slide flag. The loaded map, exploration
     * tables and cursor memories are kept.
     */
    public void reset() {
        Mode = "";
        ReturnClass = "";
        SelLinkComment = "";
        PartyStatus = false;
        StatusItem = false;
        EventFlag = false;
        EventFlag2 = false;
        ChangePc = false;
        Annihilate = false;
        ReturnDungeon = false;
        OtherDungeon = false;
        NotSe = false;
        EventSecondTime = false;
        MessageBoard = false;
        SlidWait = -1;
        EventWarp = false;
        EventSpellFlag = false;
        KeyStop = false;
    }
}
