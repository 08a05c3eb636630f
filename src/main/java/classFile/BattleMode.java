/*
 * Runs a turn-based battle against up to four monster groups, with allied summons in two more
 * groups. encounter fills the shared Gm.MONSTER slots and MonsterTable, then battle and
 * selectAction collect one command per PC through MainPanel menus. turn orders every actor by a
 * d100 roll and gathers their effect scripts into Steps. step shows those entries one at a time,
 * re-entering through a timed "step" input, and hands over to afterTurn. afterTurn ends the battle
 * (annihilation, return, escape or victory) or compacts the groups and starts a new command round.
 * victory then runs through chest, boxCommand, trapOff and treasure before end restores the
 * dungeon.
 */
package classFile;

import java.util.ArrayList;
import java.util.Arrays;

//戦闘モード
//モンスター表：4グループ×9体、召喚表：2グループ×9体 (Gm.MONSTER・Gm.SUMMONの番号、空きは-1)
//全滅したグループはターンの後に除き、後ろのグループを前に詰める
//PCの行動 action[0]：1戦う(action[2]=グループ+10) 4防御 5アイテム(action[1]=アイテム欄) 6呪文 7隠れる
//モンスターの行動 action[0]：0戦う(action[1],[2]=PC) 1ブレス 2防御 3呪文(action[1]=呪文番号) 4逃走 5仲間を呼ぶ
//行動は全て Gm.SPELL_EF.spellEffect(2, ...) に渡し、返された"<->"区切りの台本を順に表示する
public class BattleMode {
	/**
	 * Shared game state; every model array, the panel, sound and dungeon are reached through it.
	 */
	private GameMode Gm;

	//戦う：無属性・全タイプ対象・呪文無効化なしのダメージ
	private static final String FIGHT = "<notCancel>200,4,5,0123456789abcde,attackDamageMain+attackDamageSub,0";

	private boolean BattleModeFlag = false;//戦闘中か
	private boolean BattleTurn = false;//行動処理中か
	private boolean Ambush = false;//不意打ち中か
	/**
	 * Reset to false by encounter; otherwise only read and written from outside through
	 * getValueBoolean and setValueBoolean.
	 */
	private boolean MonsterKill = false;
	private boolean Escape = false;//逃走成功
	private boolean StatusView;//戦闘前のパーティステータス表示
	/**
	 * Indexes 0..3 run parallel to the MonsterTable rows. A fleeing monster decrements its count
	 * and a call for help increments it; aliveGroups, targetGroup and removeGroups treat a count
	 * below 1 as a wiped group.
	 */
	private int[] MonsterNum = new int[4];//グループの生存数
	private int[] SummonNum = new int[2];
	/**
	 * Each row is a group and each entry is an index into Gm.MONSTER, with -1 for an empty slot.
	 * encounter stores g*9+s, but calls for help take indexes from free, so an entry need not
	 * equal its position.
	 */
	private int[][] MonsterTable = new int[4][9];
	/**
	 * Same layout for Gm.SUMMON; slots are filled from outside through setValue("summon", g, s,
	 * value).
	 */
	private int[][] SummonTable = new int[2][9];
	private int[] SetMonster = new int[4];//グループのモンスター番号
	private boolean[] Decided = new boolean[4];//識別済み
	/**
	 * Indexed by Gm.MONSTER slot, not by group. victory skips these monsters for gold and drops
	 * even though their hpMax is set.
	 */
	private boolean[] Fled = new boolean[36];//逃げたモンスター
	/**
	 * Chosen in monsterAction and read again in monsterAct for the quip, so both must run for the
	 * same monster in the same turn.
	 */
	private int[] SpellLine = new int[36];//唱える呪文の行(セリフ用)
	/**
	 * Filled from outside through setValueLong; victory divides it among the surviving PCs.
	 */
	private long GetExp;
	/**
	 * Values at or past the member count mean no PC has a command left. encounter uses 99 after a
	 * monster surprise, and a failed run sets it to the member count, so the next "command" input
	 * goes straight to turn.
	 */
	private int PcNum;//コマンド入力中のPC(パーティ内番号)
	/**
	 * A one-element array holding the cursor to restore when the command menu or chest menu is
	 * redrawn.
	 */
	private int[] PreSel = new int[1];
	/**
	 * Set by chest to the caster's boxSpell() times 10 and read from outside through
	 * getValue("stockNum").
	 */
	private int StockNum;
	/**
	 * Index of the active party, captured at encounter and used by every later step.
	 */
	private int Pt;
	private int Room;//モンスター部屋の番号
	private int BoxRate;//宝箱出現率
	/**
	 * Index into the floor's "<>"-split boxTrap list; entry 0 is the trap level, so trap indexes
	 * start at 1.
	 */
	private int Trap;//宝箱の罠 0なし
	private int BoxPc;//宝箱を扱うPC
	private String StrTmp = "";
	private String Treasure = "";//固定の宝
	/**
	 * victory skips both "" and "none"; for any other value, "<++>" is turned into "<>" before it
	 * is passed to controlFlag.
	 */
	private String AfterFlag = "";
	private String AfterMusic = "";
	private String MonsterListStr = "";
	/**
	 * Group list and party status as they stood after the previous script block; addScript
	 * attaches this to the next heading.
	 */
	private String LastView = "";//直前の行動の後の表示
	/**
	 * Each entry is one script line followed by "\n", the group list, another "\n" and the party
	 * status; step reads those three parts.
	 */
	private ArrayList<String> Steps = new ArrayList<String>();//表示待ちの台本
	private ArrayList<Integer> Drops = new ArrayList<Integer>();//宝箱の中身

	/**
	 * Marks every group and slot empty with -1, so getValue and groupList see no monsters before
	 * the first encounter.
	 */
	BattleMode(GameMode Gm) {
		this.Gm = Gm;
		for (int i = 0; i < 4; i++) {
			SetMonster[i] = -1;
			Arrays.fill(MonsterTable[i], -1);
		}
		for (int i = 0; i < 2; i++) {
			Arrays.fill(SummonTable[i], -1);
		}
	}

