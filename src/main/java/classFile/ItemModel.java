package classFile;

import java.util.ArrayList;

/**
 * アイテム設定モデルクラス
 *
 */
public class ItemModel {
	private GameMode Gm;
	// 定数
	public final int ITEM_NUM;				// アイテム番号
	public final String NAME;				// アイテム名
	public final String NAME_UNDECIDED;		// 識別前のアイテム名
	public final String EQUIP_REQ_CLASS;	// 装備条件　職業
	public final String EQUIP_REQ_RACE;	// 装備条件　種族
	public final String CURSE_REQ_ALI;		// 「呪われる」条件 属性
	public final String CURSE_REQ_SEX;		// 「呪われる」条件 性別
	public final String ITEM_ABI;			// アイテム能力
	public final String RESIST;			// 耐性
	public final String ATTACK_EFFECT;		// 攻撃時効果
	public final String DEFENSE_EFFECT;	// 被ダメージ時効果
	public final String COMMENT;			// コメント
	public final String USE;				// 使用時効果
	public final String SP;				// 使用時特殊効果
	public final String ATTACK_KIND;		// 攻撃属性
	public final String[] BATTLE_FIGHT;	// 戦闘中一言
	public final String[] USE_TEXT;		// 使用メッセージ
	public final boolean STOCK_OK;			// 在庫あり(true)/なし(false)
	public final boolean USE_EQUIP;		// 装備状態で使用可能
	public final boolean ITEM_EFFECT_EQUIP;// アイテム能力が使用可能
	public final boolean ITEM_NOT_APPLIED; // アイテム能力の一部が反映されない
	public final boolean SUBWEAPON_HALF;	// アイテム能力が半分効果
	public final boolean CLASS_AC_EQUIP;	// 職業防御無効
	public final boolean CLASS_ATTACK_ADD_EQUIP;// 職業攻撃+無効
	public final boolean NOT_DISPLAYED;	// ゲーム側に表示無し
	public final byte TYPE;		// 種類(0:武器 1:防具 2:アイテム)
	public final byte FIRST_STOCK;			// 初期在庫
	public final byte AC;					// 防御力
	public final byte CURSE_AC;			// 防御力(呪う時の補正除く)
	public final byte AT;					// 命中補正
	public final byte ATTACK_ADD;			// 攻撃力
	public final byte WEAPON_TYPE;			// 武器属性(0:刃物 1:打撃 2:体術)
	public final byte DECIDED;				// 呪等により緑でアイテム名を表示するかどうか 0:ダメージ表示優先 1:通常表示 2:緑表示優先
	public final byte[] RANGE;		// 武器射程
	public final int HEALING;				// 回復量
	public final int SPELL_CANCEL;			// 特技解除
	public final int LV;					// Lv表示
	public final int GROUP_AT_NUM;			// 群攻撃回数
	public final int POISON;				// 毒補正
	public final int HIT;					// 攻撃成功率
	public final long PRICE;				// 価格

	// 現在変数
	public String DMG;						// 与ダメージ
	public String BREAK_PROB;				// 使用時破損確定確率/曲がる
	public int BROKEN_ITEM;				// 地面放置時破損

	private byte Stock;			// 在庫

