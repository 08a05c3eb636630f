/*
 * Builds one monster's definition record from the flat strings, numbers and flags passed to its
 * package-private constructor, parsing the delimited text once so readers get arrays instead of
 * raw markup. Names, comment, abilities, spell levels, range, follower and image pairs, and the
 * battle line groups are each normalised with fallbacks for missing parts. Level, HP, EXP and
 * similar values stay unparsed strings. The GameMode passed in supplies table sizes, the spell
 * level cap, text reformatting and the replacement used to spot blank lines.
 */
package classFile;

//モンスターデータの内容です
public class MonsterDataModel
{
	private GameMode Gm; //ゲームの大本
	//MonsterDataForm用
	public final boolean CALL,RUN,INVINCIBILITY,TWICE_ATTACKS,MUSIC_FLAG,NOT_DISPLAYED,BOX_NOT,GOLD_CK,TRAP_CK,HP_DRAIN;
	public final byte TYPE,BREATH;
	public final byte[] RANGE;
	public final byte BREATH_RANGE;
	public final int HEALING,SPELL_CANCEL,ITEM_DROP,POISON,DRAIN,FOLLOWER_RATE,FRIENDSHIP;
	public final int[] ABILITY,SPELL;
	public final String[] NAME,NAMES,CG;
	public final String TRAP,ATTACK_ADD,RESIST,WEAK_POINT,ATTACK_KIND,HAVE_ITEM,COMMENT,MUSIC;
	public final String[] BATTLE_FIGHT,BATTLE_BREATH,BATTLE_PARRY,BATTLE_RUN,BATTLE_SPELL_NUM,BATTLE_SPELL,BATTLE_CALL;
	/**
	 * Unlike the final fields above, these are stored as given, without parsing, and can be
	 * reassigned later.
	 */
	public String LEVEL,EXP,HP_MAX,MP_MAX,AC,DMG,AT,ENTER_NUM,FOLLOWER,GOLD,ACTION_PATTERN;
	//MonsterDataForm用 名前
	MonsterDataModel(GameMode gm
			, String name, String names, String nameEn, String namesEn, int type
			, String level, String hpMax, String mpMax, String ac, String abi
			, String range, String dmg, String at, String atAdd, int poison
			, int drain, int breath, String spell, int healing, String resist
			, int spellCancel, String weak, boolean run, boolean call, int friendship
			, String enterNum, String follower, String exp, String actionPattern, String item
			, String attackKind, String cg, boolean invincibility, boolean twiceAttacks, String battleFight
			, String battleBreath, String battleParry, String battleRun, String battleSpell, String comment
			, boolean musicFlag, String music, boolean notDisplayed, byte breathRange, boolean boxNot
			, int itemDrop, boolean gold_ck, String gold, boolean trap_ck, String trap
			, String battleCall, boolean hpDrain)
	{
		Gm = gm;
		///////////////////////
		//主な文字列データ
		int arrayCount=0;
		// Index 1 always holds name, and index 0 takes nameEn unless it is empty. equals is called
		// on nameEn, names and namesEn, so they must be non-null.
		NAME = new String[2];
		NAME[1] = name;
		if(nameEn.equals(""))
		{
			NAME[0] = name;
		}
		else
		{
			NAME[0] = nameEn;
		}
		NAMES = new String[2];
		if(names.equals(""))
		{
			NAMES[1] = name;
		}
		else
		{
			NAMES[1] = names;
		}
		// NAMES[0] falls back from namesEn to nameEn to name. With namesEn empty and nameEn set,
		// it equals nameEn.
		if(namesEn.equals(""))
		{
			if(nameEn.equals(""))
			{
				NAMES[0] = name;
			}
			else
			{
				NAMES[0] = nameEn;
			}
		}
		else
		{
			NAMES[0] = namesEn;
		}
		///////////////
		//不表示
		NOT_DISPLAYED = notDisplayed;
		//////////////
		//撒出禁止
		BOX_NOT = boxNot;
		/////////
		//トレジャー
		ITEM_DROP = itemDrop;
		////////
		//ゴールド
		GOLD_CK = gold_ck;
		GOLD = gold;
		//////////
		//罠
		TRAP_CK = trap_ck;
		TRAP = trap;
		//////////
		//コメント
		String commentS;
		// The pattern "| " matches either an empty string or one space, so only those skip the
		// reflow; two spaces are still formatted.
		if (comment.matches("| "))
		{
			commentS = "";
		}
		else
		{
			commentS = gm.replaceStr(gm.textAreaOrder(comment,"textAreaP_54_6"), "\n", "<br>");
			StringBuffer cmmt = new StringBuffer();
			String[] paraPage = commentS.split("<br>"+"<p>"+"<br>");
			for(int c=0;c<paraPage.length;c++)
			{
				if(c>0)
				{
					cmmt.append("<p>");
				}
				String[] pr = paraPage[c].split("<br>");
				// Every page becomes exactly six lines: missing lines are filled with empty
				// strings and lines past the sixth are dropped. A two-line page gives two text
				// lines plus four empty ones, joined by five <br>, and pages are rejoined with
				// <p>.
				for(int p=0;p<6;p++)
				{
					if(p>0)
					{
						cmmt.append("<br>");
					}
					String prs="";
					if(p<pr.length)
					{
						prs=pr[p];
					}
					cmmt.append(gm.FRAME.MP.strLengthFitBack(prs,54));
				}
			}
			commentS = cmmt.toString();
		}
		COMMENT = commentS;
		///モンスターの曲
		MUSIC_FLAG = musicFlag;
		MUSIC = music;
		//////////////////
		//数値データ
		TYPE = (byte) type;
		INVINCIBILITY = invincibility;
		TWICE_ATTACKS = twiceAttacks;
		LEVEL = level;
		AC = ac;
		HP_MAX = hpMax;
		MP_MAX = mpMax;
		////////////
		//能力値
		String ability[] = abi.split(",");
		// Entries beyond those supplied repeat the first value, so abi "5" with three abilities
		// gives 5,5,5. A non-numeric piece throws.
		ABILITY = new int[gm.ABILITY.length];
		for(int i=0, iLen=gm.ABILITY.length;i<iLen;i++)
		{
			if (i >= ability.length)
			{
				ABILITY[i] = Integer.parseInt(ability[0]);
			}
			else
			{
				ABILITY[i] = Integer.parseInt(ability[i]);
			}
		}
		//////////////////
		//攻撃距離
		String[] rangeA = range.split(",");
		// Needs at least two comma-separated byte values; "1,3" gives {1,3}, while a single value
		// throws.
		RANGE = new byte[2];
		RANGE[0] = Byte.parseByte(rangeA[0]);
		RANGE[1] = Byte.parseByte(rangeA[1]);
		/////////////////
		//基本攻撃データ
		//徒手
		DMG = dmg;
		AT = at;
		ATTACK_ADD = atAdd;
		//毒
		POISON = poison;
		//ドレイン
		DRAIN = drain;
		//HPドレイン
		HP_DRAIN = hpDrain;
		///////////////
		//ブレス
		if (breath == 6)
		{
			breath = 8;
		}
		else if (breath >= 7)
		{
			breath += 3;
		}
		// The code is remapped before storing: 6 becomes 8, 7 and above shift up by 3 (7 becomes
		// 10), and lower values pass unchanged.
		BREATH = (byte)breath;
		///ブレス範囲
		BREATH_RANGE = breathRange;
		/////////////
		//魔法データ
		SPELL = new int[gm.SPELL_KIND+1];
		// Missing trailing entries become 0, and any level above gm.SPELL_LVMAX is cut to that
		// cap.
		String[] spellA = spell.split(",");
		for(int i=0;i<gm.SPELL_KIND+1;i++)
		{
			if (i >= spellA.length)
			{
				SPELL[i] = 0;
			}
			else
			{
				SPELL[i] = Integer.parseInt(spellA[i]);
			}
			if(SPELL[i]>gm.SPELL_LVMAX)
			{
				SPELL[i] = gm.SPELL_LVMAX;
			}
		}
		//魔法回復率
		HEALING = healing;
		///弱点魔法
		RESIST = resist;
		//魔法封じ可能性
		SPELL_CANCEL = spellCancel;
		//弱点攻撃
		WEAK_POINT = weak;
		////逃げるかどうか
		RUN = run;
		///呼び出しをするかどうか
		CALL = call;
		//友好度
		FRIENDSHIP = friendship;
		//入場数
		ENTER_NUM = enterNum;
		//フォロワー
		String[] followerS = follower.split("<>");
		// Without a <> part the rate defaults to 50: "A<>30" gives FOLLOWER "A" and rate 30, while
		// plain "A" gives rate 50.
		FOLLOWER = followerS[0];
		if (followerS.length < 2)
		{
			FOLLOWER_RATE = 50;
		}
		else
		{
			FOLLOWER_RATE = Integer.parseInt(followerS[1]);
		}
		/////////////////////
		EXP = exp;
		ACTION_PATTERN = actionPattern;
		HAVE_ITEM = item;
		ATTACK_KIND = attackKind;
		///画像等
		CG = new String[2];
		// One image name fills both slots, and an empty cg leaves both empty.
		if(cg.equals(""))
		{
			CG[0] = "";
			CG[1] = "";
		}
		else
		{
			String[] cgArray = cg.split("<>");
			CG[0] = cgArray[0];
			if(cgArray.length<2)
			{
				CG[1] = cgArray[0];
			}
			else
			{
				CG[1] = cgArray[1];
			}
		}
		/////////////////////
		//戦闘行動
		//攻撃
		String[] battleArray;
		// Each battle group follows this rule: empty or one-space input gives a zero-length array.
		// Otherwise the text is split on <+>, and a segment that gm.replaceStr reduces to nothing
		// is stored as "", so the array length still equals the segment count.
		if(battleFight.matches("| "))
		{
			BATTLE_FIGHT = new String[0];
		}
		else
		{
			battleArray = battleFight.split("<\\+>");
			arrayCount = battleArray.length;
			BATTLE_FIGHT = new String[arrayCount];
			for(int i=0;i<arrayCount;i++)
			{
				//空データを無視
				if(gm.replaceStr(battleArray[i],"<br>| |　","").equals(""))
				{
					BATTLE_FIGHT[i] = "";
				}
				else
				{
					BATTLE_FIGHT[i] = battleArray[i];
				}
			}
		}
		//ブレス
		if(battleBreath.matches("| "))
		{
			BATTLE_BREATH = new String[0];
		}
		else
		{
			battleArray = battleBreath.split("<\\+>");
			arrayCount = battleArray.length;
			BATTLE_BREATH = new String[arrayCount];
			for(int i=0;i<arrayCount;i++)
			{
				//空データを無視
				if(gm.replaceStr(battleArray[i],"<br>| |　","").equals(""))
				{
					BATTLE_BREATH[i] = "";
				}
				else
				{
					BATTLE_BREATH[i] = battleArray[i];
				}
			}
		}
		//防御
		if(battleParry.matches("| "))
		{
			BATTLE_PARRY = new String[0];
		}
		else
		{
			battleArray = battleParry.split("<\\+>");
			arrayCount = battleArray.length;
			BATTLE_PARRY = new String[arrayCount];
			for(int i=0;i<arrayCount;i++)
			{
				//空データを無視
				if(gm.replaceStr(battleArray[i],"<br>| |　","").equals(""))
				{
					BATTLE_PARRY[i] = "";
				}
				else
				{
					BATTLE_PARRY[i] = battleArray[i];
				}
			}
		}
		//魔法
		if(battleSpell.matches("| "))
		{
			BATTLE_SPELL_NUM = new String[0];
			BATTLE_SPELL = new String[0];
		}
		else
		{
			String[] spellArray,battleSpellArray;
			// <-> becomes <br> only after this split, so it puts a line break inside an entry
			// without starting a new one.
			battleSpellArray = battleSpell.split("<br>");
			arrayCount = battleSpellArray.length;
			BATTLE_SPELL_NUM = new String[arrayCount];
			BATTLE_SPELL = new String[arrayCount];
			for(int i=0;i<battleSpellArray.length;i++)
			{
				//改行を利用する<br>
				battleSpellArray[i] = gm.replaceStr(battleSpellArray[i], "<\\->", "<br>");
				//魔法番号<+>セリフ
				spellArray = battleSpellArray[i].split("<\\+>");
				StringBuffer strBuf=new StringBuffer();
				//魔法番号（上限495）
				String[] spellNum = spellArray[0].split(",");
				// Each comma item is a number or a low-high pair, and values over 495 are written
				// as 495, so "10-600,700" becomes "10-495,495".
				int spellNumArrayCount = spellNum.length;
				for(int j=0;j<spellNumArrayCount;j++)
				{
					if(j>0)
					{
						strBuf.append(",");
					}
					if(spellNum[j].indexOf("-")>-1)
					{
						String[] rangeNum = spellNum[j].split("\\-");
						for(int k=0;k<2;k++)
						{
							if(k>0)
							{
								strBuf.append("-");
							}
							if(Integer.parseInt(rangeNum[k])>495)
							{
								strBuf.append("495");
							}
							else
							{
								strBuf.append(rangeNum[k]);
							}
						}
					}
					else
					{
						if(Integer.parseInt(spellNum[j])>495)
						{
							strBuf.append("495");
						}
						else
						{
							strBuf.append(spellNum[j]);
						}
					}
				}
				BATTLE_SPELL_NUM[i] = strBuf.toString();
				// Pieces after the first <+> are rejoined with <>, and a blank piece becomes one
				// space: "3<+>A<+>B" gives number "3" and text "A<>B".
				arrayCount = spellArray.length;
				if(arrayCount<2)
				{
					//空データを無視
					BATTLE_SPELL[i] = "";
				}
				else
				{
					strBuf = new StringBuffer();
					for(int j=1;j<arrayCount;j++)
					{
						if(j>1)
						{
							strBuf.append("<>");
						}
						//空データを無視
						if(gm.replaceStr(spellArray[j],"<br>| |　","").equals(""))
						{
							strBuf.append(" ");
						}
						else
						{
							strBuf.append(spellArray[j]);
						}
					}
					BATTLE_SPELL[i] = strBuf.toString();
				}
			}
		}
		//逃走
		if(battleRun.matches("| "))
		{
			BATTLE_RUN = new String[0];
		}
		else
		{
			battleArray = battleRun.split("<\\+>");
			arrayCount = battleArray.length;
			BATTLE_RUN = new String[arrayCount];
			for(int j=0;j<arrayCount;j++)
			{
				//空データを無視
				if(gm.replaceStr(battleArray[j],"<br>| |　","").equals(""))
				{
					BATTLE_RUN[j] = "";
				}
				else
				{
					BATTLE_RUN[j] = battleArray[j];
				}
			}
		}
		//呼び出し
		if(battleCall.matches("| "))
		{
			BATTLE_CALL = new String[0];
		}
		else
		{
			battleArray = battleCall.split("<\\+>");
			arrayCount = battleArray.length;
			BATTLE_CALL = new String[arrayCount];
			for(int j=0;j<arrayCount;j++)
			{
				//空データを無視
				if(gm.replaceStr(battleArray[j],"<br>| |　","").equals(""))
				{
					BATTLE_CALL[j] = "";
				}
				else
				{
					BATTLE_CALL[j] = battleArray[j];
				}
			}
		}
	}
}