	//=========================================================================================
	// 遭遇
	//=========================================================================================
	public void encounter(String monster, String treasure, String boxRate, boolean noFriendship, boolean noSurprise, String battleMusic, String afterFlag, String dungeonMusic) {
		MainPanel mp = Gm.FRAME.MP;
		Pt = Gm.getActiveParty();
		int floor = Gm.PARTY[Pt].getValue("floor");
		Treasure = treasure;
		// An empty rate means no random chest; otherwise the expression is evaluated, so it may
		// depend on game values.
		BoxRate = (boxRate.equals("")) ? 0 : (int)Gm.strCalculation(boxRate);
		AfterFlag = afterFlag;
		String[] music = dungeonMusic.split("c", -1);//イベント戦闘は"曲c*c*"
		// Only a string that splits into exactly three parts on "c" keeps just its first part; any
		// other string is used whole as the music to restore.
		AfterMusic = (music.length == 3) ? music[0] : dungeonMusic;
		// The room under the party; victory marks it checked when the value is above -1.
		Room = Gm.DUNGEON.getValue("monsterRoom", floor, Gm.PARTY[Pt].getValue("x"), Gm.PARTY[Pt].getValue("y"));
		// Remembers whether party status was on screen, so end can restore or clear it.
		StatusView = !mp.getValueStr("partyStatus").equals("");
		for (int i = 0; i < 36; i++) {
			Gm.MONSTER[i].clear();
			Fled[i] = false;
		}
		// Slots 0..17 map onto the two summon rows as i/9 and i%9, e.g. 12 becomes row 1, slot 3.
		for (int i = 0; i < 18; i++) {
			Gm.SUMMON[i].clear();
			SummonTable[i / 9][i % 9] = -1;
		}
		SummonNum[0] = 0;
		SummonNum[1] = 0;
		GetExp = 0;
		MonsterKill = false;
		Escape = false;
		Drops.clear();
		Steps.clear();

		//呪文封じのマスではモンスターも呪文を封じられる
		String space = Gm.DUNGEON.getNowSpace().split("<>")[0];
		// On an "S,n" space the negative of |n| is passed to create, so "S,3" and "S,-3" both give
		// -3; on any other space 0 is passed.
		int seal = space.startsWith("S,") ? -Math.abs(Integer.parseInt(space.split(",")[1])) : 0;
		//先頭グループ 指定("-1"は既定)がなければ階層の遭遇表から
		boolean random = monster.matches("|-1");
		int mon;
		if (random) {
			mon = pick(Gm.DUNGEON.getValueStr("encounterMonsters", floor));
		} else {
			mon = pick(monster);
		}
		int identify = Gm.PARTY[Pt].getValue("identify");
		// Each later group is the follower of the one before it. Once no follower is picked, mon
		// stays -1 and the remaining groups are only cleared.
		for (int g = 0; g < 4; g++) {
			Arrays.fill(MonsterTable[g], -1);
			SetMonster[g] = -1;
			MonsterNum[g] = 0;
			if (mon < 0) continue;
			MonsterDataModel data = Gm.MONSTER_DATA[mon];
			//数：通常の遭遇の先頭グループは階層の遭遇数、ほかはモンスターの出現数
			int num;
			int min = Gm.DUNGEON.getValue("encounterNum", floor, 0);
			int max = Gm.DUNGEON.getValue("encounterNum", floor, 1);
			// Only a random encounter's first group uses the floor range; e.g. min 2, max 5 gives
			// dice(1,4)+1, which is 2..5. If max is below min, the roll is 1 and num becomes min.
			if (random && g == 0 && max > 0) {
				num = Gm.dice(1, Math.max(1, max - min + 1)) + min - 1;
			} else if (!data.ENTER_NUM.equals("")) {
				num = (int)Gm.strCalculation(data.ENTER_NUM);
			} else {
				num = 1;
			}
			// Clamped to 1..9 to fit the nine slots of a row.
			if (num < 1) num = 1;
			else if (num > 9) num = 9;
			SetMonster[g] = mon;
			// The group starts identified on d100 ≤ 50+identify; identify 20 gives a 70% chance.
			Decided[g] = Gm.dice(1, 100) <= 50 + identify;
			for (int s = 0; s < num; s++) {
				// Fresh encounters place group g in Gm.MONSTER slots g*9 to g*9+8.
				Gm.MONSTER[g * 9 + s].create(mon, seal);
				MonsterTable[g][s] = g * 9 + s;
			}
			MonsterNum[g] = num;
			//お供
			mon = -1;
			if (!data.FOLLOWER.equals("") && Gm.dice(1, 100) <= data.FOLLOWER_RATE) {
				mon = pick(data.FOLLOWER);
			}
		}

		BattleModeFlag = true;
		BattleTurn = false;
		Ambush = false;
		PreSel[0] = 0;
		// Music and friendliness come from the first group only.
		MonsterDataModel leader = Gm.MONSTER_DATA[SetMonster[0]];
		if (leader.MUSIC_FLAG && !leader.MUSIC.equals("")) {
			Gm.SOUND.bgmPlay(leader.MUSIC);
		} else {
			Gm.SOUND.bgmPlay(battleMusic);
		}
		mp.clear("message");
		mp.clear("aLine");
		mp.clear("textAll");
		mp.clear("textTopAll");
		mp.bgSet("frame", "");
		Gm.PARTY[Pt].statusSet();
		monsterView();

		//友好的なモンスター
		if (!noFriendship && leader.FRIENDSHIP > 0 && Gm.dice(1, 100) <= leader.FRIENDSHIP) {
			mp.set("text", msg("BATTLE_FRIENDLY", "They seem friendly.") + "<>center<>7<>-1");
			String[] sel = {msg("BATTLE_FIGHT", "Fight"), msg("LEAVE", "Leave")};
			mp.selectSet("battle", sel, 0, 0, 9, 0, "center");
			mp.set("select", "friendly");
			mp.paintRepaint();
			return;
		}
		//不意打ち
		int surprise = noSurprise ? 50 : Gm.dice(1, 100);
		// A roll of 1..10 (10%) lets the monsters surprise the party. Actions are reset and PcNum
		// is pushed past the party, so the next "command" input goes straight to turn with no PC
		// commands.
		if (surprise <= 10) {
			//モンスターの不意打ち：PCは行動できない
			mp.set("text", msg("BATTLE_SURPRISED", "The monsters surprised you!") + "<>center<>7<>-1");
			PcNum = 99;
			Gm.PARTY[Pt].actionReset();
			mp.set("keyInputWait", "battle<>command,0,0,0");
		} else if (surprise > 90 - Gm.PARTY[Pt].getValue("preemptive")) {
			mp.set("text", msg("BATTLE_AMBUSH", "You surprised the monsters!") + "<>center<>7<>-1");
			Ambush = true;
			PcNum = 0;
			// n = -1 takes the "go back" path: PcNum drops to -1, is clamped to 0, and the first
			// PC's menu is shown.
			mp.set("keyInputWait", "battle<>command,-1,0,0");//最初のPCのコマンド選択へ
		} else {
			PcNum = 0;
			battle("command", 0);
		}
		mp.paintRepaint();
	}

	//モンスター画像とグループ表示
	private void monsterView() {
		MainPanel mp = Gm.FRAME.MP;
		// Images are centered as a row: x = (300 - groups*75)/2 + g*75, so two groups sit at 75
		// and 150 and four at 0, 75, 150 and 225.
		mp.clear("cg");
		int groups = 0;
		for (int g = 0; g < 4; g++) {
			if (SetMonster[g] > -1) groups++;
		}
		for (int g = 0; g < groups; g++) {
			MonsterDataModel data = Gm.MONSTER_DATA[SetMonster[g]];
			// Uses the identified image (index 1) once the group is identified; a second field of
			// "1" sets reverseX.
			String[] cg = data.CG[Decided[g] ? 1 : 0].split(",");
			monsterCgSet(g, cg[0], SetMonster[g], data.TYPE, Decided[g], 70, 70, (300 - groups * 75) / 2 + g * 75, 20, cg.length > 1 && cg[1].equals("1"));
		}
		mp.set("text", groupList() + "<>center<>0<>-1");
	}

	//グループの行 "1) 数 名前 (行動できる数)"
	private String groupList() {
		StringBuffer sb = new StringBuffer();
		// Stops at the first empty group, so it relies on removeGroups keeping live groups at the
		// front.
		for (int g = 0; g < 4 && SetMonster[g] > -1; g++) {
			int active = 0;
			for (int s = 0; s < 9; s++) {
				int m = getValue("monster", g, s);
				// The count in parentheses is members that can still act, while MonsterNum counts
				// the ones not yet slain or fled.
				if (m > -1 && Gm.MONSTER[m].possibleToAction()) active++;
			}
			if (g > 0) sb.append("<br>");
			sb.append(Gm.FRAME.MP.strLengthFitBack(String.valueOf(g + 1) + ") " + MonsterNum[g] + " " + getMonsterName(g) + " (" + active + ")", 36));
		}
		// Cached because the monster-target menus in selectAction reuse this exact text.
		MonsterListStr = sb.toString();
		return MonsterListStr;
	}

	//=========================================================================================
	// コマンド入力
	//=========================================================================================
	public void battle(String mode, int sel) {
		MainPanel mp = Gm.FRAME.MP;
		// Only "command" is handled; any other mode does nothing.
		if (!mode.equals("command")) return;
		PartyModel party = Gm.PARTY[Pt];
		//行動できないPCは飛ばす
		while (PcNum < party.getMemberNum() && !Gm.PC[party.getMember(PcNum)].possibleToAction()) {
			Gm.PC[party.getMember(PcNum)].setValue("action", 0, -1);
			PcNum++;
		}
		if (PcNum >= party.getMemberNum()) {
			turn();
			return;
		}
		PcModel pc = Gm.PC[party.getMember(PcNum)];
		mp.clear("textAll");
		monsterView();
		mp.set("text", pc.getName() + "<>center<>7<>-1");
		mp.selectSet("battle", commandList(pc), sel, 0, 9, 0, "center");
		mp.set("select", "command");
		Gm.PARTY[Pt].statusSet();
		mp.setPartySelectLine(PcNum);
		mp.paintRepaint();
	}

	//コマンド一覧 戦う(射程がある場合)・防御・呪文・アイテム・隠れる・逃げる
	private String[] commandList(PcModel pc) {
		ArrayList<String> list = new ArrayList<String>();
		// Fight is listed only when the weapon reaches a group, so the other choices shift up by
		// one; selectAction undoes the shift with n++.
		if (fightRange(pc) > 0) list.add(msg("BATTLE_FIGHT", "Fight"));
		list.add(msg("BATTLE_PARRY", "Parry"));
		list.add(msg("BATTLE_SPELL", "Spell"));
		list.add(msg("ITEM", "Item"));
		list.add(msg("BATTLE_HIDE", "Hide"));
		list.add(msg("BATTLE_RUN", "Run"));
		return list.toArray(new String[0]);
	}

	//武器の射程 0届かない 2前列グループのみ 4全グループ
	private int fightRange(PcModel pc) {
		// With no range set, a front-rank PC reaches all groups (4) and a back-rank PC reaches
		// none (0); otherwise range 0 applies in front and range 1 in back.
		if (pc.getValue("range", 0) == 0 && pc.getValue("range", 1) == 0) return Gm.PARTY[Pt].frontRankCheck(PcNum) ? 4 : 0;
		return pc.getValue("range", Gm.PARTY[Pt].frontRankCheck(PcNum) ? 0 : 1);
	}