	/**
	 * コンストラクタ
	 * @param Gm GMインスタンス
	 * @param ITEM_NUM アイテム文字列番号
	 * @param NAME アイテム名
	 * @param NAME_UNDECIDED 識別前の名前
	 * @param TYPE アイテム種類
	 * @param PRICE 価格
	 * @param FIRST_STOCK 初期在庫 初期在庫無限=-1 在庫存在しない=-2
	 * @param EQUIP_REQ 装備条件 「職業,種族」
	 * @param CURSE_REQ 「呪われる」条件 「属性,性別」
	 * @param AC 防御力
	 * @param CURSE_AC 防御力(呪時補正無視)
	 * @param DMG 与ダメージ文字列
	 * @param RANGE 射程距離
	 * @param HIT 命中補正
	 * @param AT 攻撃回数
	 * @param ATTACK_ADD 攻撃力
	 * @param HEALING 回復量
	 * @param RESIST 耐性
	 * @param SPELL_CANCEL 特技解除
	 * @param ATTACK_EFFECT 攻撃時効果
	 * @param DEFENSE_EFFECT 被攻撃時効果
	 * @param USE 使用時効果
	 * @param SP 特殊能力
	 * @param BREAK_PROB 使用時破損率
	 * @param BROKEN_ITEM 地面放置時破損
	 * @param COMMENT コメント
	 * @param LV Lvキャップ増加
	 * @param ATTACK_KIND 攻撃属性
	 * @param GROUP_AT_NUM 群攻撃回数
	 * @param WEAPON_TYPE 武器属性
	 * @param USE_EQUIP 装備状態で使用可能
	 * @param ITEM_EFFECT_EQUIP アイテム能力発動可能
	 * @param CLASS_ATTACK_ADD_EQUIP 職業攻撃力無効
	 * @param CLASS_AC_EQUIP 職業防御力無効
	 * @param ITEM_ABI アイテム能力
	 * @param SUBWEAPON_HALF アイテム能力半分
	 * @param POISON 毒補正
	 * @param ITEM_NOT_APPLIED アイテム能力未反映
	 * @param NOT_DISPLAYED 非表示
	 * @param BATTLE_FIGHT 戦闘中一言
	 * @param DECIDED 定式 0:ダメージ表示優先 1:通常表示 2:緑表示優先
	 * @param USE_TEXT 使用メッセージ
	 */
	ItemModel(
		GameMode Gm,
		int ITEM_NUM,
		String NAME,
		String NAME_UNDECIDED,
		int TYPE,		// 武器0 防具1 アイテム2
		long PRICE,
		int FIRST_STOCK,
		String EQUIP_REQ,
		String CURSE_REQ,
		int AC,
		int CURSE_AC,
		String DMG,
		String RANGE,
		int HIT,
		int AT,
		int ATTACK_ADD,
		int HEALING,
		String RESIST,
		int SPELL_CANCEL,
		String ATTACK_EFFECT,
		String DEFENSE_EFFECT,
		String USE,
		String SP,
		String BREAK_PROB,	// 使用時破損確定確率/曲がる
		int BROKEN_ITEM,	// 地面放置時破損
		String COMMENT,
		int LV,
		String ATTACK_KIND,
		int GROUP_AT_NUM,
		int WEAPON_TYPE,
		boolean USE_EQUIP, // 装備状態で使用可能
		boolean ITEM_EFFECT_EQUIP, // アイテム能力発動可能
		boolean CLASS_ATTACK_ADD_EQUIP,
		boolean CLASS_AC_EQUIP,
		String ITEM_ABI,
		boolean SUBWEAPON_HALF,
		int POISON,
		boolean ITEM_NOT_APPLIED,
		boolean NOT_DISPLAYED,
		String BATTLE_FIGHT,
		byte DECIDED,
		String USE_TEXT
	) {
		this.Gm = Gm;
		this.ITEM_NUM = ITEM_NUM;
		this.NAME = NAME;
		this.NAME_UNDECIDED = NAME_UNDECIDED;
		this.NOT_DISPLAYED = NOT_DISPLAYED;
		this.DECIDED = DECIDED;	// 0:ダメージ表示優先 1:通常表示 2:緑表示優先
		this.TYPE = (byte)TYPE;
		this.WEAPON_TYPE = (byte)WEAPON_TYPE;
		// Initial stock rule: below -1 means the item is never stocked (STOCK_OK false, stored as
		// 0). Exactly -1 means unlimited and is stored as 120. Any value of 0 or more is kept as
		// given.
		this.PRICE = PRICE;

		// 初期在庫設定
		if(FIRST_STOCK < -1) {
			// 初期在庫無し
			this.STOCK_OK = false;
			this.FIRST_STOCK = 0;
		} else {
			this.STOCK_OK = true;
			if(FIRST_STOCK < 0) {
				// 初期在庫無限は120
				this.FIRST_STOCK = 120;
			} else {
				// 在庫あり
				this.FIRST_STOCK = (byte)FIRST_STOCK;
			}
		}
		// Stock starts equal to FIRST_STOCK and is mirrored into Gm.Sd.Stock. Gm.Sd must already
		// exist, and ITEM_NUM must be a valid index into its Stock array.
		this.Stock = this.FIRST_STOCK;
		// 在庫をセーブデータ側にも保持させておく
		Gm.Sd.Stock[this.ITEM_NUM] = this.FIRST_STOCK;

		// 装備クラス・種族
		String[] tmpStr = null;
		// An empty string becomes "-","-". Any other value must contain a comma ("class,race"), or
		// reading tmpStr[1] throws. Each side is a string of base-36 digits, one per allowed class
		// or race.
		if(EQUIP_REQ.equals("")) {
			tmpStr = new String[]{"-", "-"};
		} else {
			tmpStr = EQUIP_REQ.split(",");
		}
		this.EQUIP_REQ_CLASS = tmpStr[0];
		this.EQUIP_REQ_RACE = tmpStr[1];
		// 「呪われる」条件の処理
		if(CURSE_REQ.equals("")) {
			// Same format as the equip condition: "alignment,sex".
			tmpStr = new String[]{"-", "-"};
		} else {
			tmpStr = CURSE_REQ.split(",");
		}
		this.CURSE_REQ_ALI = tmpStr[0];
		this.CURSE_REQ_SEX = tmpStr[1];

		// 武器の射程距離設定
		if(RANGE.equals("")) {
			// 射程が設定されていない時、
			// 武器は(4,0)、防具・消費・その他は(0,0)。
			if(this.TYPE == 0) {
				// A weapon with no range given defaults to (4,0). All other types default to
				// (0,0).
				tmpStr = new String[]{"4","0"};
			} else {
				tmpStr = new String[]{"0","0"};
			}
		} else {
			tmpStr = RANGE.split(",");
		}
		this.RANGE = new byte[2];
		// Each part must parse as a byte, or NumberFormatException is thrown. A RANGE without a
		// comma makes tmpStr[1] throw.
		this.RANGE[0] = Byte.parseByte(tmpStr[0]);
		this.RANGE[1] = Byte.parseByte(tmpStr[1]);

		this.AC = (byte)AC;
		this.CURSE_AC = (byte)CURSE_AC;
		this.DMG = DMG;
		this.HIT = HIT;
		this.AT = (byte)AT;
		this.ATTACK_ADD = (byte)ATTACK_ADD;
		this.POISON = POISON;
		this.HEALING = HEALING;
		this.RESIST = RESIST;
		this.SPELL_CANCEL = SPELL_CANCEL;
		this.ATTACK_EFFECT = ATTACK_EFFECT;
		this.DEFENSE_EFFECT = DEFENSE_EFFECT;
		this.USE = USE;
		this.SP = SP;
		this.BREAK_PROB = BREAK_PROB;
		this.BROKEN_ITEM = BROKEN_ITEM;
		// コメント
		if(COMMENT.matches("| ")) {
			// The regex "| " matches only the empty string or a single space. Both count as no
			// comment.
			this.COMMENT = "";
		} else {
			// The text is laid out first, then its newlines become "<br>", which getComment splits
			// on.
			COMMENT = Gm.textAreaOrder(COMMENT, "textAreaP_54_5");
			this.COMMENT = Gm.replaceStr(COMMENT, "\n", "<br>");
		}
		this.LV = LV;
		this.ATTACK_KIND = ATTACK_KIND;
		this.GROUP_AT_NUM = GROUP_AT_NUM;

		this.SUBWEAPON_HALF = SUBWEAPON_HALF;
		this.USE_EQUIP = USE_EQUIP;
		this.ITEM_EFFECT_EQUIP = ITEM_EFFECT_EQUIP;
		this.ITEM_NOT_APPLIED = ITEM_NOT_APPLIED;
		this.CLASS_ATTACK_ADD_EQUIP = CLASS_ATTACK_ADD_EQUIP;
		this.CLASS_AC_EQUIP = CLASS_AC_EQUIP;
		this.ITEM_ABI = ITEM_ABI;

		// 戦闘中一言
		if(BATTLE_FIGHT.matches("| ")) {
			// 値が無いとき
			this.BATTLE_FIGHT = new String[0];
		} else {
			tmpStr = BATTLE_FIGHT.split("<\\+>");
			this.BATTLE_FIGHT = new String[tmpStr.length];
			for(int i = 0; i < tmpStr.length; i++) {
				if(Gm.replaceStr(tmpStr[i], "<br>| |　", "").equals("")) {
					this.BATTLE_FIGHT[i] = "";
				} else {
					this.BATTLE_FIGHT[i] = tmpStr[i];
				}
			}
		}
		// 使用メッセージ
		if(USE_TEXT.matches("| ")) {
			// 値が無いとき
			this.USE_TEXT = new String[0];
		} else {
			// Same format and blank-entry rule as BATTLE_FIGHT.
			tmpStr = USE_TEXT.split("<\\+>");
			this.USE_TEXT = new String[tmpStr.length];
			for(int i = 0; i < tmpStr.length; i++) {
				if(Gm.replaceStr(tmpStr[i], "<br>| |　", "").equals("")) {
					this.USE_TEXT[i] = "";
				} else {
					this.USE_TEXT[i] = tmpStr[i];
				}
			}
		}
	}

