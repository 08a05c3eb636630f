/*
 * Runs the town side of the game: the castle town menu, party organization, shop, inn, edge of
 * town, training grounds with character creation and class or name change, and the item and
 * monster catalogs. modeSet draws a facility menu from the MENU table through MainPanel. The panel
 * reports each pick back to selectAction as a string like "shop,1,0,0", and keyPress handles the
 * bonus-point, item-catalog and status screens; both methods branch on the pick name or on Mode.
 * Each list screen rebuilds SortData so that a row chosen later maps to a PC slot, item, class,
 * party or monster number. PreSel, MenuSel and SelPc carry cursors and the chosen PC from one
 * screen to the next. Creation fills NewRace through NewAbi step by step before PcModel.create
 * runs, and most changes to game data end in Gm.save.
 */
package classFile;
import java.util.ArrayList;
import java.util.Arrays;


public class TownMode{
	//町モード用データ
	private GameMode Gm;

	/**
	 * Set to a facility name by modeSet or to a sub-screen name (abilitySelect, itemCatalog,
	 * townTraining, classSelect, ...) by the list methods; keyPress branches on it and mazeIn
	 * clears it to "".
	 */
	private String Mode;//画面識別(MainPanel・EventHandlerが参照)
	/**
	 * Last facility passed to modeSet; a "back" pick returns here.
	 */
	private String Place;//現在の施設
	/**
	 * Only "buy" is tested; any other value makes shopList and shopTrade work as selling.
	 */
	private String ShopMode="";//buy:購入 sell:売却
	private String NewName="";//作成中の冒険者名
	private String NewNamePad="";//作成中の冒険者名(表示幅22)
	private String SelLinkComment="";

	/**
	 * createStart resets race, sex and alignment to 0; NewBonus is set only when the alignment is
	 * chosen.
	 */
	private int NewRace,NewSex,NewAlignment,NewBonus;//作成中の種族,性別,属性,ボーナス
	/**
	 * Allocated when the alignment is picked, starting at race base plus sex modifier; the Left
	 * key never takes a value below that base.
	 */
	private int[] NewAbi;//作成中の能力値
	private int AbiSel;//ボーナス振り分けのカーソル
	/**
	 * Kept apart from PreSel so that leaving training, the maze party list or the monster catalog
	 * restores the edge-of-town cursor.
	 */
	private int MenuSel;//町外れのメニュー位置
	/**
	 * A PC slot number (index into Gm.PC), not a list row.
	 */
	private int SelPc;//選択PC(PCスロット番号)
	/**
	 * modeSet skips the town music while this is 1 and then always resets it to 0, so a setting
	 * affects only the next modeSet call.
	 */
	private int ChangeBgm=0;//1ならBGMを変えない
	/**
	 * PreSel[0] is shared by the shop list, both catalogs and the PC lists, and most menu picks
	 * reset it to 0.
	 */
	private int[] PreSel;//0:リスト 1:城下町 2:各施設のカーソル位置
	/**
	 * selectAction reads SortData[sel1], so it must belong to the list currently on screen.
	 */
	private int[] SortData;//クラス番号・モンスター番号・アイテム番号などの一覧
	/**
	 * Filled only by monsterCatalogSet, with the same numbers as SortData.
	 */
	private int[] SortResult;//図鑑の行ごとのモンスター番号

	/**
	 * Indexed by room row 0 to 4; innRoomSet adds a leave row at index 5, which selectAction
	 * treats like cancel.
	 */
	private static final int[] INN_PRICE={0,10,50,200,500};//宿屋の部屋代
	/**
	 * innStay carries every 365 days into one year of age.
	 */
	private static final int INN_DAYS=7;//宿泊で過ぎる日数

	//施設のメニュー(先頭が施設名)
	private static final String[][] MENU={
		{"castleTown","castle","party","shop","inn","edgeOfTown"},
		{"party","add","remove","inspect","leave"},
		{"shop","buy","sell","itemCatalog","leave"},
		{"edgeOfTown","training","monsterCatalog","maze","leave"},
		{"training","create","inspect","changeClass","changeName","leave"}};

	/**
	 * PreSel holds the three cursor slots, and the empty arrays make getLength return 0 before any
	 * list is built.
	 */
	TownMode(GameMode Gm) {
		this.Gm=Gm;
		Mode="";
		Place="";
		PreSel=new int[3];
		SortData=new int[0];
		SortResult=new int[0];
	}

	public String modeGet() {
		return Mode;
	}

	public int getNewRace() {
		return NewRace;
	}

	public int getNewSex() {
		return NewSex;
	}

	public int getChangeBgm() {
		return ChangeBgm;
	}

	public void setChangeBgm(int value) {
		ChangeBgm=value;
	}

	public void nameSet(String name,String namePad) {
		NewName=name;
		NewNamePad=namePad;
	}

	/**
	 * Only the key "preSel" stores anything; i1 must be 0 to 2.
	 */
	public void setValue(String key,int i1,int value) {
		if (key.equals("preSel")) {
			PreSel[i1]=value;
		}
	}

	/**
	 * Unknown keys give 0.
	 */
	public int getLength(String key) {
		int i=0;

		if (key.equals("sortData")) {
			i=SortData.length;
		} else if (key.equals("sortResult")) {
			i=SortResult.length;
		}

		return i;
	}

	/**
	 * Unknown keys give 0.
	 */
	public int getValue(String key) {
		int i=0;

		if (key.equals("menuSel")) {
			i=MenuSel;
		} else if (key.equals("selPc")) {
			i=SelPc;
		}

		return i;
	}

	/**
	 * Unknown keys give 0; the index is not range-checked.
	 */
	public int getValue(String key,int i1) {
		int i=0;

		if (key.equals("sortData")) {
			i=SortData[i1];
		} else if (key.equals("sortResult")) {
			i=SortResult[i1];
		} else if (key.equals("preSel")) {
			i=PreSel[i1];
		}

		return i;
	}

	//施設名(メッセージキーは castleTown → CASTLE_TOWN)
	public String getLocationName(String key) {
		// The regex puts an underscore before each capital and then uppercases, so "edgeOfTown"
		// becomes "EDGE_OF_TOWN" and "monsterCatalog" becomes "MONSTER_CATALOG".
		return Gm.DEFAULT_MESAGE.get(key.replaceAll("([A-Z])","_$1").toUpperCase());
	}

