package classFile;

import java.util.ArrayList;

public class DungeonMode {
	private GameMode Gm;								// クラス領域参照用
	// General parameters
	private byte Dfloor, Dx, Dy;						// 現ダンジョンの位置
	private boolean FloorMusicCheck[];					// フロア別にBGMが指定されているか
	private String FloorMusic[];						// フロア別BGM
	private String NoMusicCamp[];						// BGM再生なしでキャンプするフロア
	private String Music;								// 基本のBGM
	private int MenuData[];								// MenuData,ComData
	private int ComData[];
	private int PreSel[];
	private String OldSel[];
	private int SelCom;
	private int SelCom2;
	private int SelPc;
	private byte Pt;
    private boolean StatusItem = false;
    
    private ArrayList<Integer> Stack;
	private String ReturnClass = "";
	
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
}