	public void nextPc() {
		// The next PC's menu starts at the top choice.
		PreSel[0] = 0;
		PcNum++;
	}

	//=========================================================================================
	// 選択結果
	//=========================================================================================
	public void selectAction(String select) {
		MainPanel mp = Gm.FRAME.MP;
		// Inputs look like "name,n,..."; only the first two fields are read, and n < 0 means
		// cancel or back.
		String[] sel = select.split(",");
		String name = sel[0];
		int n = Integer.parseInt(sel[1]);
		PartyModel party = Gm.PARTY[Pt];
		// Null when no PC is selecting; only the "command" branch checks this before using pc.
		PcModel pc = (PcNum < party.getMemberNum()) ? Gm.PC[party.getMember(PcNum)] : null;

		if (name.equals("command")) {
			if (PcNum >= party.getMemberNum()) {//不意打ちされた
				turn();
				return;
			}
			// Steps back past PCs who cannot act, never below 0; e.g. from PcNum 2 with PC 1
			// asleep it lands on PC 0.
			if (n < 0) {//一つ前のPCへ戻る
				do {
					PcNum--;
				} while (PcNum > 0 && !Gm.PC[party.getMember(PcNum)].possibleToAction());
				if (PcNum < 0) PcNum = 0;
				battle("command", 0);
				return;
			}
			PreSel[0] = n;
			// When Fight is hidden, choice 0 means Parry, so n is shifted to the full list's
			// numbering.
			if (fightRange(pc) <= 0) n++;//戦うがない
			if (n == 0) {//戦う
				// A range of 2 limits the target menu to the front groups; any other range offers
				// every group.
				mp.monsterSelectSet(MonsterListStr, 0, fightRange(pc) == 2 ? 2 : 1);
				mp.set("monsterSelect", "fight");
				mp.paintRepaint();
			} else if (n == 1) {//防御
				pc.setValue("action", 0, 4);
				nextPc();
				battle("command", 0);
			} else if (n == 2) {//呪文
				mp.clear("textAll");
				mp.spellSelectSet(pc, 2);
			} else if (n == 3) {//アイテム
				int num = pc.getItemNum();
				// A PC with no items goes back to the command menu with the cursor left on Item.
				if (num < 1) {
					battle("command", PreSel[0]);
					return;
				}
				String[] items = new String[num];
				int[] link = new int[num];
				for (int i = 0; i < num; i++) {
					items[i] = pc.getItemStr(i);
					// Unidentified items get -1, so no comment is linked to them.
					link[i] = (pc.getValue("itemDecided", i) > 0) ? pc.getValue("item", i) : -1;
				}
				mp.clear("textAll");
				mp.selLinkCommentSet("battleItem", link);
				mp.selectSet("battle", items, 0, 0, 7, 0, "center");
				mp.set("select", "item");
				mp.paintRepaint();
			} else if (n == 4) {//隠れる
				pc.setValue("action", 0, 7);
				nextPc();
				battle("command", 0);
			} else {//逃げる：成功すれば即座に逃走、失敗すればPCは行動なし
				// A 70% run succeeds for the whole party, and end then moves it back to the
				// previous square.
				if (Gm.dice(1, 100) <= 70) {
					Escape = true;
					mp.set("text", msg("BATTLE_ESCAPED", "You fled.") + "<>center<>7<>-1");
					mp.set("keyInputWait", "battle<>end,0,0,0");
				} else {
					// On failure the commands are cleared and PcNum is placed past the party, so
					// the next input runs a turn with no PC actions.
					party.actionReset();
					PcNum = party.getMemberNum();
					mp.set("text", msg("BATTLE_NOT_ESCAPED", "You could not escape!") + "<>center<>7<>-1");
					mp.set("keyInputWait", "battle<>command,0,0,0");
				}
				mp.paintRepaint();
			}
		} else if (name.equals("fight")) {
			if (n < 0) {
				battle("command", 0);
				return;
			}
			pc.setValue("action", 0, 1);
			// Group targets are stored as group+10, so pcAct can tell them from PC indexes 0..9.
			pc.setValue("action", 2, n + 10);
			nextPc();
			battle("command", 0);
		} else if (name.equals("item")) {
			mp.selLinkCommentClear();
			if (n < 0) {
				battle("command", PreSel[0]);
				return;
			}
			pc.setValue("action", 0, 5);
			pc.setValue("action", 1, n);
			String use = Gm.ITEM[pc.getValue("item", n)].USE;
			// The item's effect follows "</>". Target code 1 asks for a PC, 4 or 6 asks for a
			// group, and anything else needs no target.
			int target = (use.indexOf("</>") > -1 && use.split("</>").length > 1) ? effectTarget(use.split("</>")[1]) : -1;
			if (target == 1) {//味方を選ぶ
				mp.set("textTop", Gm.DEFAULT_MESAGE.get("ITEM_USE_WHOM") + "<>center<>9<>-1");
				mp.setValueStr("mode", "battleItemPcSel");
				mp.setValue("select", 0);
				mp.paintRepaint();
			} else if (target == 4 || target == 6) {//グループを選ぶ
				mp.monsterSelectSet(MonsterListStr, 0, 1);
				mp.set("monsterSelect", "itemGroup");
				mp.paintRepaint();
			} else {
				pc.setValue("action", 2, -1);
				nextPc();
				battle("command", 0);
			}
		} else if (name.equals("pcSelect") || name.equals("itemGroup")) {
			if (n < 0) {
				battle("command", PreSel[0]);
				return;
			}
			// PCs are stored as their index and groups as index+10, the same split used by Fight.
			pc.setValue("action", 2, name.equals("pcSelect") ? n : n + 10);
			nextPc();
			battle("command", 0);
		} else if (name.equals("friendly")) {
			mp.clear("textAll");
			if (n == 0) {
				PcNum = 0;
				battle("command", 0);
			} else {
				end();
			}
		} else if (name.equals("step")) {
			step();
		} else if (name.equals("victory")) {
			// A chest appears on d100 ≤ BoxRate or whenever a fixed treasure exists, unless the
			// first group's data sets BOX_NOT.
			if (Gm.dice(1, 100) <= BoxRate || !Treasure.equals("")) {
				if (!Gm.MONSTER_DATA[SetMonster[0]].BOX_NOT) {
					chest();
					return;
				}
			}
			//宝箱がない場合は落とし物をそのまま拾う
			treasure(0);
		} else if (name.equals("boxCommand")) {//宝箱の選択肢に戻る
			// Keeps the cursor on the chosen chest command when the menu is redrawn.
			PreSel[0] = n;
			boxMessage(msg("BATTLE_CHEST", "A chest!"));
		} else if (name.equals("boxSel")) {
			if (n < 0) boxMessage(msg("BATTLE_CHEST", "A chest!"));
			else boxCommand(n);
		} else if (name.equals("trapSpellAndItem")) {
			boxMessage(msg("BATTLE_TRAP_IS", "The trap is:") + " " + trapName(Trap));
		} else if (name.equals("box")) {
			treasure(n);
		} else if (name.equals("end")) {
			end();
		}
	}

	//効果文字列の最初の対象コード
	private int effectTarget(String effect) {
		// Traced with the FIGHT string: the part after "<notCancel>" is "200,4,5,...", it has no
		// "<->", and the second field gives 4. A missing or non-numeric field gives -1.
		String str = Gm.spellEffectReplace(effect, 1);
		if (str.indexOf("<notCancel>") > -1) str = str.split("<notCancel>")[1];
		if (str.indexOf("<->") > -1) str = str.split("<->", -1)[1];
		String[] ef = str.split("<>")[0].split(",");
		return (ef.length > 1 && ef[1].matches("[0-9]+")) ? Integer.parseInt(ef[1]) : -1;
	}