	public void setSelLinkComment(String[] strAry) {
		// Joins the strings with "<br>"; an empty array gives "".
		StringBuffer sb=new StringBuffer();

		for (int i=0;i<strAry.length;i++) {
			if (i>0) {
				sb.append("<br>");
			}
			sb.append(strAry[i]);
		}
		SelLinkComment=sb.toString();
	}

	/**
	 * 施設の画面設定(城下町への入口はmodeSet("castleTown",0,true))
	 * @param string 施設
	 * @param posi カーソル位置
	 * @param music 施設のBGMに切り替えるか
	 */
	public void modeSet(String string,int posi,boolean music) {
		MainPanel Mp=Gm.FRAME.MP;

		// A negative value means no active party; one is chosen here before placeView indexes
		// Gm.PARTY with it.
		if (Gm.getActiveParty()<0) {
			Gm.setActiveParty(Gm.checkActiveParty());
		}
		// Only entering the castle town switches the game mode, so moving between facilities keeps
		// the current mode.
		if (string.equals("castleTown")) {
			Gm.modeSet("town");
		}
		Mode=string;
		Place=string;
		placeView(string);
		// Example: setChangeBgm(1) followed by modeSet("castleTown",0,true) keeps the current
		// music, and ChangeBgm is back to 0 afterwards.
		if (music&&ChangeBgm==0) {
			Gm.SOUND.bgmPlay("town");
		}
		ChangeBgm=0;

		// The castle shows only a message and the inn shows a party picker named innPc; every
		// other facility gets its MENU commands as labels.
		if (string.equals("castle")) {
			Mp.set("message",Gm.DEFAULT_MESAGE.get("CASTLE_MESSAGE"));
		} else if (string.equals("inn")) {
			Mp.set("text",Gm.DEFAULT_MESAGE.get("WHO_DOES")+"<>center<>1<>-1");
			Mp.partySelectSet("town","innPc",posi);
		} else {
			String[] com=menu(string);
			String[] setS=new String[com.length];
			for (int i=0;i<com.length;i++) {
				setS[i]=getLocationName(com[i]);
			}
			// The selection is named after the facility, so a pick comes back to selectAction as,
			// for example, "shop,1,...".
			Mp.selectSet("town",setS,posi,0,1,0,"center");
			Mp.set("select",string);
		}
		Mp.paintRepaint();
	}