	/**
	 * コメントを取得する
	 * @return コメント
	 */
	public String getComment() {
		String rtnStr = "";
		if(!this.COMMENT.equals("")) {
			StringBuffer sb = new StringBuffer();
			// Paragraphs are separated by "<br><p><br>" and are joined again with "<p>" below.
			String[] commGroup = this.COMMENT.split("<br><p><br>");
			String[] commBreak = null;
			for(int i = 0; i < commGroup.length; i++) {
				// 各段落を5行・54文字幅に揃える
				if(i > 0) {
					sb.append("<p>");
				}
				commBreak = commGroup[i].split("<br>");
				// Every paragraph always yields exactly 5 lines, each fitted to 54 characters. For
				// example, a 2-line paragraph gives its 2 lines plus 3 fitted empty lines, and a
				// 7-line paragraph loses its last 2.
				for(int j = 0; j < 5; j++) {
					if(j > 0) {
						sb.append("<br>");
					}
					String tmpStr = "";
					if(j < commBreak.length) {
						tmpStr = commBreak[j];
					}
					sb.append(
						Gm.FRAME.MP.strLengthFitBack(tmpStr, 54)
					);
				}
			}
			rtnStr = sb.toString();
		}
		return rtnStr;
	}

	/**
	 * パラメータを上書きする<br>
	 * 今はストックのみに対応
	 * @param type 上書きするパラメータの種類
	 * @param val 上書きする値
	 */
	public void setValue(String type, byte val) {
		if(type.equals("stock")) {
			// The value is clamped to 0..120. Because val is a byte (-128..127), anything above 99
			// becomes 120, the same value used for unlimited initial stock. For example, 100 gives
			// 120 and -5 gives 0. Gm.Sd.Stock is updated every time so it matches Stock.
			if(val > 99) {
				this.Stock = 120;
				Gm.Sd.Stock[this.ITEM_NUM] = 120;
			} else if(val < 0) {
				this.Stock = 0;
				Gm.Sd.Stock[this.ITEM_NUM] = 0;
			} else {
				this.Stock = val;
				Gm.Sd.Stock[this.ITEM_NUM] = val;
			}
		}
	}