	//=========================================================================================
	// ターンの処理：全員の行動を決めて順に処理し、台本を表示する
	//=========================================================================================
	private void turn() {
		PartyModel party = Gm.PARTY[Pt];
		MainPanel mp = Gm.FRAME.MP;
		mp.clear("textAll");
		mp.setPartySelectLine(-1);
		BattleTurn = true;
		Steps.clear();
		// Snapshot from before any action; it becomes the display for the first heading.
		LastView = "\n" + groupList() + "\n" + party.statusGet();
		//行動順 PCはパーティ番号、モンスターは100+g*10+s、召喚は200+g*10+s
		ArrayList<int[]> order = new ArrayList<int[]>();
		boolean surprise = Ambush;//モンスターは不意を突かれて動けない
		for (int i = 0; i < party.getMemberNum(); i++) {
			if (Gm.PC[party.getMember(i)].possibleToAction()) order.add(new int[]{Gm.dice(1, 100), i});
		}
		if (!surprise) {
			for (int g = 0; g < 4; g++) {
				for (int s = 0; s < 9; s++) {
					int m = getValue("monster", g, s);
					if (m > -1 && Gm.MONSTER[m].possibleToAction()) {
						// Each monster's action is decided while it is enrolled, so every decision
						// is made before anyone acts this turn.
						monsterAction(g, s);
						order.add(new int[]{Gm.dice(1, 100), 100 + g * 10 + s});
					}
				}
			}
		}
		for (int g = 0; g < 2; g++) {
			for (int s = 0; s < 9; s++) {
				int m = getValue("summon", g, s);
				if (m > -1 && Gm.SUMMON[m].possibleToAction()) order.add(new int[]{Gm.dice(1, 100), 200 + g * 10 + s});
			}
		}
		// Sorted by descending roll. List.sort is stable, so on a tie PCs stay ahead of monsters
		// and monsters ahead of summons.
		order.sort((a, b) -> b[0] - a[0]);
		for (int[] actor : order) {
			// Once the party or all groups are wiped, the remaining actors are skipped.
			if (party.checkAnnihilation() || aliveGroups() == 0) break;
			// Ambush is restored before every actor, so each action sees the turn's starting value
			// even if an earlier effect changed it through setValueBoolean.
			Ambush = surprise;
			if (actor[1] < 100) pcAct(actor[1]);
			else if (actor[1] < 200) monsterAct((actor[1] - 100) / 10, actor[1] % 10);
			else summonAct((actor[1] - 200) / 10, actor[1] % 10);
		}
		//ターンの終わり：効果の残りターン、眠り・沈黙の回復
		party.spellEffectEndCheck(0);
		party.healingEffect(true);
		for (int i = 0; i < 36; i++) {
			MonsterModel m = Gm.MONSTER[i];
			if (m.getValue("hp") > 0 && m.getValue("asleep") > 0) {
				// Each living sleeper loses at least one turn of sleep; e.g. asleep 3 with a
				// formula result of 2 leaves 1.
				int turn = Math.max(1, Gm.monsterCalculation(Gm.replaceStr(Gm.CURE_ASLEEP_TURN, "my\\.", "monster."), i));
				m.setValue("asleep", Math.max(0, m.getValue("asleep") - turn));
			}
		}
		Ambush = false;
		PcNum = 0;
		// Starts playback of everything queued this turn; nothing has been shown yet.
		step();
	}

	//台本を加える 各段にその時点のグループ表示とパーティ表示を添える(見出しは行動の前の表示)
	private void addScript(String head, String script) {
		// Arguments are evaluated before this body runs, so the spellEffect call has already taken
		// effect and this view shows the state after the action.
		String view = "\n" + groupList() + "\n" + Gm.PARTY[Pt].statusGet();
		// The heading is shown with the state from before the action, and this action's view
		// becomes the next heading's view.
		if (!head.equals("")) Steps.add("message<>" + head + LastView);
		LastView = view;
		if (script == null || script.equals("")) return;
		for (String s : script.split("<->")) {
			Steps.add(s + view);
		}
	}

	private void pcAct(int i) {
		int pcNum = Gm.PARTY[Pt].getMember(i);
		PcModel pc = Gm.PC[pcNum];
		// Rechecked because an earlier actor this turn may have disabled this PC.
		if (!pc.possibleToAction()) return;
		int act = pc.getValue("action", 0);
		int a1 = pc.getValue("action", 1);
		int a2 = pc.getValue("action", 2);
		// A group target is redirected to the first live group if its own group was wiped earlier
		// in the turn.
		int target = (a2 >= 10) ? targetGroup(a2 - 10) : a2;
		if (act == 1) {//戦う
			// A fight order without a group target does nothing.
			if (a2 < 10) return;
			addScript(pc.getName() + " " + msg("BATTLE_ATTACKS", "attacks") + " " + getMonsterName(target), Gm.SPELL_EF.spellEffect(2, 0, 0, 0, pcNum, target, -1, FIGHT));
			pc.setValueBoolean("hide", false);
		} else if (act == 6) {//呪文
			// Spells are packed as kind*100 + level*10 + number, so 213 is kind 2, level 1, spell
			// 3.
			int kind = a1 / 100;
			int lv = (a1 % 100) / 10;
			int sp = a1 % 10;
			String head = pc.getName() + " " + msg("BATTLE_CASTS", "casts") + " " + Gm.SPELL[kind][lv][sp].split("<>")[0];
			//MPの消費と沈黙・封印の判定はSPELL_EF.spellEffectが行う
			addScript(head, Gm.SPELL_EF.spellEffect(2, kind, lv, 0, pcNum, target, -1, Gm.spellEffectReplace(Gm.SPELL_EFFECT[kind][lv][sp], 0)));
		} else if (act == 5) {//アイテム
			int item = pc.getValue("item", a1);
			String[] use = Gm.ITEM[item].USE.split("</>");
			String head = pc.getName() + " " + msg("BATTLE_USES", "uses") + " " + pc.getItemStr(a1);
			// Items whose USE has no effect after "</>" only show the POWERLESS message.
			if (use.length < 2) {
				addScript(head, "message<>" + Gm.DEFAULT_MESAGE.get("POWERLESS"));
				return;
			}
			// Items pass the inventory slot, the item number and 3 where spells pass kind, level
			// and 0.
			addScript(head, Gm.SPELL_EF.spellEffect(2, a1, item, 3, pcNum, target, -1, Gm.spellEffectReplace(use[1], 1)));
		} else if (act == 7) {//隠れる
			pc.setValueBoolean("hide", true);
			addScript(pc.getName() + " " + msg("BATTLE_HIDES", "hides"), "");
		}
	}

	//目標のグループが全滅していれば先頭の生存グループに変える
	private int targetGroup(int g) {
		// Falls back to the first group with survivors, or to 0 when every group is wiped.
		if (g >= 0 && g < 4 && MonsterNum[g] > 0) return g;
		for (int i = 0; i < 4; i++) {
			if (MonsterNum[i] > 0) return i;
		}
		return 0;
	}

	private int aliveGroups() {
		int n = 0;
		for (int g = 0; g < 4; g++) {
			if (MonsterNum[g] > 0) n++;
		}
		return n;
	}

	//モンスターの行動を決める
	private void monsterAction(int g, int s) {
		int num = getValue("monster", g, s);
		MonsterModel m = Gm.MONSTER[num];
		MonsterDataModel data = Gm.MONSTER_DATA[SetMonster[g]];
		PartyModel party = Gm.PARTY[Pt];
		// Groups 0 and 1 use the front range and groups 2 and 3 the back range.
		int r = data.RANGE[g < 2 ? 0 : 1];
		int act = 2;
		// Each later option is rolled only if every earlier one failed or did not apply. With run
		// and call both possible, breath happens with 0.95 × 0.9 × 0.3 ≈ 25.7% chance; with no
		// range and nothing else chosen, the monster parries (2).
		if (data.RUN && Gm.dice(1, 100) <= 5) act = 4;
		else if (data.CALL && MonsterNum[g] < 9 && Gm.dice(1, 100) <= 10) act = 5;
		else if (data.BREATH > 0 && m.getValue("noBreath") == 0 && Gm.dice(1, 100) <= 30) act = 1;
		else if (data.BATTLE_SPELL_NUM.length > 0 && m.getValue("silence") == 0 && Gm.dice(1, 100) <= 40) act = 3;
		else if (r > 0) act = 0;
		m.setValue("action", 0, act);
		if (act == 0) {//射程内の生存PCを無作為に
			ArrayList<Integer> list = new ArrayList<Integer>();
			for (int i = 0; i < party.getMemberNum(); i++) {
				// Candidates are living PCs (state < 4) that the monster can reach: all of them at
				// range 4, otherwise front rank only. An empty list falls back to PC 0, and a
				// valid hate target overrides the choice.
				if (Gm.PC[party.getMember(i)].getValue("state") < 4 && (r == 4 || party.frontRankCheck(i))) list.add(i);
			}
			int t = list.isEmpty() ? 0 : list.get(Gm.dice(1, list.size()) - 1);
			int hate = getHateTarget("monster", g, s, 0, false);
			if (hate > -1) t = hate;
			m.setValue("action", 1, t);
			m.setValue("action", 2, t);
		} else if (act == 3) {
			// One spell line is chosen at random, then one spell from it, packed as kind*100 +
			// level*10 + number.
			SpellLine[num] = Gm.dice(1, data.BATTLE_SPELL_NUM.length) - 1;
			int sp = pick(data.BATTLE_SPELL_NUM[SpellLine[num]]);
			// The monster falls back to parry if its spell level for that kind does not exceed the
			// spell's level or it has no MP left there; e.g. SPELL[kind] 2 with a level 2 spell
			// parries.
			if (data.SPELL[sp / 100] <= (sp % 100) / 10 || m.getValue("mp", sp / 100, (sp % 100) / 10) < 1) {
				m.setValue("action", 0, 2);
			}
			m.setValue("action", 1, sp);
			// Mode 3 makes a summon hate target come back as 60+group.
			m.setValue("action", 2, getHateTarget("monster", g, s, 3, false));
		}
	}