	public void selectAction(String select) {
		MainPanel Mp=Gm.FRAME.MP;
		// The second field is the row, with -1 for cancel; parseInt throws if that field is not an
		// integer.
		String[] selectSplit=select.split(",");
		String selectName=selectSplit[0];
		int sel1=Integer.parseInt(selectSplit[1]);
		int pt=Gm.getActiveParty();

		// On menu screens cancel (sel1 -1) is handled as "leave".
		if (selectName.matches("castleTown|party|shop|edgeOfTown|training")) {
			String com="leave";
			if (sel1>-1) {
				com=menu(selectName)[sel1];
				// Cursors are remembered per level: castle town in PreSel[1], edge of town in
				// MenuSel, all other menus in PreSel[2].
				if (selectName.equals("castleTown")) PreSel[1]=sel1;
				else if (selectName.equals("edgeOfTown")) MenuSel=sel1;
				else PreSel[2]=sel1;
			}
			// The list cursor is reset except for the monster catalog, which reopens on its last
			// row.
			if (!com.equals("monsterCatalog")) PreSel[0]=0;

			// With an empty active party, "maze" lists the parties left in the maze instead; if
			// there are none, mazePartyList redraws the menu.
			if (com.equals("maze")&&Gm.PARTY[pt].getMemberNum()==0) {
				mazePartyList(sel1);
			} else if (com.matches("remove|inspect|buy|sell|inn|maze")&&!selectName.equals("training")&&Gm.PARTY[pt].getMemberNum()==0) {
				modeSet(selectName,sel1,false);
			} else if (com.equals("leave")) {
				// Leaving training returns to the edge of town, and leaving any other menu returns
				// to the castle town; music restarts only when the menu being left is not the
				// castle town itself.
				if (selectName.equals("training")) modeSet("edgeOfTown",MenuSel,false);
				else modeSet("castleTown",PreSel[1],!selectName.equals("castleTown"));
			} else if (com.matches("castle|party|shop|inn|edgeOfTown|training")) {
				modeSet(com,0,true);
			} else if (com.equals("add")) {
				partyAddList();
			} else if (com.matches("remove|inspect")&&selectName.equals("party")) {
				// The message key comes from the command ("remove" gives "REMOVE_WHOM"), and the
				// picker becomes "partyremove" or "partyinspect".
				Mp.set("text",Gm.DEFAULT_MESAGE.get(com.toUpperCase()+"_WHOM")+"<>center<>1<>-1");
				Mp.partySelectSet("town","party"+com,0);
				Mp.paintRepaint();
			} else if (com.matches("buy|sell")) {
				ShopMode=com;
				shopWho();
			} else if (com.equals("itemCatalog")) {
				itemCatalogStart();
			} else if (com.equals("monsterCatalog")) {
				monsterCatalogSet();
			} else if (com.equals("maze")) {
				mazeIn(pt);
			} else if (com.equals("create")) {
				createStart();
			} else if (com.equals("inspect")) {
				pcList("trainingInspect");
			} else if (com.equals("changeClass")) {
				pcList("changeClassPc");
			} else if (com.equals("changeName")) {
				// The save happens only while the name-change input is the current screen; the PC
				// list is then shown again.
				if (Mode.equals("trainingChangeName")) Gm.save("Change of name");
				pcList("changeNamePc");
			}

		} else if (selectName.equals("back")) {
			// textWait uses this with strings like "back,0,0,0" to return to the last facility at
			// cursor sel1.
			modeSet(Place,sel1,false);

		// パーティ編成
		} else if (selectName.equals("partyadd")) {
			if (sel1<0) {
				modeSet("party",0,false);
			} else {
				// The row is mapped to a PC slot through the SortData built by partyAddList.
				int pcNum=SortData[sel1];
				Gm.PARTY[pt].addMember(pcNum);
				if (Gm.PARTY[pt].checkAlignment()==3) {// 善と悪は組めない
					// The member added for the check is removed again before anything is saved.
					Gm.PARTY[pt].deleteMember(pcNum);
					textWait(Gm.DEFAULT_MESAGE.get("ALIGNMENT_MISMATCH"),"back,0,0,0");
				} else {
					Gm.PARTY[pt].statusSet();
					Gm.save("Party organization");
					// The add list reopens until the party reaches PARTY_MEMBER_MAX.
					if (Gm.PARTY[pt].getMemberNum()<Gm.PARTY_MEMBER_MAX) partyAddList();
					else modeSet("party",0,false);
				}
			}

		} else if (selectName.equals("partyremove")) {
			if (sel1>-1) {
				Gm.PARTY[pt].deleteMember(Gm.PARTY[pt].getMember(sel1));
				Gm.save("Party organization");
			}
			// Cursor 1 is the "remove" entry of the party menu, as cursor 2 below is "inspect".
			modeSet("party",1,false);

		} else if (selectName.equals("partyinspect")) {
			if (sel1<0) modeSet("party",2,false);
			else statusView("townParty",sel1);

		// 商店
		} else if (selectName.equals("shopPc")) {
			if (sel1<0) {
				modeSet("shop",PreSel[2],false);
			} else {
				// Maps the party row to the member's PC slot; the list cursor restarts at the top
				// for the new PC.
				SelPc=Gm.PARTY[pt].getMember(sel1);
				PreSel[0]=0;
				shopList();
			}

		} else if (selectName.equals("shop2")) {
			// Reached after a trade message closes, and redraws the list on the same row.
			PreSel[0]=sel1;
			shopList();

		} else if (selectName.equals("shopList")) {
			if (sel1<0) {
				modeSet("shop",PreSel[2],false);
			} else {
				PreSel[0]=sel1;
				// SortData holds item numbers when buying and inventory slots when selling.
				shopTrade(SortData[sel1]);
			}

		// 宿屋
		} else if (selectName.equals("innPc")) {
			if (sel1<0) {
				modeSet("castleTown",PreSel[1],true);
			} else {
				PreSel[2]=sel1;
				SelPc=Gm.PARTY[pt].getMember(sel1);
				innRoomSet();
			}

		} else if (selectName.equals("innRoom")) {
			// Rows 0 to 4 are rooms; row 5 (leave) and cancel return to the inn picker at the
			// saved cursor.
			if (sel1<0||sel1>=INN_PRICE.length) modeSet("inn",PreSel[2],false);
			else innStay(sel1);

		// 町外れ
		} else if (selectName.equals("mazeParty")) {
			if (sel1<0) modeSet("edgeOfTown",MenuSel,false);
			else mazeIn(SortData[sel1]);

		} else if (selectName.equals("monsterCatalog")) {
			if (sel1<0) {
				modeSet("edgeOfTown",MenuSel,false);
			} else {
				// The row is kept so that returning to the catalog restores it (selectAction keeps
				// PreSel[0] for monsterCatalog).
				PreSel[0]=sel1;
				Mp.clear("textAll");
				Mp.clear("partyStatus");
				Mp.clear("location");
				Mp.bgSet("frameFull","");
				Mp.set("monsterCatalog","townCatalog,"+sel1);
				Mp.paintRepaint();
			}

		// 訓練場
		} else if (selectName.equals("createName")) {
			// Row 0 goes on to race; any other answer restarts creation with a new name entry.
			if (sel1==0) raceSet();
			else createStart();

		} else if (selectName.equals("createRace")) {
			if (sel1<0) {
				createStart();
			} else {
				NewRace=sel1;
				// A value above -1 fixes the sex for that race, so the sex screen is skipped.
				if (Gm.RACE_SEX_INSIDE[NewRace]>-1) {
					NewSex=Gm.RACE_SEX_INSIDE[NewRace];
					alignmentSet();
				} else {
					sexSet();
				}
			}

		} else if (selectName.equals("createSex")) {
			if (sel1<0) {
				raceSet();
			} else if (Gm.RACE_SEX[NewRace].indexOf(String.valueOf(sel1))<0) {
				sexSet();
			} else {
				NewSex=sel1;
				alignmentSet();
			}

		} else if (selectName.equals("createAlignment")) {
			if (sel1<0) {
				// Cancel goes back to the sex screen unless the race fixed the sex.
				if (Gm.RACE_SEX_INSIDE[NewRace]>-1) raceSet();
				else sexSet();
			} else {
				NewAlignment=sel1;
				// ボーナスポイントの決定
				NewAbi=new int[Gm.ABILITY.length];
				for (int i=0;i<NewAbi.length;i++) {
					NewAbi[i]=Gm.RACE_ABI[NewRace][i]+Gm.ABILITY_SEX[NewSex][i];
				}
				// The bonus pool is Gm.dice(1,4) plus 6, and the cursor starts on the first
				// displayed ability.
				NewBonus=Gm.dice(1,4)+6;
				AbiSel=0;
				abilityShow();
			}

		} else if (selectName.equals("classSelect")) {
			if (sel1<0) {
				abilityShow();
			} else {
				// 冒険者の登録
				int pcNum=Gm.getPcNum(Gm.getPcMax());
				// SortData[sel1] is a class number from the list built on Enter in keyPress.
				Gm.PC[pcNum].create(NewName,NewRace,NewSex,NewAlignment,SortData[sel1],NewAbi);
				Gm.Sd.PcMax++;
				Gm.save("Character creation");
				modeSet("training",0,false);
			}

		} else if (selectName.equals("trainingInspect")) {
			if (sel1<0) modeSet("training",1,false);
			else statusView("townTraining",sel1);

		} else if (selectName.equals("changeClassPc")) {
			if (sel1<0) {
				modeSet("training",2,false);
			} else {
				PreSel[0]=sel1;
				SelPc=Gm.getPcNum(sel1);
				changeClassSet();
			}

		} else if (selectName.equals("changeClassSelect")) {
			PcModel pc=Gm.PC[SelPc];
			if (sel1<0) {
				pcList("changeClassPc");
			} else if (!pc.changeClassCheck(sel1)||pc.getValue("pcClass")==sel1) {
				changeClassSet();
			} else {
				// 転職(SpellEffectの職業変更と同じ)
				pc.setValue("pcClass",sel1);
				pc.changeClassDownMp();
				pc.removeEquip();
				// The new class's required-experience formula gets its "pc" values filled in for
				// SelPc and is evaluated by strCalculation.
				String nextUpExp=Gm.substitutionPcGm(Gm.CLASS_NECESSARY_EXP[sel1],"pc",SelPc);
				pc.setValueLong("nextUpExp",(long)Gm.strCalculation(nextUpExp,true));
				Gm.save("Change of class");
				pcList("changeClassPc");
			}

		} else if (selectName.equals("changeNamePc")) {
			if (sel1<0) {
				modeSet("training",3,false);
			} else {
				PreSel[0]=sel1;
				// The list row is passed as the target, and nameInput hands it to the frame with
				// setTargetNum.
				nameInput("trainingChangeName",sel1);
			}

		} else if (selectName.equals("trainingChangeName")) {
			nameInput("trainingChangeName",sel1);
		}
	}