	/**
	 * パラメータを取得する
	 * @param type 取得するパラメータの種類
	 * @return 対応する値
	 */
	public byte getValue(String type) {
		if(type.equals("stock")) {
			return this.Stock;
		}
		// Any type other than "stock" returns 0.
		return 0;
	}

	/**
	 * 装備クラス・種族用のコメントを取得する
	 * @return 装備クラス・種族用のコメント
	 */
	public String[] getEquipComment() {
		MainPanel MP = Gm.FRAME.MP;
		int maxNum = 18; // 表示行数
		String[] rtnStrA = new String[maxNum];
		for(int i = 0; i < rtnStrA.length; i++) {
			rtnStrA[i] = "";
		}
		// Nothing is listed unless both class and race are set. When nothing is listed, all 18
		// rows stay "".
		if(!this.EQUIP_REQ_CLASS.equals("-") && !this.EQUIP_REQ_RACE.equals("-")) {
			ArrayList<Integer> pcClassA = new ArrayList<>();
			for(int i = 0; i < this.EQUIP_REQ_CLASS.length(); i++) {
				// Each character is one base-36 index into PC_CLASS_ABBR. For example, "0a" gives
				// indexes 0 and 10.
				pcClassA.add(Integer.parseInt(String.valueOf(this.EQUIP_REQ_CLASS.charAt(i)), 36));
			}
			ArrayList<Integer> raceA = new ArrayList<>();
			for(int i = 0; i < this.EQUIP_REQ_RACE.length(); i++) {
				raceA.add(Integer.parseInt(String.valueOf(this.EQUIP_REQ_RACE.charAt(i)), 36));
			}

			// There are 18 rows with two columns per list. Entry i goes in the first column and
			// entry i+18 in the second. With 20 classes, row 0 shows classes 0 and 18, row 1 shows
			// 1 and 19, and rows 2 to 17 show only the first column. Entries past 36 are not
			// shown.
			for(int i = 0; i < maxNum; i++) {
				if(pcClassA.size() > i || raceA.size() > i) {
					// 職業
					String tmpStr = "";
					if(pcClassA.size() > i) {
						tmpStr = Gm.PC_CLASS_ABBR[pcClassA.get(i)];
					}
					rtnStrA[i] += MP.strLengthFitBack(tmpStr, 4);
					tmpStr = "";
					if(pcClassA.size() > (i + maxNum)) {
						tmpStr = Gm.PC_CLASS_ABBR[pcClassA.get(i + maxNum)];
					}
					rtnStrA[i] += " " + MP.strLengthFitBack(tmpStr, 4);
					// 種族
					tmpStr = "";
					if(raceA.size() > i) {
						tmpStr = Gm.RACE_ABBR[raceA.get(i)];
					}
					rtnStrA[i] += "  " + MP.strLengthFitBack(tmpStr, 4);
					tmpStr = "";
					if(raceA.size() > (i + maxNum)) {
						tmpStr = Gm.RACE_ABBR[raceA.get(i + maxNum)];
					}
					rtnStrA[i] += " " + MP.strLengthFitBack(tmpStr, 4);
				}
			}
		}

		return rtnStrA;
	}