	private void monsterAct(int g, int s) {
		int num = getValue("monster", g, s);
		// A monster disabled or slain earlier in the turn skips its action.
		if (num < 0 || !Gm.MONSTER[num].possibleToAction()) return;
		MonsterModel m = Gm.MONSTER[num];
		MonsterDataModel data = Gm.MONSTER_DATA[SetMonster[g]];
		String name = m.getValueStr("name", Decided[g] ? 1 : 0);
		int act = m.getValue("action", 0);
		if (act == 0) {
			addScript(line(name, data.BATTLE_FIGHT, msg("BATTLE_ATTACKS", "attacks")), Gm.SPELL_EF.spellEffect(2, 0, 0, 1, g * 10 + s, pcTarget(m), summonTarget(m), FIGHT));
		} else if (act == 1) {
			// Breath ranges outside 4..8 become 8.
			int range = (data.BREATH_RANGE >= 4 && data.BREATH_RANGE <= 8) ? data.BREATH_RANGE : 8;
			addScript(line(name, data.BATTLE_BREATH, msg("BATTLE_BREATHES", "breathes")), Gm.SPELL_EF.spellEffect(2, 0, 0, 1, g * 10 + s, -1, -1, "<notCancel>202," + range + "," + (data.BREATH - 1)));
		} else if (act == 3) {
			int sp = m.getValue("action", 1);
			int kind = sp / 100;
			int lv = (sp % 100) / 10;
			m.setValue("mp", kind, lv, m.getValue("mp", kind, lv) - 1);
			String quip = data.BATTLE_SPELL[SpellLine[num]];
			// A blank quip adds nothing; otherwise one of its "<>"-separated lines is shown as a
			// heading of its own.
			if (!quip.trim().equals("")) addScript(line(name, quip.split("<>"), ""), "");
			addScript(name + " " + msg("BATTLE_CASTS", "casts") + " " + Gm.SPELL[kind][lv][sp % 10].split("<>")[0], Gm.SPELL_EF.spellEffect(2, kind, lv, 1, g * 10 + s, pcTarget(m), summonTarget(m), Gm.spellEffectReplace(Gm.SPELL_EFFECT[kind][lv][sp % 10], 0)));
		} else if (act == 4) {//逃走
			// hp 0 takes the monster out of play, Fled keeps it from paying gold or drops, and
			// emptying the group clears any hate that pointed at it.
			m.setValue("hp", 0);
			Fled[num] = true;
			MonsterNum[g]--;
			if (MonsterNum[g] < 1) hateCheck(200 + g);
			addScript(line(name, data.BATTLE_RUN, msg("BATTLE_FLEES", "flees")), "");
		} else if (act == 5) {//仲間を呼ぶ
			String head = line(name, data.BATTLE_CALL, msg("BATTLE_CALLS", "calls for help"));
			// Fills the first empty slot with an unused Gm.MONSTER index. When every slot holds an
			// index, even of a slain monster, only the heading is shown.
			for (int i = 0; i < 9; i++) {
				if (getValue("monster", g, i) < 0) {
					MonsterTable[g][i] = free(Gm.MONSTER, MonsterTable);
					Gm.MONSTER[MonsterTable[g][i]].create(SetMonster[g], 0);
					MonsterNum[g]++;
					addScript(head, "message<>" + m.getValueStr("name", Decided[g] ? 1 : 0) + " " + msg("BATTLE_APPEARS", "appears"));
					return;
				}
			}
			addScript(head, "");
		} else if (data.BATTLE_PARRY.length > 0) {
			addScript(line(name, data.BATTLE_PARRY, ""), "");
		}
	}

	//モンスターの狙い action[2]：PCはパーティ番号、召喚は50+グループ(呪文は60+グループ)
	private int pcTarget(MonsterModel m) {
		// Values below 50 are PC indexes, including -1 for no target.
		return (m.getValue("action", 2) < 50) ? m.getValue("action", 2) : -1;
	}

	private int summonTarget(MonsterModel m) {
		return (m.getValue("action", 2) < 50) ? -1 : m.getValue("action", 2);
	}

	//召喚モンスターは敵のグループを攻撃する
	private void summonAct(int g, int s) {
		MonsterModel m = Gm.SUMMON[getValue("summon", g, s)];
		// Hate comes back as 10+group, so subtracting 10 gives the group. With no hate, -11 makes
		// targetGroup pick the first live group.
		int target = targetGroup(getHateTarget("summon", g, s, 0, false) - 10);
		m.setValue("action", 0, 0);
		m.setValue("action", 1, target + 10);
		addScript(m.getValueStr("name", 1) + " " + msg("BATTLE_ATTACKS", "attacks") + " " + getMonsterName(target), Gm.SPELL_EF.spellEffect(2, 0, 0, 6, g * 10 + s, target, -1, FIGHT));
	}

	//データのセリフ(<+>の候補)から一つ選ぶ
	private String line(String name, String[] lines, String def) {
		// An empty list or an empty pick uses def; a line without "[name]" gets the name in front,
		// and "[name]" in a line is replaced by the name.
		String str = (lines.length > 0) ? lines[Gm.dice(1, lines.length) - 1] : "";
		if (str.equals("")) str = def;
		if (str.indexOf("[name]") < 0) return name + " " + str;
		return Gm.replaceStr(str, "\\[name\\]", name);
	}

	//=========================================================================================
	// 台本の表示
	//=========================================================================================
	private void step() {
		MainPanel mp = Gm.FRAME.MP;
		PartyModel party = Gm.PARTY[Pt];
		// The end of the script hands over to the after-turn checks.
		if (Steps.isEmpty()) {
			BattleTurn = false;
			afterTurn();
			return;
		}
		String[] view = Steps.remove(0).split("\n");
		String[] st = view[0].split("<>");
		StringBuffer sb = new StringBuffer();
		if (st[0].equals("message")) {
			sb.append((st.length > 1) ? st[1] : "");
		} else if (st[0].equals("annihilate")) {
			// Both stop the rest of the script; "return" also clears BattleModeFlag so afterTurn
			// takes the return branch.
			Steps.clear();
		} else if (st[0].equals("return")) {//帰還の呪文：地上へ
			Steps.clear();
			BattleModeFlag = false;
		} else if (st[0].matches("[0-9]+")) {
			// Codes 40..49 are PCs (code-40), 50 and above are summons (group (code-50)/10, slot
			// code%10), and anything lower is a monster; e.g. 23 shows group 2's name with "(4)".
			int code = Integer.parseInt(st[0]);
			if (code >= 40 && code < 50) sb.append(Gm.PC[party.getMember(code - 40)].getName());
			else if (code >= 50) sb.append(Gm.SUMMON[Math.max(0, getValue("summon", (code - 50) / 10, code % 10))].getValueStr("name", 1));
			else sb.append(getMonsterName(code / 10) + " (" + (code % 10 + 1) + ")");
			for (int i = 1; i < st.length; i++) {
				// Each further "<>" field is "kind,value"; a kind not handled here uses the
				// message key BATTLE_kind, falling back to the tag default.
				String[] r = st[i].split(",");
				sb.append(i == 1 ? " " : ", ");
				if (r[0].equals("damage")) sb.append(msg("BATTLE_DAMAGE", "takes [value] damage").replace("[value]", r[1]));
				else if (r[0].equals("heal")) sb.append(msg("BATTLE_HEAL", "is healed [value]").replace("[value]", r[1]));
				else if (r[0].equals("dead")) sb.append(msg("BATTLE_DEAD", "is slain"));
				else sb.append(msg("BATTLE_" + r[0], tag(r[0])));
			}
		}
		// Entries that produce no text are skipped by recursing to the next one, which ends in
		// afterTurn when none remain.
		if (sb.length() == 0) {
			step();
			return;
		}
		mp.clear("textAll");
		mp.set("text", view[1] + "<>center<>0<>-1");
		mp.set("partyStatus", view[2]);
		mp.set("text", sb.toString() + "<>center<>7<>-1");
		mp.paintRepaint();
		// After 500 ms a "step" input re-enters through selectAction, so each entry stays on
		// screen for that long.
		Gm.EH.sleepWait("battle", "step,0,0,0", 500);
	}