	public void keyPress(String k) {
		MainPanel Mp=Gm.FRAME.MP;

		// ボーナスポイントの振り分け
		if (Mode.equals("abilitySelect")) {
			// AbiSel is a position in ABILITY_DISPLAY, and id is the ability index shown there.
			int num=Gm.ABILITY_DISPLAY.size();
			int id=Gm.ABILITY_DISPLAY.get(AbiSel).intValue();
			// The cursor wraps: Up at 0 goes to num-1, and Down at num-1 goes to 0.
			if (k.equals("Up")) {
				AbiSel--;
				if (AbiSel<0) AbiSel=num-1;
			} else if (k.equals("Down")) {
				AbiSel++;
				if (AbiSel>=num) AbiSel=0;
			} else if (k.equals("Right")) {
				// A point is added only while points remain and the value is below abiMax.
				if (NewBonus>0&&NewAbi[id]<abiMax(id)) {
					NewAbi[id]++;
					NewBonus--;
				}
			} else if (k.equals("Left")) {
				// Points can be taken back only down to the race-plus-sex base, and each one
				// returns to the pool.
				if (NewAbi[id]>Gm.RACE_ABI[NewRace][id]+Gm.ABILITY_SEX[NewSex][id]) {
					NewAbi[id]--;
					NewBonus++;
				}
			} else if (k.equals("RealEnter")||k.equals("Enter")) {
				// If no class qualifies, nothing happens and the bonus screen stays, with no
				// sound.
				boolean[] uClass=Gm.enableChangeClass(NewAbi,NewSex,NewAlignment,NewRace);
				ArrayList<Integer> list=new ArrayList<Integer>();
				for (int i=0;i<Gm.PC_CLASS.length;i++) {
					if (uClass[i]) list.add(i);
				}
				if (list.size()>0) {// 就ける職業があれば職業選択へ
					Gm.SOUND.sePlay("enter");
					SortData=toArray(list);
					Mp.clear("abilitySelect");
					classSet();
				}
				return;
			} else if (k.equals("Escape")||k.equals("Cancel")) {
				Gm.SOUND.sePlay("cancel");
				Mp.clear("abilitySelect");
				alignmentSet();
				return;
			} else {
				// Unhandled keys return without a redraw, while arrow keys fall through to the
				// select sound and redraw.
				return;
			}
			Gm.SOUND.sePlay("select");
			abilityShow();

		// アイテムカタログ
		} else if (Mode.equals("itemCatalog")) {
			// Example: with 3 items on row 0, Up moves to row 2.
			int i=PreSel[0];
			if (k.equals("Up")||k.equals("Left")) {
				i--;
				if (i<0) i=SortData.length-1;
			} else if (k.equals("Down")||k.equals("Right")) {
				i++;
				if (i>=SortData.length) i=0;
			} else if (k.equals("RealEnter")||k.equals("Enter")) {// 説明の全ページ
				Gm.SOUND.sePlay("enter");
				// Enter shows the item's full comment as a message and leaves the cursor where it
				// is.
				Mp.set("message",Gm.ITEM[SortData[i]].getComment());
				Mp.paintRepaint();
				return;
			} else if (k.equals("Escape")||k.equals("Cancel")) {
				Gm.SOUND.sePlay("cancel");
				modeSet("shop",2,false);
				Gm.EH.setFlag("keyNot",true);
				return;
			} else {
				return;
			}
			Gm.SOUND.sePlay("select");
			itemCatalogShow(i);
			Gm.EH.setFlag("keyNot",true);

		// ステータス画面(townTraining,townParty)
		} else if (Mode.startsWith("town")) {
			if (k.equals("RealEnter")||k.equals("Enter")) {
				Gm.SOUND.sePlay("enter");
				Gm.DUNGEON.setValueStr("returnClass",Mode);
				Gm.DUNGEON.setValue("selPc",Mp.getStatusPc());
				Gm.DUNGEON.setValue("selCom",6);
				Gm.DUNGEON.modeSet("campInspectMenu",0,false);
			} else if (k.equals("Escape")||k.equals("Cancel")) {
				Gm.SOUND.sePlay("cancel");
				// On cancel the list cursor goes to the PC last shown on the status screen.
				PreSel[0]=Mp.getStatusPc();
				Mp.clear("status");
				if (Mode.equals("townTraining")) pcList("trainingInspect");
				else modeSet("party",2,false);
			}
			Gm.EH.setFlag("keyNot",true);
		}
	}

	//-------------------------------------------
	private String[] menu(String place) {
		// Returns the commands after the facility name; an unknown place gives an empty array. For
		// example, "shop" gives buy, sell, itemCatalog, leave.
		String[] com=new String[0];

		for (int i=0;i<MENU.length;i++) {
			if (MENU[i][0].equals(place)) {
				com=Arrays.copyOfRange(MENU[i],1,MENU[i].length);
			}
		}
		return com;
	}