	/**
	 * PC情報インスタンスを与えて呪われるか判定。
	 * 該当する場合true、しない場合falseを返す。
	 * @param pcInstance PC情報
	 * @return 該当する場合true、しない場合false
	 */
	public boolean curseCheck(PcModel pcInstance) {
		boolean rtnBool = true;
		// When both conditions are "-", nobody is cursed.
		if(this.CURSE_REQ_ALI.equals("-") && this.CURSE_REQ_SEX.equals("-")) {
			// 呪いの条件指定が無い場合は呪われない。
			rtnBool = false;
		} else {
			String ali = String.valueOf(pcInstance.getValue("alignment"));
			String sex = String.valueOf(pcInstance.getValue("sex"));
			// 属性・性別のどちらも一致しない場合は呪いにかからない
			if(this.CURSE_REQ_ALI.indexOf(ali) == -1 && this.CURSE_REQ_SEX.indexOf(sex) == -1) {
				// One match on either alignment or sex is enough to curse.
				rtnBool = false;
			}
		}
		return rtnBool;
	}

	/**
	 * PC情報インスタンスを与えて装備できるか判定。
	 * 該当する場合true、しない場合falseを返す。
	 * @param pcInstance PC情報
	 * @return 該当する場合true、しない場合false
	 */
	public boolean equipCheck(PcModel pcInstance) {
		boolean rtnBool = true;
		// A class of "-" means no one can equip the item.
		if(this.EQUIP_REQ_CLASS.equals("-")) {
			// 装備可能クラス指定が無い場合は装備不可能。
			rtnBool = false;
		} else {
			String cStr = Gm.to36NumberString(pcInstance.getValue("pcClass"));
			if(this.EQUIP_REQ_CLASS.indexOf(cStr) == -1) {
				rtnBool = false;
			}
		}
		// Race is checked only after the class check passes. Both must match.
		if(rtnBool) {
			// クラスのチェックが通ったなら種族のチェック
			String rStr = Gm.to36NumberString(pcInstance.getValue("race"));
			if(this.EQUIP_REQ_RACE.indexOf(rStr) == -1) {
				rtnBool = false;
			}
		}
		return rtnBool;
	}
}