	//ターン後の判定
	private void afterTurn() {
		MainPanel mp = Gm.FRAME.MP;
		PartyModel party = Gm.PARTY[Pt];
		// The order of checks matters: annihilation outranks return, return outranks escape, and
		// only a live party with no groups left wins.
		if (party.checkAnnihilation()) {//全滅
			BattleModeFlag = false;
			mp.clear("textAll");
			mp.clear("textTopAll");
			Gm.DUNGEON.annihilateProcessing();
		} else if (!BattleModeFlag) {//帰還した
			mp.clear("cg");
			mp.clear("textAll");
			Gm.DUNGEON.returnGround();
		} else if (Escape) {
			end();
		} else if (aliveGroups() == 0) {
			victory();
		} else {
			// Compaction happens only when the fight goes on, so victory still sees the groups as
			// they were.
			removeGroups();
			party.actionReset();
			PcNum = 0;
			battle("command", 0);
		}
	}

	//全滅したグループを除き、後ろのグループを前に詰める(空いた行は-1・0)
	private void removeGroups() {
		// Hate is renumbered first, because hateMove needs the counts in their old positions.
		hateCheck(-1);
		int k = 0;
		for (int g = 0; g < 4; g++) {
			if (MonsterNum[g] < 1) continue;
			// Rows move by reference, and the emptied rows get new arrays so no two groups share
			// one; e.g. counts [3,0,2,0] leave rows 0 and 2 as groups 0 and 1.
			MonsterTable[k] = MonsterTable[g];
			MonsterNum[k] = MonsterNum[g];
			SetMonster[k] = SetMonster[g];
			Decided[k++] = Decided[g];
		}
		for (; k < 4; k++) {
			MonsterTable[k] = new int[9];
			Arrays.fill(MonsterTable[k], -1);
			MonsterNum[k] = 0;
			SetMonster[k] = -1;
			Decided[k] = false;
		}
		k = 0;
		for (int g = 0; g < 2; g++) {
			if (SummonNum[g] < 1) continue;
			SummonTable[k] = SummonTable[g];
			SummonNum[k++] = SummonNum[g];
		}
		for (; k < 2; k++) {
			SummonTable[k] = new int[9];
			Arrays.fill(SummonTable[k], -1);
			SummonNum[k] = 0;
		}
	}

	//表のどの枠にもないモンスターの番号(未使用のものを先に)
	private int free(MonsterModel[] list, int[][] table) {
		int ret = -1;
		// Scans from the top. The first unused index is kept and then replaced by any lower unused
		// one whose hpMax is below 1, so the result is the lowest unused uncreated slot, else the
		// highest unused one, or -1 if all are in use.
		for (int i = list.length - 1; i >= 0; i--) {
			boolean used = false;
			for (int[] row : table) {
				for (int id : row) {
					if (id == i) used = true;
				}
			}
			if (!used && (ret < 0 || list[i].getValue("hpMax") < 1)) ret = i;
		}
		return ret;
	}

	//=========================================================================================
	// 勝利
	//=========================================================================================
	private void victory() {
		MainPanel mp = Gm.FRAME.MP;
		PartyModel party = Gm.PARTY[Pt];
		int alive = 0;
		for (int i = 0; i < party.getMemberNum(); i++) {
			if (Gm.PC[party.getMember(i)].getValue("state") < 4) alive++;
		}
		// Survivors are PCs with state below 4, with at least one divisor; e.g. 300 exp with
		// factor 1 and 3 survivors gives 100 each.
		long exp = (long)(GetExp * Gm.ExpGained) / Math.max(1, alive);
		long gold = 0;
		for (int i = 0; i < 36; i++) {
			MonsterModel m = Gm.MONSTER[i];
			// Covers every created monster in all 36 slots, slain ones included, except those that
			// fled.
			if (m.getValue("hpMax") < 1 || Fled[i]) continue;
			MonsterDataModel data = Gm.MONSTER_DATA[m.getValue("setMonster")];
			if (data.GOLD_CK && !data.GOLD.equals("")) gold += Math.max(0, Gm.monsterCalculation(data.GOLD, i));
			// The drop chance in percent is ITEM_DROP scaled by DropGained.
			if (!data.HAVE_ITEM.equals("") && Gm.dice(1, 100) <= data.ITEM_DROP * Gm.DropGained) {
				Drops.add(pick(data.HAVE_ITEM));
			}
		}
		if (!Treasure.equals("")) Drops.add(pick(Treasure));
		// Integer division drops the remainder; 250 gold for 3 survivors gives 83 each.
		gold = gold / Math.max(1, alive);
		for (int i = 0; i < party.getMemberNum(); i++) {
			PcModel pc = Gm.PC[party.getMember(i)];
			if (pc.getValue("state") < 4) {
				pc.setValueLong("exp", pc.getValueLong("exp") + exp);
				pc.setValueLong("gold", pc.getValueLong("gold") + gold);
			}
		}
		if (Room > -1) Gm.DUNGEON.setValueBoolean("checkedMonsterRoom", Room, true);
		if (!AfterFlag.equals("") && !AfterFlag.equals("none")) Gm.controlFlag(Gm.replaceStr(AfterFlag, "<\\+\\+>", "<>"));
		party.statusSet();
		mp.clear("textAll");
		mp.clear("textTopAll");
		mp.clear("cg");
		String str = msg("BATTLE_EXP", "Each survivor gets [exp] experience.").replace("[exp]", String.valueOf(exp));
		if (gold > 0) str += "<br>" + msg("BATTLE_GOLD", "Each survivor gets [gold] gold.").replace("[gold]", String.valueOf(gold));
		mp.set("text", str + "<>center<>3<>-1");
		mp.set("keyInputWait", "battle<>victory,0,0,0");
		mp.paintRepaint();
	}

	//宝箱 罠は階層のBoxTrap "罠レベル<>名前<*>ダメージ式<>…" から一つ(罠の記述がなければ罠なし)
	private void chest() {
		int floor = Gm.PARTY[Pt].getValue("floor");
		// The first field is the trap level, so "lv<>a<>b" has 2 traps and Trap becomes 1 or 2; a
		// list with only the level gives 0.
		int traps = Gm.DUNGEON.getValueStr("boxTrap", floor).split("<>").length - 1;
		Trap = (traps > 0) ? Gm.dice(1, traps) : 0;
		BoxPc = Gm.PARTY[Pt].boxTrapMember("50");
		StockNum = 0;
		int sp = Gm.PARTY[Pt].boxSpell();
		// Only a member returned by boxSpell sets this; otherwise it stays 0.
		if (sp > -1) StockNum = Gm.PC[Gm.PARTY[Pt].getMember(sp)].boxSpell() * 10;//呪文の選択はその系統のレベル1から
		PreSel[0] = 0;
		boxMessage(msg("BATTLE_CHEST", "A chest!"));
	}

	private void boxMessage(String str) {
		MainPanel mp = Gm.FRAME.MP;
		mp.clear("textAll");
		mp.clear("textTopAll");
		mp.set("text", str + "<>center<>1<>-1");
		// Choice order matches boxCommand: 0 open, 1 inspect, 2 disarm, 3 spell, 4 item, 5 leave.
		String[] sel = {msg("BATTLE_OPEN", "Open"), Gm.DEFAULT_MESAGE.get("INSPECT"), msg("BATTLE_DISARM", "Disarm"), msg("BATTLE_SPELL", "Spell"), msg("ITEM", "Item"), Gm.DEFAULT_MESAGE.get("LEAVE")};
		mp.selectSet("battle", sel, PreSel[0], 0, 4, 0, "center");
		mp.set("select", "boxSel");
		mp.setPartySelectLine(-1);
		Gm.PARTY[Pt].statusSet();
		mp.paintRepaint();
	}

	//宝箱コマンド 0開ける 1調べる 2罠を外す 3呪文 4アイテム 5立ち去る
	private void boxCommand(int n) {
		MainPanel mp = Gm.FRAME.MP;
		PartyModel party = Gm.PARTY[Pt];
		PreSel[0] = n;
		if (n == 0) {
			// Opening a trapped chest springs the trap first; its key wait then calls treasure(1).
			if (Trap > 0) {
				trapOff();
				return;
			}
			treasure(1);
		} else if (n == 1) {//調べる：7割で本当の罠がわかる
			// A misreading picks dice(1, fields)-1 over all fields, including the level field, so
			// with 3 fields it shows 0 (none), 1 or 2.
			int traps = Gm.DUNGEON.getValueStr("boxTrap", party.getValue("floor")).split("<>").length;
			boxMessage(msg("BATTLE_TRAP_IS", "The trap is:") + " " + trapName(Gm.dice(1, 100) <= 70 ? Trap : Gm.dice(1, traps) - 1));
		} else if (n == 2) {//罠を外す：6割で成功、失敗すれば罠が働く
			// A roll of 61..100 (40%) springs a real trap; otherwise, or when there was no trap,
			// Trap is cleared and the success message is shown.
			if (Trap > 0 && Gm.dice(1, 100) > 60) {
				trapOff();
				return;
			}
			Trap = 0;
			boxMessage(msg("BATTLE_DISARMED", "The trap is disarmed."));
		} else if (n == 3) {
			int sp = party.boxSpell();
			if (sp < 0) {
				boxMessage(Gm.DEFAULT_MESAGE.get("WHAT"));
				return;
			}
			mp.setPartySelectLine(sp);
			mp.spellSelectSet(Gm.PC[party.getMember(sp)], 3);
		} else if (n == 4) {
			if (party.boxItem() < 0) {
				boxMessage(Gm.DEFAULT_MESAGE.get("WHAT"));
				return;
			}
			// Shows the real trap name through the trapSpellAndItem branch.
			selectAction("trapSpellAndItem,0,0,0");
		} else {
			// Leaving calls end directly, so chest gold and pending drops are not handed out.
			end();
		}
	}