	private int[] toArray(ArrayList<Integer> list) {
		int[] ary=new int[list.size()];
		for (int i=0;i<ary.length;i++) {
			ary[i]=list.get(i).intValue();
		}
		return ary;
	}

	//施設の場所名・背景・パーティ表示
	private void placeView(String place) {
		// Needs a valid active party index, which modeSet makes sure of before calling this.
		MainPanel Mp=Gm.FRAME.MP;

		Mp.clear("textAll");
		Mp.selLinkCommentClear();
		Mp.set("location",getLocationName(place));
		Mp.bgSet("graphic",place);
		Gm.PARTY[Gm.getActiveParty()].statusSet();
	}

	//文章を表示してキー入力を待ち、nextへ
	private void textWait(String str,String next) {
		MainPanel Mp=Gm.FRAME.MP;

		Mp.set("text",str+"<>center<>5<>-1");
		// next is a pick string in selectAction's form, such as "back,0,0,0" or "innPc,2,0,0".
		Mp.set("keyInputWait","town<>"+next);
		Mp.paintRepaint();
	}

	//登録済みの冒険者の一覧
	private void pcList(String name) {
		MainPanel Mp=Gm.FRAME.MP;
		int max=Gm.getPcMax();

		// With no registered PCs the training menu is shown again instead of an empty list.
		if (max==0) {
			modeSet("training",PreSel[2],false);
			return;
		}
		Mode=name;
		placeView("training");
		String[] setS=new String[max];
		for (int i=0;i<max;i++) {
			setS[i]=Gm.PC[Gm.getPcNum(i)].getName();
		}
		// A stale cursor past the end, left after PCs were removed, is reset to the top.
		if (PreSel[0]>=max) PreSel[0]=0;
		// At most 10 rows are visible at once.
		Mp.selectSet("town",setS,PreSel[0],0,3,Math.min(10,setS.length),"center");
		Mp.set("select",name);
		Mp.paintRepaint();
	}

	//ステータス画面(Enterでキャンプの調べるメニュー)
	private void statusView(String returnClass,int sel) {
		MainPanel Mp=Gm.FRAME.MP;

		Mode=returnClass;
		Mp.clear("textAll");
		Mp.bgSet("frameFull","");
		Mp.clear("partyStatus");
		Mp.set("status",returnClass+","+sel);
		Mp.paintRepaint();
	}

	//名前の入力(createName / trainingChangeName)
	private void nameInput(String mode,int target) {
		MainPanel Mp=Gm.FRAME.MP;

		Mode=mode;
		Gm.FRAME.setTargetNum(target);
		Mp.clear("textAll");
		Mp.selLinkCommentClear();
		Mp.set("text",Gm.DEFAULT_MESAGE.get("NAME")+"<>center<>1<>-1");
		Gm.FRAME.TXT.setVisible(true);
		Mp.paintRepaint();
		// 押したキーの文字が入力欄に入らないよう、キー処理の後で入力を受け付ける
		javax.swing.SwingUtilities.invokeLater(() -> {
			Gm.FRAME.TXT.setEnabled(true);
			Gm.FRAME.TXT.requestFocusInWindow();
		});
	}

	private void partyAddList() {
		MainPanel Mp=Gm.FRAME.MP;
		int pt=Gm.getActiveParty();

		// A full party gets a message before any list is built.
		if (Gm.PARTY[pt].getMemberNum()>=Gm.PARTY_MEMBER_MAX) {
			textWait(Gm.DEFAULT_MESAGE.get("PARTY_FULL"),"back,0,0,0");
			return;
		}
		ArrayList<Integer> list=new ArrayList<Integer>();
		for (int i=0;i<Gm.getPcMax();i++) {
			// Only PCs whose party value is below 0 are listed.
			if (Gm.PC[Gm.getPcNum(i)].getValue("party")<0) list.add(Gm.getPcNum(i));
		}
		if (list.size()==0) {
			textWait(Gm.DEFAULT_MESAGE.get("NONE"),"back,0,0,0");
			return;
		}
		SortData=toArray(list);
		String[] setS=new String[SortData.length];
		for (int i=0;i<setS.length;i++) {
			setS[i]=Gm.PC[SortData[i]].getName();
		}
		Mp.clear("textAll");
		Mp.selectSet("town",setS,0,0,3,Math.min(10,setS.length),"center");
		Mp.set("select","partyadd");
		Mp.paintRepaint();
	}

	//売買するPCの選択
	private void shopWho() {
		MainPanel Mp=Gm.FRAME.MP;
		int pt=Gm.getActiveParty();
		int[] member=new int[Gm.PARTY[pt].getMemberNum()];

		// With a single member the picker is skipped by passing row 0 straight to selectAction.
		if (member.length==1) {
			selectAction("shopPc,0,0,0");
			return;
		}
		for (int i=0;i<member.length;i++) {
			member[i]=Gm.PARTY[pt].getMember(i);
		}
		Mp.set("text",Gm.DEFAULT_MESAGE.get("WHO_DOES")+"<>center<>1<>-1");
		Mp.selLinkCommentSet("haveMoney",member);
		Mp.partySelectSet("town","shopPc",0);
		Mp.paintRepaint();
	}

	//購入・売却の一覧
	private void shopList() {
		MainPanel Mp=Gm.FRAME.MP;
		PcModel pc=Gm.PC[SelPc];
		boolean buy=ShopMode.equals("buy");
		ArrayList<Integer> list=new ArrayList<Integer>();

		Mode="shop";
		Mp.clear("textAll");
		Mp.clear("partyStatus");
		Mp.selLinkCommentClear();
		if (buy) {
			for (int i=0;i<Gm.ITEM.length;i++) {
				if (Gm.ITEM[i].getValue("stock")>0&&!Gm.ITEM[i].NOT_DISPLAYED) list.add(i);
			}
		} else {
			// When selling, only inventory slots whose equip value is below 1 are listed.
			for (int i=0;i<pc.getItemNum();i++) {
				if (pc.getValue("equip",i)<1) list.add(i);
			}
		}
		if (list.size()==0) {
			// An empty list shows a message, then returns to the shop menu at the saved cursor.
			textWait(Gm.DEFAULT_MESAGE.get("NONE"),"back,"+PreSel[2]+",0,0");
			return;
		}
		SortData=toArray(list);
		int[] items=new int[SortData.length];
		String[] setS=new String[SortData.length];
		for (int i=0;i<setS.length;i++) {
			String name;
			long price;
			if (buy) {
				items[i]=SortData[i];
				ItemModel item=Gm.ITEM[items[i]];
				price=item.PRICE;
				name=" ";
				// The prefix is "#" when the item has a class requirement the PC fails, "-" when
				// curseCheck is true, and a space otherwise.
				if (!item.EQUIP_REQ_CLASS.equals("-")&&!item.equipCheck(pc)) name="#";// 装備できない
				else if (item.curseCheck(pc)) name="-";// 呪われる
				name+=item.NAME;
			} else {
				items[i]=pc.getValue("item",SortData[i]);
				// Items sell for half price with integer division, so a price of 15 pays 7.
				price=Gm.ITEM[items[i]].PRICE/2;
				name=pc.getItemStr(SortData[i]);
			}
			setS[i]=Mp.strLengthFitBack(name,26)+Mp.strLengthFit(GameMode.numberFormat(price),10)+Gm.GP;
		}
		Mp.set("text",Mp.strLengthFitBack(pc.getName(),22)+Mp.strLengthFit(GameMode.numberFormat(pc.getValueLong("gold")),14)+Gm.GP+"<>center<>1<>-1");
		// Unlike pcList, the cursor is clamped to the last row, so selling the final item keeps it
		// at the end.
		if (PreSel[0]>=setS.length) PreSel[0]=setS.length-1;
		Mp.selectSet("town",setS,PreSel[0],0,3,Math.min(10,setS.length),"center");
		Mp.selLinkCommentSet("shopItem",items);
		Mp.set("select","shopList");
		Mp.paintRepaint();
	}

	//購入・売却(閉じたメッセージからshop2で一覧に戻る)
	private void shopTrade(int sel) {
		MainPanel Mp=Gm.FRAME.MP;
		PcModel pc=Gm.PC[SelPc];
		long gold=pc.getValueLong("gold");
		String str=Gm.DEFAULT_MESAGE.get("THANK_YOU");

		if (ShopMode.equals("buy")) {
			ItemModel item=Gm.ITEM[sel];
			// A purchase fails on too little gold or when putItem returns false, and no gold is
			// taken.
			if (gold<item.PRICE) {
				str=Gm.DEFAULT_MESAGE.get("NOT_ENOUGH_GOLD");
			} else if (!pc.putItem(sel,1)) {
				str=Gm.DEFAULT_MESAGE.get("CANNOT_CARRY_MORE");
			} else {
				pc.setValueLong("gold",gold-item.PRICE);
				// Stock values of 120 or more are never changed by trading.
				if (item.getValue("stock")<120) item.setValue("stock",(byte)(item.getValue("stock")-1));
				// Marks the item as bought so that itemCatalogStart lists it.
				Gm.setValueBoolean("itemFlag",sel,true);
				Gm.save("Shop");
			}
		} else {
			// The item is looked up before deleteItem so its price is still known.
			ItemModel item=Gm.ITEM[pc.getValue("item",sel)];
			pc.deleteItem(sel);
			pc.setValueLong("gold",gold+item.PRICE/2);
			if (item.getValue("stock")<120) item.setValue("stock",(byte)(item.getValue("stock")+1));
			Gm.save("Shop");
		}
		Gm.PARTY[Gm.getActiveParty()].statusSet();
		Mp.clear("textAll");
		Mp.selLinkCommentClear();
		Mp.set("message",str);
		Mp.paintRepaint();
	}

	private void itemCatalogStart() {
		ArrayList<Integer> list=new ArrayList<Integer>();

		for (int i=0;i<Gm.ITEM.length;i++) {
			// Only items flagged by a purchase, and not marked hidden, appear in the catalog.
			if (Gm.getValueBoolean("itemFlag",i)&&!Gm.ITEM[i].NOT_DISPLAYED) list.add(i);
		}
		if (list.size()==0) {
			textWait(Gm.DEFAULT_MESAGE.get("NONE"),"back,2,0,0");
			return;
		}
		SortData=toArray(list);
		Mode="itemCatalog";
		itemCatalogShow(0);
	}

	//カタログの1品(キーはEventHandlerから直接keyPressへ)
	private void itemCatalogShow(int i) {
		MainPanel Mp=Gm.FRAME.MP;
		ItemModel item=Gm.ITEM[SortData[i]];

		// Keeps PreSel[0] in step with the shown item, so keyPress moves from here.
		PreSel[0]=i;
		Mp.clear("textAll");
		Mp.clear("partyStatus");
		Mp.set("text",Mp.strLengthFitBack(item.NAME,26)+Mp.strLengthFit(GameMode.numberFormat(item.PRICE),10)+Gm.GP+"<>center<>3<>-1");
		Mp.selLinkCommentSet("catalogItem",SortData);
		Mp.setValue("select",i);
		Mp.paintRepaint();
	}

	private void innRoomSet() {
		MainPanel Mp=Gm.FRAME.MP;
		PcModel pc=Gm.PC[SelPc];
		// One extra row holds the leave entry.
		String[] setS=new String[INN_PRICE.length+1];

		Mode="inn";
		Mp.clear("textAll");
		for (int i=0;i<INN_PRICE.length;i++) {
			setS[i]=Mp.strLengthFitBack(Gm.DEFAULT_MESAGE.get("INN_ROOM_"+i),20)+Mp.strLengthFit(GameMode.numberFormat(INN_PRICE[i]),8)+Gm.GP;
		}
		setS[INN_PRICE.length]=Gm.DEFAULT_MESAGE.get("LEAVE");
		Mp.set("text",Mp.strLengthFitBack(pc.getName(),22)+Mp.strLengthFit(GameMode.numberFormat(pc.getValueLong("gold")),14)+Gm.GP+"<>center<>1<>-1");
		Mp.selectSet("town",setS,0,0,3,0,"center");
		Mp.selLinkCommentSet("inn",new int[]{SelPc});
		Mp.set("select","innRoom");
		Mp.paintRepaint();
	}