	private String trapName(int t) {
		// Indexes below 1 mean no trap; otherwise the name is the part before "<*>".
		if (t < 1) return msg("BATTLE_NO_TRAP", "none");
		return Gm.DUNGEON.getValueStr("boxTrap", Gm.PARTY[Pt].getValue("floor")).split("<>")[t].split("<\\*>")[0];
	}

	//罠が働く
	private void trapOff() {
		PartyModel party = Gm.PARTY[Pt];
		String[] box = Gm.DUNGEON.getValueStr("boxTrap", party.getValue("floor")).split("<>");
		String[] trap = box[Trap].split("<\\*>");
		PcModel pc = Gm.PC[party.getMember(BoxPc)];
		if (trap.length > 1) {
			// "trap.lv" in the damage formula becomes the level field; a negative result deals 0.
			int dmg = Gm.pcCalculation(Gm.replaceStr(trap[1], "trap\\.lv", box[0]), pc.PC_NUM);
			pc.hpPlus(-Math.max(0, dmg));
		}
		Trap = 0;
		party.statusSet();
		MainPanel mp = Gm.FRAME.MP;
		mp.clear("textAll");
		mp.set("text", msg("BATTLE_TRAP_OFF", "[name] set off the trap:").replace("[name]", pc.getName()) + " " + trap[0] + "<>center<>3<>-1");
		// A wipe sends "step"; with Steps already empty that reaches afterTurn and its
		// annihilation branch.
		if (party.checkAnnihilation()) {
			mp.set("keyInputWait", "battle<>step,0,0,0");
		} else {
			mp.set("keyInputWait", "battle<>box,1,0,0");
		}
		mp.paintRepaint();
	}

	//宝の分配 chest 1:宝箱の金貨も
	private void treasure(int chest) {
		MainPanel mp = Gm.FRAME.MP;
		PartyModel party = Gm.PARTY[Pt];
		StringBuffer sb = new StringBuffer();
		if (chest > 0) {
			String[] box = Gm.DUNGEON.getValueStr("boxTrap", party.getValue("floor")).split("<>");
			String boxGold = Gm.DUNGEON.getValueStr("boxGold", party.getValue("floor"));
			if (!boxGold.equals("")) {
				int alive = 0;
				for (int i = 0; i < party.getMemberNum(); i++) {
					if (Gm.PC[party.getMember(i)].getValue("state") < 4) alive++;
				}
				// Chest gold uses the same trap-level substitution and is split among survivors
				// with at least one divisor.
				long gold = (long)Gm.strCalculation(Gm.replaceStr(boxGold, "trap\\.lv", box[0])) / Math.max(1, alive);
				for (int i = 0; i < party.getMemberNum(); i++) {
					PcModel pc = Gm.PC[party.getMember(i)];
					if (pc.getValue("state") < 4) pc.setValueLong("gold", pc.getValueLong("gold") + gold);
				}
				sb.append(msg("BATTLE_GOLD", "Each survivor gets [gold] gold.").replace("[gold]", String.valueOf(Math.max(0, gold))));
			}
		}
		for (int item : Drops) {
			item = Gm.itemNumCheck(item);
			// An item starts identified when its DECIDED is 1, or when it is 0 and the global
			// ITEM_DECIDED is on.
			int decided = (Gm.ITEM[item].DECIDED == 1 || (Gm.ITEM[item].DECIDED == 0 && Gm.ITEM_DECIDED)) ? 1 : 0;
			int who = party.putItem(item, decided);
			// Once putItem finds no room, the remaining drops are discarded by the clear below.
			if (who < 0) break;
			if (decided == 1) Gm.setValueBoolean("itemFlag", item, true);
			if (sb.length() > 0) sb.append("<br>");
			sb.append(Gm.replaceStr(Gm.replaceStr(Gm.DEFAULT_MESAGE.get("FOUND_ITEM"), "\\[name\\]", Gm.PC[party.getMember(who)].getName()), "\\[item\\]", (decided == 1 ? Gm.ITEM[item].NAME : Gm.ITEM[item].NAME_UNDECIDED)));
		}
		Drops.clear();
		// With no gold line and no items, the battle ends at once without a message.
		if (sb.length() == 0) {
			end();
			return;
		}
		party.statusSet();
		mp.clear("textAll");
		mp.set("text", sb.toString() + "<>center<>3<>-1");
		mp.set("keyInputWait", "battle<>end,0,0,0");
		mp.paintRepaint();
	}

	//=========================================================================================
	// 戦闘終了：迷宮の表示に戻る(逃走なら一つ前のマスへ)
	//=========================================================================================
	private void end() {
		MainPanel mp = Gm.FRAME.MP;
		PartyModel party = Gm.PARTY[Pt];
		// A party wiped by a trap is sent to the annihilation handling instead of back to the
		// dungeon.
		if (party.checkAnnihilation()) {
			afterTurn();
			return;
		}
		BattleModeFlag = false;
		BattleTurn = false;
		Ambush = false;
		for (int i = 0; i < party.getMemberNum(); i++) {
			Gm.PC[party.getMember(i)].setValueBoolean("hide", false);
		}
		party.actionReset();
		if (Escape) {
			// An escaped party is put back on the square it came from.
			party.setValue("x", Gm.DUNGEON.getValue("preX"));
			party.setValue("y", Gm.DUNGEON.getValue("preY"));
		}
		for (int i = 0; i < 18; i++) {
			Gm.SUMMON[i].clear();
		}
		SummonNum[0] = 0;
		SummonNum[1] = 0;
		mp.setPartySelectLine(-1);
		mp.clear("cg");
		mp.clear("textAll");
		mp.clear("textTopAll");
		mp.bgSet("dungeon", "");
		Gm.DUNGEON.setValueStr("mode", "dungeon");
		Gm.DUNGEON.viewSet();
		if (StatusView) party.statusSet();
		else mp.clear("partyStatus");
		Gm.SOUND.bgmPlay(AfterMusic.equals("") ? Gm.DUNGEON.getDungeonMusic() : AfterMusic);
		mp.paintRepaint();
		// Lets a dungeon event that started the battle continue once the dungeon is shown again.
		if (Gm.DUNGEON.getValueBoolean("eventSecondTime")) Gm.DUNGEON.selectAction("eventOut,0,0,0");
	}

	//=========================================================================================
	// 戦闘中ステータス (10未満はPC、以上は(グループ+1)*10+生存順)
	//=========================================================================================
	public void battleStatus(int view) {
		MainPanel mp = Gm.FRAME.MP;
		StringBuffer sb = new StringBuffer();
		if (view < 10) {
			PcModel pc = Gm.PC[Gm.PARTY[Pt].getMember(view)];
			sb.append(pc.getName() + "<br>" + Gm.DEFAULT_MESAGE.get("HP") + " " + pc.getValue("hp") + "/" + pc.getValue("hpMax") + "<br>" + pc.getState());
		} else {
			// A value of 10 or more is (group+1)*10 plus the position among living members; e.g.
			// 21 picks group 1's second living member. HP is shown only once the group is
			// identified.
			int g = view / 10 - 1;
			int n = view % 10;
			for (int s = 0; s < 9; s++) {
				int m = getValue("monster", g, s);
				if (m > -1 && Gm.MONSTER[m].getValue("hp") > 0 && n-- == 0) {
					MonsterModel mon = Gm.MONSTER[m];
					sb.append(mon.getValueStr("name", Decided[g] ? 1 : 0) + " (" + (s + 1) + ")");
					if (Decided[g]) sb.append("<br>" + Gm.DEFAULT_MESAGE.get("HP") + " " + mon.getValue("hp") + "/" + mon.getValue("hpMax"));
					break;
				}
			}
		}
		mp.clear("textTopAll");
		mp.set("textTop", sb.toString() + "<>center<>4<>-1");
	}