	//宿泊:代金,回復,日数と年齢,レベルアップ
	private void innStay(int room) {
		MainPanel Mp=Gm.FRAME.MP;
		PcModel pc=Gm.PC[SelPc];
		long gold=pc.getValueLong("gold");

		Mp.clear("textAll");
		Mp.selLinkCommentClear();
		if (gold<INN_PRICE[room]) {
			textWait(Gm.DEFAULT_MESAGE.get("NOT_ENOUGH_GOLD"),"innPc,"+PreSel[2]+",0,0");
			return;
		}
		pc.setValueLong("gold",gold-INN_PRICE[room]);
		// Healing comes from the room's INN_HEALING formula for this PC, and is applied only when
		// positive and the state value is below 4.
		int heal=Gm.pcCalculation(Gm.INN_HEALING[room],SelPc);
		if (heal>0&&pc.getValue("state")<4) pc.hpPlus(heal);
		// Example: days 360 plus 7 gives 367, so age rises by 1 and days becomes 2.
		int days=pc.getValue("days")+INN_DAYS;
		pc.setValue("age",pc.getValue("age")+days/365);
		pc.setValue("days",days%365);

		String str=Gm.DEFAULT_MESAGE.get("INN_STAY");
		// Each stay grants at most one level.
		if (pc.getValueLong("exp")>=pc.getValueLong("nextUpExp")) {
			pc.levelUp(pc.getValue("level")+1);
			str+="<br>"+Gm.DEFAULT_MESAGE.get("INN_LEVEL_UP");
		}
		pc.check();
		Gm.PARTY[Gm.getActiveParty()].statusSet();
		Gm.save("Inn");
		// [name] in the message is replaced by the PC's name before it is shown.
		textWait(Gm.replaceStr(str,"\\[name\\]",pc.getName()),"innPc,"+PreSel[2]+",0,0");
	}

	private void monsterCatalogSet() {
		MainPanel Mp=Gm.FRAME.MP;
		ArrayList<Integer> list=new ArrayList<Integer>();

		for (int i=0;i<Gm.MONSTER_DATA.length;i++) {
			if (Gm.getValueBoolean("monsterFlag",i)&&!Gm.MONSTER_DATA[i].NOT_DISPLAYED) list.add(i);
		}
		if (list.size()==0) {
			textWait(Gm.DEFAULT_MESAGE.get("NONE"),"back,"+MenuSel+",0,0");
			return;
		}
		SortData=toArray(list);
		// SortResult gets its own copy of the same monster numbers.
		SortResult=toArray(list);
		Mode="monsterCatalog";
		Mp.clear("textAll");
		Mp.set("location",getLocationName("monsterCatalog"));
		String[] setS=new String[SortResult.length];
		for (int i=0;i<setS.length;i++) {
			// Each row is the monster number passed through digitMatch with 4, then NAME[1] fitted
			// to 24 columns.
			setS[i]=Gm.digitMatch(SortResult[i],4)+": "+Mp.strLengthFitBack(Gm.MONSTER_DATA[SortResult[i]].NAME[1],24);
		}
		if (PreSel[0]>=setS.length) PreSel[0]=0;
		Mp.selectSet("town",setS,PreSel[0],0,3,Math.min(10,setS.length),"center");
		Mp.set("select","monsterCatalog");
		Mp.paintRepaint();
	}

	//迷宮に残したパーティ(メンバーの名前)を選んで迷宮へ。無ければ町外れのまま
	private void mazePartyList(int sel) {
		MainPanel Mp=Gm.FRAME.MP;
		ArrayList<Integer> list=new ArrayList<Integer>();

		for (int i=0;i<Gm.PARTY.length;i++) {
			// Lists parties that have members and a dungeonNumber above -1.
			if (Gm.PARTY[i].getMemberNum()>0&&Gm.PARTY[i].getValue("dungeonNumber")>-1) list.add(i);
		}
		if (list.size()==0) {
			modeSet("edgeOfTown",sel,false);
			return;
		}
		SortData=toArray(list);
		String[] setS=new String[SortData.length];
		for (int i=0;i<setS.length;i++) {
			StringBuffer sb=new StringBuffer();
			for (int j=0;j<Gm.PARTY[SortData[i]].getMemberNum();j++) {
				if (j>0) sb.append(", ");
				sb.append(Gm.PC[Gm.PARTY[SortData[i]].getMember(j)].getName());
			}
			setS[i]=sb.toString();
		}
		Mp.clear("textAll");
		Mp.selectSet("town",setS,0,0,3,Math.min(10,setS.length),"center");
		Mp.set("select","mazeParty");
		Mp.paintRepaint();
	}

	//迷宮へ(新しいパーティは開始地点、迷宮内のパーティはその場所から)
	private void mazeIn(int pt) {
		MainPanel Mp=Gm.FRAME.MP;
		int dungeonNumber=Gm.PARTY[pt].getValue("dungeonNumber");
		// A dungeonNumber of -1 means the party is in town; it then starts at dungeon 0's start
		// point.
		boolean inside=dungeonNumber>-1;

		if (!inside) dungeonNumber=0;
		Mode="";
		Mp.clear("textAll");
		Mp.clear("location");
		Mp.selLinkCommentClear();
		Gm.setActiveParty(pt);
		// The map is read before the number and position are set; a party already inside resumes
		// at its saved x and y.
		Gm.DUNGEON.mapRead(dungeonNumber);
		Gm.DUNGEON.setDungeonNumber(dungeonNumber,pt);
		if (inside) {
			Gm.DUNGEON.setValue("preX",Gm.PARTY[pt].getValue("x"));
			Gm.DUNGEON.setValue("preY",Gm.PARTY[pt].getValue("y"));
		} else {
			Gm.DUNGEON.startPointSet();
		}
		Gm.modeSet("dungeon");
		Mp.setDungeonImage(Gm.DUNGEON.getValueStr("dungeonImage",Gm.PARTY[pt].getValue("floor")));
		Mp.bgSet("dungeon","");
		Gm.PARTY[pt].statusSet();
		Gm.DUNGEON.OtherDungeon=true;// move("none")で迷宮の音楽を流す
		Gm.DUNGEON.move("none");
	}