	//=========================================================================================
	// ヘイト(挑発) 値：PCのパーティ番号、200+モンスターグループ、210+召喚グループ
	//=========================================================================================
	public int getHateTarget(String kind, int x, int y, int mode, boolean rank) {
		int hate = -1;
		if (kind.equals("pc")) {
			hate = Gm.PC[x].getValue("hate");
		} else if (kind.equals("monster") && getValue("monster", x, y) > -1) {
			hate = Gm.MONSTER[getValue("monster", x, y)].getValue("hate");
		} else if (kind.equals("summon") && getValue("summon", x, y) > -1) {
			hate = Gm.SUMMON[getValue("summon", x, y)].getValue("hate");
		}
		// Hate codes are 210..211 for summon groups, 200..203 for monster groups and a party index
		// for a PC. A wiped group or dead PC gives -1. Otherwise summons give 10+g with rank or
		// 50/60+g, monster groups give 10+g, and PCs give 10 (front) or 11 (back) with rank, else
		// the index; e.g. 201 with two alive gives 11.
		if (hate >= 210 && hate < 212) {
			if (SummonNum[hate - 210] < 1) return -1;
			return rank ? 10 + hate - 210 : (mode == 3 ? 60 : 50) + hate - 210;
		} else if (hate >= 200 && hate < 204) {
			return (MonsterNum[hate - 200] < 1) ? -1 : 10 + hate - 200;
		} else if (hate > -1 && hate < Gm.PARTY[Pt].getMemberNum() && !kind.equals("pc")) {
			if (Gm.PC[Gm.PARTY[Pt].getMember(hate)].getValue("state") > 3) return -1;
			return rank ? (Gm.PARTY[Pt].frontRankCheck(hate) ? 10 : 11) : hate;
		}
		return -1;
	}

	//グループが全滅したとき、そのグループへのヘイトを消す (-1：グループを前に詰める前に付け替える)
	public void hateCheck(int code) {
		// A code of 200+g or 210+g clears hate aimed at that group; -1 renumbers every hate value
		// for removeGroups.
		for (int i = 0; i < 36; i++) {
			Gm.MONSTER[i].setValue("hate", hateMove(Gm.MONSTER[i].getValue("hate"), code));
		}
		for (int i = 0; i < 18; i++) {
			Gm.SUMMON[i].setValue("hate", hateMove(Gm.SUMMON[i].getValue("hate"), code));
		}
		PartyModel party = Gm.PARTY[Pt];
		for (int i = 0; i < party.getMemberNum(); i++) {
			Gm.PC[party.getMember(i)].setValue("hate", hateMove(Gm.PC[party.getMember(i)].getValue("hate"), code));
		}
	}

	//ヘイトの新しい値 全滅したグループは-1、詰めるときは前の生存グループの数だけ番号を下げる
	private int hateMove(int hate, int code) {
		if (code > -1) return (hate == code) ? -1 : hate;
		int[] num = (hate >= 210 && hate < 212) ? SummonNum : (hate >= 200 && hate < 204) ? MonsterNum : null;
		if (num == null) return hate;
		// Example with MonsterNum [0,2,0,1]: hate 203 becomes 201, because one live group sits
		// before it, and hate 202 becomes -1. PC indexes below 200 are unchanged.
		int base = hate / 10 * 10;
		if (num[hate - base] < 1) return -1;
		int ret = base;
		for (int g = 0; g < hate - base; g++) {
			if (num[g] > 0) ret++;
		}
		return ret;
	}

	public void keyPress(String k) {
		//戦闘中の入力はMainPanelの選択・キー待ちで受ける
	}

	//モンスター画像 (図鑑からも呼ばれる)
	public void monsterCgSet(int slot, String image, int monsterNo, byte type, boolean decided, int w, int h, int x, int y, boolean reverseX) {
		// Draws the image through MainPanel.cgSet at the given slot, size and position.
		Gm.FRAME.MP.cgSet(slot, image, w, h, x, y, true);
	}

	public String getMonsterName(int g) {
		if (g < 0 || g > 3 || SetMonster[g] < 0) return "";
		// The name comes from the group's first slot; the plural form is used when more than one
		// member is alive, and the identified form once the group is identified.
		MonsterModel m = Gm.MONSTER[MonsterTable[g][0]];
		return m.getValueStr((MonsterNum[g] > 1) ? "names" : "name", Decided[g] ? 1 : 0);
	}

	//台本の結果の既定の文
	private String tag(String t) {
		// Alternating key and default text, read two at a time; an unknown key is returned as it
		// is.
		String[] tags = {"fullHeal", "is fully healed", "resist", "resists", "cure", "is cured", "cancel", "cancels the spell", "none", "is unaffected", "lost", "is lost"};
		for (int i = 0; i < tags.length; i += 2) {
			if (tags[i].equals(t)) return tags[i + 1];
		}
		return t;
	}

	//番号の並び("1,3-5"など)から一つ選ぶ
	private int pick(String list) {
		String[] ary = Gm.getCmNum(list).split(",");
		// Picks uniformly among the comma-separated entries after getCmNum; a non-numeric entry
		// makes parseInt throw.
		return Integer.parseInt(ary[Gm.dice(1, ary.length) - 1].trim());
	}

	//メッセージ 設定になければ既定の文
	private String msg(String key, String def) {
		String str = Gm.DEFAULT_MESAGE.get(key);
		// Only a missing key falls back; a configured empty message is used as it is.
		return (str == null) ? def : str;
	}

	//=========================================================================================
	// 値の取得・設定
	//=========================================================================================
	public int getValue(String key) {
		if (key.equals("pcNum")) {
			return PcNum;
		} else if (key.equals("preSel")) {
			return PreSel[0];
		} else if (key.equals("stockNum")) {
			return StockNum;
		} else if (key.equals("freeSummon")) {//召喚表のどの枠にもない番号
			return free(Gm.SUMMON, SummonTable);
		}
		// Unknown keys give 0 here and in the other getters, and -1 from the three-argument form.
		return 0;
	}

	public int getValue(String key, int i) {
		if (key.equals("monsterNum")) {
			return MonsterNum[i];
		} else if (key.equals("summonNum")) {
			return SummonNum[i];
		} else if (key.equals("preSel")) {
			return PreSel[i];
		} else if (key.equals("setMonster")) {
			return SetMonster[i];
		}
		return 0;
	}

	//表の枠にいるモンスターの番号(いなければ-1)
	public int getValue(String key, int g, int s) {
		// Out-of-range group or slot values give -1 rather than throwing.
		if (key.equals("monster") && g >= 0 && g < 4 && s >= 0 && s < 9) {
			return MonsterTable[g][s];
		} else if (key.equals("summon") && g >= 0 && g < 2 && s >= 0 && s < 9) {
			return SummonTable[g][s];
		}
		return -1;
	}

	public int getLength(String key) {
		if (key.equals("monsterNum")) {
			return MonsterNum.length;
		} else if (key.equals("summonNum")) {
			return SummonNum.length;
		}
		return 0;
	}

	public boolean getValueBoolean(String key) {
		if (key.equals("battleMode")) {
			return BattleModeFlag;
		} else if (key.equals("battleTurn")) {
			return BattleTurn;
		} else if (key.equals("ambush")) {
			return Ambush;
		} else if (key.equals("monsterKill")) {
			return MonsterKill;
		}
		return false;
	}

	public boolean getValueBoolean(String key, int i) {
		if (key.equals("decided")) {
			return Decided[i];
		}
		return false;
	}

	public long getValueLong(String key) {
		if (key.equals("getExp")) {
			return GetExp;
		}
		return 0;
	}

	public String getValueStr(String key) {
		if (key.equals("monsterListStr")) {
			return MonsterListStr;
		} else if (key.equals("strTmp")) {
			return StrTmp;
		}
		return "";
	}

	/**
	 * Unknown keys are ignored by all setters.
	 */
	public void setValue(String key, int i, int value) {
		if (key.equals("monsterNum")) {
			MonsterNum[i] = value;
		} else if (key.equals("summonNum")) {
			SummonNum[i] = value;
		}
	}

	//召喚表の枠に番号を置く(-1で空ける)
	public void setValue(String key, int g, int s, int value) {
		if (key.equals("summon")) {
			SummonTable[g][s] = value;
		}
	}

	public void setValueBoolean(String key, boolean value) {
		if (key.equals("ambush")) {
			Ambush = value;
		} else if (key.equals("monsterKill")) {
			MonsterKill = value;
		}
	}

	public void setValueLong(String key, long value) {
		if (key.equals("getExp")) {
			GetExp = value;
		}
	}

	public void setValueStr(String key, String value) {
		if (key.equals("strTmp")) {
			StrTmp = value;
		}
	}
}