	//-------------------------------------------
	//冒険者の作成
	private void createStart() {
		// Creation is refused once PC_ENTRY_MAX PCs are registered.
		if (Gm.getPcMax()>=Gm.PC_ENTRY_MAX) {
			textWait(Gm.DEFAULT_MESAGE.get("PC_ENTRY_FULL"),"back,0,0,0");
			return;
		}
		NewRace=0;
		NewSex=0;
		NewAlignment=0;
		nameInput("createName",0);
	}

	//作成中の冒険者の表示(名前 性別 種族-属性-職業)
	private void createText(int step) {
		MainPanel Mp=Gm.FRAME.MP;
		StringBuffer sb=new StringBuffer(NewNamePad);

		// step reveals fields in pick order: 1 adds race, 2 adds sex, 3 adds alignment; the class
		// always stays "????".
		sb.append(step>1 ? Mp.strLengthFitBack(Gm.SEX[NewSex],8) : "????????");
		sb.append(" ");
		sb.append(step>0 ? Mp.strLengthFitBack(Gm.RACE_ABBR[NewRace],4) : "????");
		sb.append("-");
		sb.append(step>2 ? Mp.strCut(Gm.ALIGNMENT[NewAlignment],1) : "?");
		sb.append("-????");
		Mp.clear("textAll");
		Mp.clear("partyStatus");
		Mp.selLinkCommentClear();
		Mp.set("text",sb.toString()+"<>center<>1<>-1");
	}

	//選択肢の表示(行番号がそのまま値)
	private void createSelect(String name,String[] setS,int posi,int line,String align) {
		MainPanel Mp=Gm.FRAME.MP;
		// Each row's id is its own index, so the panel's comment for row i refers to value i.
		int[] ids=new int[setS.length];

		for (int i=0;i<ids.length;i++) {
			ids[i]=i;
		}
		Mode=name;
		Mp.selectSet("town",setS,posi,0,line,0,align);
		Mp.selLinkCommentSet(name,ids);
		Mp.set("select",name);
		Mp.paintRepaint();
	}

	private void raceSet() {
		createText(0);
		createSelect("createRace",Gm.RACE,NewRace,4,"40");
	}

	private void sexSet() {
		// RACE_SEX holds allowed sex digits; num is the highest digit plus 1, so "02" shows 3
		// rows, and row 1 is rejected in selectAction.
		String sexs=Gm.RACE_SEX[NewRace];
		int num=0;

		for (int i=0;i<sexs.length();i++) {
			num=Math.max(num,Character.digit(sexs.charAt(i),10)+1);
		}
		String[] setS=new String[num];
		System.arraycopy(Gm.SEX,0,setS,0,num);
		createText(1);
		// The cursor is clamped in case NewSex is beyond this race's rows.
		createSelect("createSex",setS,Math.min(NewSex,num-1),4,"40");
	}

	private void alignmentSet() {
		createText(2);
		createSelect("createAlignment",Gm.ALIGNMENT,NewAlignment,4,"40");
	}

	//ボーナスポイント画面(キーはkeyPressへ)
	private void abilityShow() {
		StringBuffer sb=new StringBuffer();

		Mode="abilitySelect";
		createText(3);
		for (int i=0;i<NewAbi.length;i++) {
			sb.append(NewAbi[i]);
			sb.append(",");
		}
		sb.append(NewBonus+","+NewSex+","+NewAlignment+","+AbiSel);
		Gm.FRAME.MP.set("abilitySelect",sb.toString());
		Gm.FRAME.MP.paintRepaint();
	}

	//能力値の上限(MainPanelのcreateAlignmentと同じ)
	private int abiMax(int i) {
		int abi;

		// ABILITY_FIX 0 uses the global maximum, 1 adds it to the race-plus-sex base, and other
		// values evaluate a per-ability formula; the result is kept between 0 and 999.
		if (Gm.ABILITY_FIX==0) {
			abi=Gm.ABILITY_MAX;
		} else if (Gm.ABILITY_FIX==1) {
			abi=Gm.RACE_ABI[NewRace][i]+Gm.ABILITY_SEX[NewSex][i]+Gm.ABILITY_MAX;
		} else {
			abi=(int)Gm.strCalculation(Gm.replaceAbi(i,Gm.ABILITY_INDIVIDUAL[i],NewRace,NewSex),true);
			if (Gm.ABILITY_INDIVIDUAL_SEX[i]) abi+=Gm.ABILITY_SEX[NewSex][i];
		}
		return Math.max(0,Math.min(999,abi));
	}

	private void classSet() {
		MainPanel Mp=Gm.FRAME.MP;
		// SortData holds the qualifying class numbers set on Enter in keyPress.
		String[] setS=new String[SortData.length];

		Mode="classSelect";
		createText(3);
		for (int i=0;i<setS.length;i++) {
			setS[i]=Gm.PC_CLASS[SortData[i]];
		}
		Mp.selectSet("town",setS,0,0,5,0,"200");
		Mp.selLinkCommentSet("classSelect",SortData);
		Mp.set("select","classSelect");
		Mp.paintRepaint();
	}

	//転職先の選択(就けない職業は灰色)
	private void changeClassSet() {
		MainPanel Mp=Gm.FRAME.MP;
		PcModel pc=Gm.PC[SelPc];
		String[] setS=new String[Gm.PC_CLASS.length];

		// Every class is listed and SortData maps each row to its own class number, and the cursor
		// starts on the PC's current class.
		SortData=new int[setS.length];
		for (int i=0;i<setS.length;i++) {
			SortData[i]=i;
			setS[i]=Gm.PC_CLASS[i];
		}
		Mode="changeClassSelect";
		Mp.clear("textAll");
		Mp.set("text",pc.getName()+"<>center<>1<>-1");
		Mp.selectSet("town",setS,pc.getValue("pcClass"),0,5,0,"200");
		Mp.selLinkCommentSet("changeClassSelect",SortData);
		Mp.set("select","changeClassSelect");
		Mp.paintRepaint();
	}
}
