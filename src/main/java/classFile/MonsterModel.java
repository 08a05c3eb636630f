/*
 * Holds one monster's battle state: its names, level, hit points, a grid of spell points, status
 * effects, resistances and many temporary bonuses, each with a turn counter. create fills the
 * model from the shared monster data table by evaluating text formulas with Gm, then calls check,
 * which derives the effective hit, attack count, resistance, weakness and added-attack values from
 * base values plus bonuses. Other code reads and writes fields through string-keyed getValue and
 * setValue methods; unknown keys are ignored or yield 0, false or an empty string. The group
 * methods find this monster's slot in the battle's monster or summon tables.
 */
package classFile;

import java.util.ArrayList;

public class MonsterModel
{
private GameMode Gm;
//<クラス定数>
public final int MONSTER_NUM;

//<クラス変数>
private boolean[] GetHeal;

/**
 * Effective resistance per attribute, rebuilt by check from Resist0 and ResistPlus; the "0" arrays
 * hold the values read from the monster data in create.
 */
private boolean[] Resist;
private boolean[] Resist0;
private boolean[] WeakPoint;
private boolean[] WeakPoint0;
private boolean[] AttackAdd;
private boolean[] AttackAddPlus;
/**
 * Fourteen resistance overrides; check maps each index except 5 to an attribute, and only 1, 0 and
 * -1 change anything, so the default -2 leaves the base value in place.
 */
private byte[] ResistPlus;

//<パラメータ>
/**
 * 現在値
 */
private int Hp;
private int HpMax;
/**
 * Base maximum HP computed in create; HpMax starts equal to it and may be changed separately
 * through setValue.
 */
private int HpMax0;
/**
 * 現在値
 */
private int[][] Mp;
/**
 * Indexed [spell school][spell level], with SPELL_KIND + 1 rows and SPELL_LVMAX columns; create
 * puts the same value in every cell.
 */
private int[][] MpMax;
private int Level;
private int Ac;
private int[] Ability;
private int AtPoison;
private int PoisonPlus;
private int Asleep;
private int Silence;
/**
 * Three action entries, each -1 when unset; getValue("ac") treats code 2 in the first entry as a
 * parry.
 */
private int[] Action;
private int SpellCancel;
private int Poison;
private int State;
private int At;
/**
 * 基本値
 */
private int At0;
private int Hit;
private int HitPlus;
private int AcPlus;
private int ScPlus;
private int SrPlus;
private int BrPlus;
/**
 * Index into Gm.MONSTER_DATA, or -1 after clear; check, replaceMonsterType, raceCommentNum and
 * checkAttackAdd index the table with it, so these need create to have run first.
 */
private int SetMonster;
private int[] AbiPlus;
/**
 * ブレス封印
 */
private int NoBreath;
private int HealPlus;
private int BreathBarrier;
private int AddDmgPlus;
/**
 * 仮HP
 */
private int TmpHp;
private int AtCountPlus;
private int TmpHpTurn;
private int AtCountTurn;
private int AcTurn;
private int HitTurn;
private int ScTurn;
private int SrTurn;
private int BrTurn;
private int HealTurn;
private int BrBaTurn;
private int[] AbiTurn;
private int AddDmgTurn;
private int[] ResistTurn;
private int[] AttackAddTurn;
private int Hate;
private int HateTurn;
/**
 * 経験値
 */
private long Exp;
private String[] Name;
private String[] Names;
/**
 * Four lists that grow only through addValue and addValueStr and shrink through removeValue and
 * clearValue; the indexed setters replace existing entries only.
 */
private ArrayList<Integer> CD_Attribute;
private ArrayList<Integer> CD_Turn;
private ArrayList<String> CD_Value;
private ArrayList<String> CD_Resist;
private int Ac0;
private int[] Ability0;
private int SpellCancel0;
private int Hit0;

//=========================================================================================
// コンストラクタ
//=========================================================================================
MonsterModel(GameMode gm, int monster_num)
{
    // Gm must be assigned before clear, which sizes several arrays from its constants.
    this.Gm = gm;
    this.MONSTER_NUM = monster_num;

    // These arrays are allocated only here; clear and create reset their contents but never
    // reallocate them.
    AbiPlus = new int[Gm.ABILITY.length];
    AbiTurn = new int[Gm.ABILITY.length];
    ResistPlus = new byte[14];
    ResistTurn = new int[14];
    AttackAddPlus = new boolean[6];
    AttackAddTurn = new int[6];

    // Leaves the model empty, with blank names and SetMonster -1, so check returns early until
    // create is called.
    clear();
}

//=========================================================================================
// クリア
//=========================================================================================
public void clear()
{
    //名前
    Name = new String[2];
    // Blank names are the marker check tests to skip work on a model that was never created.
    Name[0] = "";
    Name[1] = "";
    Names = new String[2];
    Names[0] = "";
    Names[1] = "";
    //レベル
    Level = 1;
    Ac = 10;
    HpMax0 = 0;
    HpMax = 0;
    // -1 rather than 0 marks a cleared model that has never been given hit points; create
    // overwrites it.
    Hp = -1;
    
    Mp = new int[Gm.SPELL_KIND + 1][Gm.SPELL_LVMAX];
    MpMax = new int[Gm.SPELL_KIND + 1][Gm.SPELL_LVMAX];
    for(int i = 0; i < Gm.SPELL_KIND + 1; ++i)
    {
        for(int j = 0; j < Gm.SPELL_LVMAX; ++j)
        {
            Mp[i][j] = 0;
            MpMax[i][j] = 0;
        }
    }
    
    //ステータス異常
    Asleep = 0;
    Silence = 0;
    NoBreath = 0;
    Poison = 0;
    State = 0;
    
    //能力値
    Ability = new int[Gm.ABILITY.length];
    Ability0 = new int[Gm.ABILITY.length];
    int len = Gm.ABILITY.length;
    for(int i = 0; i < len; ++i)
    {
        // Base abilities default to 1, not 0, while the effective Ability array stays all zeros
        // until create copies values in.
        Ability0[i] = 1;
    }
    
    Hit = 0;
    HitPlus = 0;
    SpellCancel = 0;
    AcPlus = 0;
    ScPlus = 0;
    SrPlus = 0;
    BrPlus = 0;
    HealPlus = 0;
    BreathBarrier = 0;
    TmpHp = 0;
    AtCountPlus = 0;
    Hate = -1;
    
    //ターン残り
    AcTurn = -1;
    HitTurn = -1;
    ScTurn = -1;
    SrTurn = -1;
    BrTurn = -1;
    HateTurn = -1;
    HealTurn = -1;
    BrBaTurn = -1;
    AddDmgTurn = -1;
    TmpHpTurn = -1;
    AtCountTurn = -1;
    
    for(int i = 0; i < AbiPlus.length; ++i)
    {
        AbiPlus[i] = 0;
        AbiTurn[i] = -1;
    }
    for(int i = 0; i < ResistPlus.length; ++i)
    {
        // -2 is outside the 1, 0 and -1 cases check acts on, so the base resistance is kept.
        ResistPlus[i] = -2;
        ResistTurn[i] = -1;
    }
    for(int i = 0; i < AttackAddPlus.length; ++i)
    {
        AttackAddPlus[i] = false;
        AttackAddTurn[i] = -1;
    }
    PoisonPlus = 0;
    Action = new int[3];
    int len2 = Action.length;
    for(int i = 0; i < len2; ++i)
    {
        Action[i] = -1;
    }
    SetMonster = -1;
    
    GetHeal = new boolean[8];
    for(int i = 0; i < 8; ++i) GetHeal[i] = false;
    
    //経験値
    Exp = 0;
    
    CD_Attribute = new ArrayList<Integer>();
    CD_Turn = new ArrayList<Integer>();
    CD_Value = new ArrayList<String>();
    CD_Resist = new ArrayList<String>();
    
    Resist = new boolean[13];
    Resist0 = new boolean[13];
    WeakPoint = new boolean[13];
    WeakPoint0 = new boolean[13];
    int resi_len = Resist.length;
    for(int i = 0; i < resi_len; ++i)
    {
        Resist[i] = false;
        Resist0[i] = false;
        WeakPoint[i] = false;
        WeakPoint0[i] = false;
    }
    
    //属性付与の攻撃
    AttackAdd = new boolean[5];
    int atadd_len = AttackAdd.length;
    for(int i = 0; i < atadd_len; ++i)
    {
        AttackAdd[i] = false;
    }
    AtPoison = 0;
}

//=========================================================================================
// モンスターの作成
//=========================================================================================
    public void create(int monster, int sealSpell)
{
	MonsterDataModel[] MONSTER_DATA = Gm.MONSTER_DATA;
	
	// Set first, because replaceMonsterType and check both read MONSTER_DATA[SetMonster].
	SetMonster = monster;
	//設定の呼び出し
    Name[0] = MONSTER_DATA[monster].NAME[0];
    Name[1] = MONSTER_DATA[monster].NAME[1];
    Names[0] = MONSTER_DATA[monster].NAMES[0];
    Names[1] = MONSTER_DATA[monster].NAMES[1];
    
    //現在の階層の罠レベルの取得
    int floor = Integer.parseInt(Gm.DUNGEON.getValueStr("boxTrap", Gm.DUNGEON.getValue("dFloor")).split("<>")[0]);
    //レベルの設定
    String tmpLevel = Gm.replaceStr(MONSTER_DATA[monster].LEVEL, "trap\\.lv", String.valueOf(floor));
    // The cast drops any fraction before the range clamp below.
    Level = (int)Gm.strCalculation(tmpLevel);
    if(Level < 1)
    {
        Level = 1;
    }else if(Level > 99999)
    {
        Level = 99999;
    }
    
    //能力値の設定
    int abi_length = Gm.ABILITY.length;
    for(int i = 0; i < abi_length; ++i)
    {
        Ability0[i] = MONSTER_DATA[monster].ABILITY[i];
        Ability[i] = Ability0[i];
    }
    
    //最大HPの取得
    //用語を置き換えてレベルを考慮して計算
    tmpLevel = Gm.replaceStr(MONSTER_DATA[monster].HP_MAX, "monster\\.lv", String.valueOf(Level));
    tmpLevel = Gm.replaceStr(tmpLevel, "trap\\.lv", String.valueOf(floor));
    //モンスタータイプを割り当てる
    tmpLevel = replaceMonsterType(tmpLevel);
    //モンスターの能力値を考慮して計算
    tmpLevel = replaceMonsterAbi0(tmpLevel);
    // Example: with level 5 and HP_MAX "monster.lv*10", the string becomes "5*10" and HpMax0 is
    // 50; a formula giving 0 or less is raised to 1, so a new monster never starts dead.
    HpMax0 = (int)Gm.strCalculation(tmpLevel);
    if(HpMax0 < 1)
    {
        HpMax0 = 1;
    }else if(HpMax0 > 999999999)
    {
        HpMax0 = 999999999;
    }
    HpMax = HpMax0;
    // A new monster starts at full HP.
    Hp = HpMax;
    
    //最大MPの取得
    //用語を置き換えてレベルを考慮して計算
    tmpLevel = Gm.replaceStr(MONSTER_DATA[monster].MP_MAX, "monster\\.lv", String.valueOf(Level));
    tmpLevel = Gm.replaceStr(tmpLevel, "trap\\.lv", String.valueOf(floor));
    //モンスタータイプを割り当てる
    tmpLevel = replaceMonsterType(tmpLevel);
    //モンスターの能力値を考慮して計算
    tmpLevel = replaceMonsterAbi0(tmpLevel);
    // One MP value covers every school and level; a result of 150 is clamped to 99 and then
    // written into every cell.
    int tmpMp = (int)Gm.strCalculation(tmpLevel);
    if(tmpMp < 0)
    {
        tmpMp = 0;
    }else if(tmpMp > 99)
    {
        tmpMp = 99;
    }
    //系統ごとに一定の値を代入
    for(int i = 0; i < Gm.SPELL_KIND + 1; ++i)
    {
        for(int j = 0; j < Gm.SPELL_LVMAX; ++j)
        {
            MpMax[i][j] = tmpMp;
            Mp[i][j] = MpMax[i][j];
        }
    }
    
    //経験値の取得
    //用語を置き換えてレベルを考慮して計算
    tmpLevel = Gm.replaceStr(MONSTER_DATA[monster].EXP, "monster\\.lv", String.valueOf(Level));
    tmpLevel = Gm.replaceStr(tmpLevel, "trap\\.lv", String.valueOf(floor));
    //モンスタータイプを割り当てる
    tmpLevel = replaceMonsterType(tmpLevel);
    //モンスターの能力値を考慮して計算
    tmpLevel = replaceMonsterAbi0(tmpLevel);
    Exp = (long)Gm.strCalculation(tmpLevel);
    if(Exp < 0)
    {
        Exp = 0;
    }else if(Exp > 999999999999L)
    {
        Exp = 999999999999L;
    }
    
    //状態異常の処理
    Asleep = 0;
    Silence = sealSpell;
    Poison = 0;
    State = 0;
    SpellCancel0 = MONSTER_DATA[monster].SPELL_CANCEL;
    SpellCancel = SpellCancel0;
    
    //耐性・弱点属性の処理
    int len = Resist0.length;
    // RESIST and WEAK_POINT are searched for the hexadecimal digit of each index, so indices 10 to
    // 12 match "a" to "c". Example: RESIST "3a" sets Resist0[3] and Resist0[10].
    for(int i = 0; i < len; ++i)
    {
        //属性耐性
        if(MONSTER_DATA[monster].RESIST.indexOf(Integer.toHexString(i)) > -1)
        {
            Resist0[i] = true;
        }else
        {
            Resist0[i] = false;
        }
        //属性弱点
        if(MONSTER_DATA[monster].WEAK_POINT.indexOf(Integer.toHexString(i)) > -1)
        {
            WeakPoint0[i] = true;
        }else
        {
            WeakPoint0[i] = false;
        }
    }
    //追加補正値を加え，各処置を行う
    check();
    
    //守備補正値の処理
	//設定ステータスを考慮してAc計算
	String acFormula = Gm.replaceStr(MONSTER_DATA[monster].AC, "monster\\.ac", "0");
	Ac0 = Gm.monsterCalculation(acFormula, MONSTER_NUM);
	//パラメータの補正, 最大値の設定
	if(Ac0 < -99) Ac0 = -99;
	else if(Ac0 > 999) Ac0 = 999;
	
	Ac = Ac0;
	
	// Every temporary bonus and turn counter is reset, so a reused model carries no buffs, hate,
	// damage records or actions over from a previous monster.
	HitPlus = 0;
    AcPlus = 0;
    ScPlus = 0;
    SrPlus = 0;
    BrPlus = 0;
    HealPlus = 0;
    AddDmgPlus = 0;
    TmpHp = 0;
    AtCountPlus = 0;
    Hate = -1;
    AcTurn = -1;
    HitTurn = -1;
    ScTurn = -1;
    SrTurn = -1;
    BrTurn = -1;
    AtCountTurn = -1;
    HealTurn = -1;
    BrBaTurn = -1;
    AddDmgTurn = -1;
    TmpHpTurn = -1;
    HateTurn = -1;
    int abi_plus_len = AbiPlus.length;
    for(int i = 0; i < abi_plus_len; ++i)
    {
        AbiPlus[i] = 0;
        AbiTurn[i] = -1;
    }
    BreathBarrier = 0;
    CD_Attribute = new ArrayList<Integer>();
    CD_Turn = new ArrayList<Integer>();
    CD_Value = new ArrayList<String>();
    CD_Resist = new ArrayList<String>();
    for(int i = 0; i < 8; ++i) GetHeal[i] = false;
    int Action_len = Action.length;
    for(int i = 0; i < Action_len; ++i)
    {
    	Action[i] = -1;
    }
}

//=========================================================================================
// 自分のタイプの値のみ変更
//=========================================================================================
private String replaceMonsterType(String str)
{
    if(str.indexOf("monster.Type") > -1)
    {
    	MonsterDataModel[] MONSTER_DATA = Gm.MONSTER_DATA;
        StringBuffer buf = new StringBuffer();
        buf.append("monster\\.Type\\[");
        buf.append(String.valueOf(MONSTER_DATA[SetMonster].TYPE));
        buf.append("\\]");
        String tmp = Gm.replaceStr(str, buf.toString(), "1");
        StringBuffer buf2 = new StringBuffer();
        buf2.append("monster\\.Type\\[[0-9]+\\]");
        tmp = Gm.replaceStr(tmp, buf2.toString(), "0");
        str = tmp;
    }
    return str;
}

//=========================================================================================
// ステータスのみ変更
//=========================================================================================
private String replaceMonsterAbi0(String str)
{
    // Each monster.abi0[i] with i inside the ability range becomes Ability0[i], and any index left
    // over becomes 0. Example: with Ability0[2] equal to 15, "monster.abi0[2]*2" becomes "15*2",
    // while "monster.abi0[99]" becomes "0".
    if(str.indexOf("monster.abi0") > -1)
    {
        int len = Gm.ABILITY.length;
        for(int i = 0; i < len; ++i)
        {
            StringBuffer buf = new StringBuffer();
            buf.append("monster\\.abi0\\[");
            buf.append(String.valueOf(i));
            buf.append("\\]");
            str = Gm.replaceStr(str, buf.toString(), String.valueOf(Ability0[i]));
        }
        StringBuffer bufM = new StringBuffer();
        bufM.append("monster\\.abi0\\[[0-9]+\\]");
        str = Gm.replaceStr(str, bufM.toString(), "0");
    }
    return str;
}

//=========================================================================================
// 種族のチェック
//=========================================================================================
public int raceCommentNum(String str)
{
    // Returns 1 when the given text occurs in the monster's comment and 0 otherwise. Both sides go
    // through zenkakuToHankaku, and line breaks are removed from the comment, so width and line
    // wrapping do not block a match. An empty search string always gives 1, because indexOf("") is
    // 0.
    int flag = 0;
    //調べる種族
    str = Gm.zenkakuToHankaku(str);
    //モンスター用のコメントを回収してからそのコメントに入っているか確かめる
    String monCom = Gm.deleteLineFeedCode(Gm.MONSTER_DATA[SetMonster].COMMENT);
    //コメントの確認
    monCom = Gm.zenkakuToHankaku(monCom);
    if(monCom.indexOf(str) > -1)
    {
        flag = 1;
    }
    return flag;
}

//=========================================================================================
// hpPlus  HPを変動させる
//=========================================================================================
public void hpPlus(int ap)
{
    //HP変動
    Hp += ap;
    //最大HPを超えない
    if(Hp > HpMax)
    {
        Hp = HpMax;
    }else if(Hp < 1)
    {
        Hp = 0;
    }
}

//=========================================================================================
// mpDamage MPを消費させる
//=========================================================================================
public boolean mpDamage(int ap)
{
    // Returns true if at least one point was removed. ap is taken one point at a time from
    // randomly chosen cells that still hold MP, until ap runs out or every cell is empty, so a
    // cost larger than the remaining MP drains everything without error. A negative ap returns
    // false at once and changes nothing.
    boolean flag = false;
    ArrayList<Integer> MpDigit = new ArrayList<Integer>();
    //マイナスはあり得ない
    if(ap < 0) return flag;
    //MPが残っている場所を取得(系統*10+レベル)
    for(int i = 0; i < Gm.SPELL_KIND + 1; ++i)
    {
        for(int j = 0; j < Gm.SPELL_LVMAX; ++j)
        {
            if(Mp[i][j] > 0)
            {
                // Each cell is packed as school*10+level and unpacked with /10 and %10, which
                // decodes correctly only while SPELL_LVMAX is at most 10. Example: school 2, level
                // 3 is stored as 23.
                MpDigit.add(Integer.valueOf(i * 10 + j));
            }
        }
    }
    while(ap > 0 && MpDigit.size() > 0)
    {
        flag = true;
        // dice(1, n) - 1 is used as an index from 0 to n-1 into the list of cells that still hold
        // MP.
        int rand = Gm.dice(1, MpDigit.size()) - 1;
        int csr = MpDigit.get(rand);
        int k = (int)Math.floor(csr / 10);
        int l = csr % 10;
        --Mp[k][l];
        if(Mp[k][l] < 1)
        {
            // A cell that reaches 0 is dropped, so later draws never pick an empty cell.
            MpDigit.remove(rand);
        }
        --ap;
    }
    return flag;
}

//=========================================================================================
// healingEffect 状態異常を回復させる
//=========================================================================================
public void healingEffect(boolean damage, int ap)
{
    // With damage true, sleep is reduced by the CURE_ASLEEP_DMG formula, with "damage" replaced by
    // ap and a floor of 0. With damage false, it is reduced by CURE_ASLEEP_TURN with a floor of 1,
    // and silence and breath sealing are both reduced by the same CURE_SILENCE amount. Counters
    // never go below 0.
    int turn = 0;
    //睡眠の回復
    if(Asleep > 0)
    {
        String cureTmp;
        if(damage)
        {
            cureTmp = Gm.replaceStr(Gm.CURE_ASLEEP_DMG, "damage", String.valueOf(ap));
        }else
        {
            cureTmp = Gm.CURE_ASLEEP_TURN;
        }
        // Shared formulas are written with "my."; rewriting that to "monster." lets
        // monsterCalculation evaluate them against this monster.
        cureTmp = Gm.replaceStr(cureTmp, "my\\.", "monster.");
        turn = Gm.monsterCalculation(cureTmp, MONSTER_NUM);
        if(damage)
        {
            if(turn < 0) turn = 0;
        }else
        {
            if(turn < 1) turn = 1;
        }
        Asleep -= turn;
        if(Asleep < 0) Asleep = 0;
    }
    if(!damage)
    {
        String cureTmp = Gm.replaceStr(Gm.CURE_SILENCE, "my\\.", "monster.");
        turn = Gm.monsterCalculation(cureTmp, MONSTER_NUM);
        if(turn < 1) turn = 1;
        //沈黙
        if(Silence > 0)
        {
            Silence -= turn;
            if(Silence < 0) Silence = 0;
        }
        if(NoBreath > 0)
        {
            NoBreath -= turn;
            if(NoBreath < 0) NoBreath = 0;
        }
    }
}

//=========================================================================================
// possibleToAction 何らかの理由によって行動できない状態か
//=========================================================================================
public boolean possibleToAction()
{
    // A monster can act only while HP is above 0, it is not asleep and State is below 2.
    if(Hp > 0 && Asleep == 0 && State < 2)
    {
        return true;
    }
    return false;
}

//=========================================================================================
// checkAttackAdd 攻撃の種類
//=========================================================================================
public boolean checkAttackAdd(int attack)
{
    // Indices 0 to 4 read AttackAdd, 5 reports poison power above 0, 6 reports the data's DRAIN
    // above 0, and any other value gives false.
    if(attack >= 0 && attack <= 4)
    {
        return AttackAdd[attack];
    }else if(attack == 5)
    {
        return AtPoison > 0 ? true : false;
    }else if(attack == 6)
    {
        return Gm.MONSTER_DATA[SetMonster].DRAIN > 0 ? true : false;
    }
    return false;
}

//=========================================================================================
// 数値の変動
//=========================================================================================
public void setValue(String name, int value)
{
    // Writes the raw value with no clamping and no call to check, so derived fields such as Hit
    // and At keep their old values until check runs again. The names ending in 1 write the same
    // base fields as those ending in 0, and unknown names are ignored.
    if(name.equals("hp"))
    {
    	Hp = value;
    }else if(name.equals("hpMax0"))
    {
    	HpMax0 = value;
    }else if(name.equals("hpMax"))
    {
    	HpMax = value;
    }else if(name.equals("level"))
    {
    	Level = value;
    }else if(name.equals("state"))
    {
    	State = value;
    }else if(name.equals("ac"))
    {
    	Ac = value;
    }else if(name.equals("ac0") || name.equals("ac1"))
    {
    	Ac0 = value;
    }else if(name.equals("hit"))
    {
    	Hit = value;
    }else if(name.equals("hit0") || name.equals("hit1"))
    {
    	Hit0 = value;
    }else if(name.equals("at"))
    {
    	At = value;
    }else if(name.equals("at0"))
    {
    	At0 = value;
    }else if(name.equals("hitPlus"))
    {
    	HitPlus = value;
    }else if(name.equals("asleep"))
    {
    	Asleep = value;
    }else if(name.equals("silence"))
    {
    	Silence = value;
    }else if(name.equals("noBreath"))
    {
    	NoBreath = value;
    }else if(name.equals("spellCancel") || name.equals("sc"))
    {
    	SpellCancel = value;
    }else if(name.equals("sc0") || name.equals("sc1"))
    {
    	SpellCancel0 = value;
    }else if(name.equals("hitPlus"))
    {
    	HitPlus = value;
    }else if(name.equals("addDmgPlus"))
    {
    	AddDmgPlus = value;
    }else if(name.equals("acPlus"))
    {
    	AcPlus = value;
    }else if(name.equals("scPlus"))
    {
    	ScPlus = value;
    }else if(name.equals("srPlus"))
    {
    	SrPlus = value;
    }else if(name.equals("brPlus"))
    {
    	BrPlus = value;
    }else if(name.equals("healPlus"))
    {
    	HealPlus = value;
    }else if(name.equals("poison"))
    {
    	Poison = value;
    }else if(name.equals("breathBarrier"))
    {
    	BreathBarrier = value;
    }else if(name.equals("atCountPlus"))
    {
    	AtCountPlus = value;
    }else if(name.equals("acTurn"))
    {
    	AcTurn = value;
    }else if(name.equals("hitTurn"))
    {
    	HitTurn = value;
    }else if(name.equals("scTurn"))
    {
    	ScTurn = value;
    }else if(name.equals("srTurn"))
    {
    	SrTurn = value;
    }else if(name.equals("brTurn"))
    {
    	BrTurn = value;
    }else if(name.equals("healTurn"))
    {
    	HealTurn = value;
    }else if(name.equals("brBaTurn"))
    {
    	BrBaTurn = value;
    }else if(name.equals("addDmgTurn"))
    {
    	AddDmgTurn = value;
    }else if(name.equals("tmpHp"))
    {
    	TmpHp = value;
    }else if(name.equals("tmpHpTurn"))
    {
    	TmpHpTurn = value;
    }else if(name.equals("atCountTurn"))
    {
    	AtCountTurn = value;
    }else if(name.equals("poisonPlus"))
    {
    	PoisonPlus = value;
    }else if(name.equals("hate"))
    {
    	Hate = value;
    }else if(name.equals("hateTurn"))
    {
    	HateTurn = value;
    }
}

/**
 * Indices are not checked, so a num outside an array's length throws, and the list entries must
 * already exist because ArrayList.set does not append.
 */
public void setValue(String name, int num, int value)
{
    if(name.equals("ability"))
    {
    	Ability[num] = value;
    }else if(name.equals("ability0") || name.equals("ability1"))
    {
    	Ability0[num] = value;
    }else if(name.equals("action"))
    {
    	Action[num] = value;
    }else if(name.equals("abiPlus"))
    {
    	AbiPlus[num] = value;
    }else if(name.equals("resistPlus"))
    {
    	// Only the low eight bits are kept; the values check acts on are 1, 0 and -1.
    	ResistPlus[num] = (byte)value;
    }else if(name.equals("resistTurn"))
    {
    	ResistTurn[num] = value;
    }else if(name.equals("attackAddTurn"))
    {
    	AttackAddTurn[num] = value;
    }else if(name.equals("cdAttribute"))
    {
    	CD_Attribute.set(num, value);
    }else if(name.equals("cdTurn"))
    {
    	CD_Turn.set(num, value);
    }else if(name.equals("abiTurn"))
    {
    	AbiTurn[num] = value;
    }
}

public void setValue(String name, int x, int y, int value)
{
    if(name.equals("mp"))
    {
    	Mp[x][y] = value;
    }else if(name.equals("mpMax"))
    {
    	MpMax[x][y] = value;
    }
}

public void setValueBoolean(String name, int num, boolean value)
{
    if(name.equals("getHeal"))
    {
    	GetHeal[num] = value;
    }else if(name.equals("attackAddPlus"))
    {
    	AttackAddPlus[num] = value;
    }
}

public void setValueStr(String name, int num, String value)
{
    if(name.equals("name"))
    {
    	Name[num] = value;
    }else if(name.equals("names"))
    {
    	Names[num] = value;
    }else if(name.equals("cdValue"))
    {
    	CD_Value.set(num, value);
    }else if(name.equals("cdResist"))
    {
    	CD_Resist.set(num, value);
    }
}

public void addValue(String name, int value)
{
    if(name.equals("cdAttribute"))
    {
    	CD_Attribute.add(Integer.valueOf(value));
    }else if(name.equals("cdTurn"))
    {
    	CD_Turn.add(Integer.valueOf(value));
    }
}

public void addValueStr(String name, String value)
{
    if(name.equals("cdValue"))
    {
    	CD_Value.add(value);
    }else if(name.equals("cdResist"))
    {
    	CD_Resist.add(value);
    }
}

/**
 * Returns the group index that holds this monster, or -1 when the battle is not in progress or the
 * monster is in no group. Regular monsters are searched in 4 groups of 9 slots in the "monster"
 * table; numbers of 50 and above are searched in 2 groups of 9 slots in the "summon" table.
 */
public int getGroupNum()
{
    int csr = -1;
    //戦闘中のみ判定する
    if(Gm.BATTLE.getValueBoolean("battleMode"))
    {
        //通常モンスターだった場合
        if(MONSTER_NUM < 50)
        {
            //戦闘モンスターの中から判定
            COM1:
            for(int i = 0; i < 4 && csr <= -1; ++i)
            {
	            for(int j = 0; j < 9; ++j)
	            {
                    if(Gm.BATTLE.getValue("monster", i, j) == MONSTER_NUM)
                    {
                        csr = i;
                        break COM1;
                    }
	            }
            }
        }else
        {
            //そうでない場合はサモンの中から判定
            int num = MONSTER_NUM - 50;
            COM1:
            for(int i = 0; i < 2 && csr <= -1; ++i)
            {
                for(int j = 0; j < 9; ++j)
                {
                    if(Gm.BATTLE.getValue("summon", i, j) == num)
                    {
                        csr = i;
                        break COM1;
                    }
                }
            }
        }
    }
    return csr;
}

/**
 * Returns this monster's slot within its group. It gives 0 outside battle, when no group holds it,
 * and also when it really is in slot 0, so the result cannot tell those cases apart.
 */
public int getGroupMember()
{
    int csr = 0;
    //戦闘中のみ判定する
    if(Gm.BATTLE.getValueBoolean("battleMode"))
    {
        int num = getGroupNum();
        if(num < 0) return 0;
        //通常モンスターだった場合
        if(MONSTER_NUM < 50)
        {
            //戦闘モンスターの中から判定
            for(int j = 0; j < 9; ++j)
            {
                if(Gm.BATTLE.getValue("monster", num, j) == MONSTER_NUM)
                {
                    csr = j;
                    break;
                }
            }
        }else
        {
            //そうでない場合はサモンの中から判定
            int val = MONSTER_NUM - 50;
            for(int j = 0; j < 9; ++j)
            {
                if(Gm.BATTLE.getValue("summon", num, j) == val)
                {
                    csr = j;
                    break;
                }
            }
        }
    }
    return csr;
}

/**
 * Counts occupied slots in this monster's group, this monster included when it qualifies. With
 * action false, a slot counts when its HP is above 0; with action true, it counts when
 * possibleToAction holds. Example: a group with three entries, one asleep, gives 3 for false and 2
 * for true.
 */
public int getGroupMemberNum(boolean action)
{
    int csr = 0;
    //戦闘中にモンスターを判定する
    if(Gm.BATTLE.getValueBoolean("battleMode"))
    {
        int num = getGroupNum();
        if(num < 0) return csr;
        //通常モンスターだった場合
        if(MONSTER_NUM < 50)
        {
            for(int j = 0; j < 9; ++j)
            {
                // -1 marks an empty slot; any other value indexes Gm.MONSTER, or Gm.SUMMON in the
                // summon branch.
                int val = Gm.BATTLE.getValue("monster", num, j);
                if(val > -1)
                {
                    if(!action)
                    {
                        if(Gm.MONSTER[val].getValue("hp") > 0)
                        {
                            ++csr;
                        }
                    }else
                    {
                        if(Gm.MONSTER[val].possibleToAction())
                        {
                            ++csr;
                        }
                    }
                }
            }
        }else
        {
            //そうでない場合はサモンの中から判定
            int val2 = 0;
            for(int j = 0; j < 9; ++j)
            {
                val2 = Gm.BATTLE.getValue("summon", num, j);
                if(val2 > -1)
                {
                    if(!action)
                    {
                        if(Gm.SUMMON[val2].getValue("hp") > 0)
                        {
                            ++csr;
                        }
                    }else
                    {
                        if(Gm.SUMMON[val2].possibleToAction())
                        {
                            ++csr;
                        }
                    }
                }
            }
        }
    }
    return csr;
}

public int getValue(String name)
{
    // Unknown names return 0, the same as a real field that holds 0.
    if(name.equals("hp"))
    {
    	return Hp;
    }else if(name.equals("hpMax0"))
    {
    	return HpMax0;
    }else if(name.equals("hpMax"))
    {
    	return HpMax;
    }else if(name.equals("level"))
    {
    	return Level;
    }else if(name.equals("state"))
    {
    	return State;
    }else if(name.equals("ac"))
    {
    	// "ac" gives a computed value: during a battle turn it adds NON_MOVE_AC when the monster
    	// cannot act or the battle is an ambush, adds PARRY_AC when it can act and its first
    	// action is 2, and clamps the total to -99..999. Both additions apply together in an
    	// ambush with a parry. Example: Ac 5 in an ambush, with NON_MOVE_AC evaluating to -3,
    	// gives 2. Outside battle turns the stored Ac is returned unclamped.
    	int val = Ac;
    	if(Gm.BATTLE.getValueBoolean("battleTurn"))
    	{
    		if(!possibleToAction() || Gm.BATTLE.getValueBoolean("ambush"))
    		{
    			String non = Gm.NON_MOVE_AC;
    			non = Gm.replaceStr(non, "my\\.", "monster.");
    			// The formula's monster.ac is replaced by the stored Ac, not the adjusted value,
    			// so the additions do not compound.
    			non = Gm.replaceStr(non, "monster\\.ac", String.valueOf(Ac));
    			val += Gm.monsterCalculation(non, MONSTER_NUM);
    		}
    		
    		if(possibleToAction())
    		{
    			if(Action[0] == 2)
    			{
                    String par = Gm.PARRY_AC;
                    par = Gm.replaceStr(par, "my\\.", "monster.");
                    par = Gm.replaceStr(par, "monster\\.ac", String.valueOf(Ac));
                    val += Gm.monsterCalculation(par, MONSTER_NUM);
    			}
    		}
			if(val < -99) val = -99;
			else if(val > 999) val = 999;
    	}
    	return val;
    }else if(name.equals("ac0") || name.equals("ac1"))
    {
    	return Ac0;
    }else if(name.equals("hit"))
    {
    	return Hit;
    }else if(name.equals("hit0") || name.equals("hit1"))
    {
    	return Hit0;
    }else if(name.equals("at"))
    {
    	return At;
    }else if(name.equals("at0"))
    {
    	return At0;
    }else if(name.equals("asleep"))
    {
    	return Asleep;
    }else if(name.equals("silence"))
    {
    	return Silence;
    }else if(name.equals("noBreath"))
    {
    	return NoBreath;
    }else if(name.equals("spellCancel") || name.equals("sc"))
    {
    	return SpellCancel;
    }else if(name.equals("sc0") || name.equals("sc1"))
    {
    	return SpellCancel0;
    }else if(name.equals("hitPlus"))
    {
    	return HitPlus;
    }else if(name.equals("addDmgPlus"))
    {
    	return AddDmgPlus;
    }else if(name.equals("acPlus"))
    {
    	return AcPlus;
    }else if(name.equals("scPlus"))
    {
    	return ScPlus;
    }else if(name.equals("srPlus"))
    {
    	return SrPlus;
    }else if(name.equals("brPlus"))
    {
    	return BrPlus;
    }else if(name.equals("healPlus"))
    {
    	return HealPlus;
    }else if(name.equals("poison"))
    {
    	return Poison;
    }else if(name.equals("setMonster"))
    {
    	return SetMonster;
    }else if(name.equals("breathBarrier"))
    {
    	return BreathBarrier;
    }else if(name.equals("atCountPlus"))
    {
    	return AtCountPlus;
    }else if(name.equals("acTurn"))
    {
    	return AcTurn;
    }else if(name.equals("hitTurn"))
    {
    	return HitTurn;
    }else if(name.equals("scTurn"))
    {
    	return ScTurn;
    }else if(name.equals("srTurn"))
    {
    	return SrTurn;
    }else if(name.equals("brTurn"))
    {
    	return BrTurn;
    }else if(name.equals("healTurn"))
    {
    	return HealTurn;
    }else if(name.equals("brBaTurn"))
    {
    	return BrBaTurn;
    }else if(name.equals("addDmgTurn"))
    {
    	return AddDmgTurn;
    }else if(name.equals("tmpHp"))
    {
    	return TmpHp;
    }else if(name.equals("tmpHpTurn"))
    {
    	return TmpHpTurn;
    }else if(name.equals("atCountTurn"))
    {
    	return AtCountTurn;
    }else if(name.equals("atPoison"))
    {
    	return AtPoison;
    }else if(name.equals("poisonPlus"))
    {
    	return PoisonPlus;
    }else if(name.equals("hate"))
    {
    	return Hate;
    }else if(name.equals("hateTurn"))
    {
    	return HateTurn;
    }
    return 0;
}

public int getValue(String name, int num)
{
    if(name.equals("ability"))
    {
    	return Ability[num];
    }else if(name.equals("ability0") || name.equals("ability1"))
    {
    	return Ability0[num];
    }else if(name.equals("action"))
    {
    	return Action[num];
    }else if(name.equals("abiPlus"))
    {
    	return AbiPlus[num];
    }else if(name.equals("resistPlus"))
    {
    	// The stored byte widens back to int, so -2 reads back as -2.
    	return ResistPlus[num];
    }else if(name.equals("resistTurn"))
    {
    	return ResistTurn[num];
    }else if(name.equals("attackAddTurn"))
    {
    	return AttackAddTurn[num];
    }else if(name.equals("cdAttribute"))
    {
    	return CD_Attribute.get(num).intValue();
    }else if(name.equals("cdTurn"))
    {
    	return CD_Turn.get(num).intValue();
    }else if(name.equals("abiTurn"))
    {
    	return AbiTurn[num];
    }
    return 0;
}

public int getValue(String name, int x, int y)
{
    if(name.equals("mp"))
    {
    	return Mp[x][y];
    }else if(name.equals("mpMax"))
    {
    	return MpMax[x][y];
    }
    return 0;
}

public long getValueLong(String name)
{
    if(name.equals("exp"))
    {
    	return Exp;
    }
    return 0;
}

public boolean getValueBoolean(String name, int num)
{
	// A negative index returns false rather than throwing; an index past an array's end still
	// throws.
	if(num < 0) return false;
    if(name.equals("getHeal"))
    {
    	return GetHeal[num];
    }else if(name.equals("resist"))
    {
    	return Resist[num];
    }else if(name.equals("resist0") || name.equals("resist1"))
    {
    	return Resist0[num];
    }else if(name.equals("weakPoint"))
    {
    	return WeakPoint[num];
    }else if(name.equals("weakPoint0") || name.equals("weakPoint1"))
    {
    	return WeakPoint0[num];
    }else if(name.equals("attackAdd"))
    {
    	return AttackAdd[num];
    }else if(name.equals("attackAddPlus"))
    {
    	return AttackAddPlus[num];
    }
    return false;
}

public String getValueStr(String name, int num)
{
    if(name.equals("name"))
    {
    	return Name[num];
    }else if(name.equals("names"))
    {
    	return Names[num];
    }else if(name.equals("cdValue"))
    {
    	return CD_Value.get(num);
    }else if(name.equals("cdResist"))
    {
    	return CD_Resist.get(num);
    }
    return "";
}

public void removeValue(String name, int num)
{
    if(name.equals("cdAttribute"))
    {
    	CD_Attribute.remove(num);
    }else if(name.equals("cdTurn"))
    {
    	CD_Turn.remove(num);
    }else if(name.equals("cdValue"))
    {
    	CD_Value.remove(num);
    }else if(name.equals("cdResist"))
    {
    	CD_Resist.remove(num);
    }
}

public void clearValue(String name)
{
    if(name.equals("cdAttribute"))
    {
    	CD_Attribute.clear();
    }else if(name.equals("cdTurn"))
    {
    	CD_Turn.clear();
    }else if(name.equals("cdValue"))
    {
    	CD_Value.clear();
    }else if(name.equals("cdResist"))
    {
    	CD_Resist.clear();
    }
}

public int getLength(String name)
{
    if(name.equals("cdAttribute"))
    {
    	return CD_Attribute.size();
    }else if(name.equals("cdTurn"))
    {
    	return CD_Turn.size();
    }else if(name.equals("cdValue"))
    {
    	return CD_Value.size();
    }else if(name.equals("cdResist"))
    {
    	return CD_Resist.size();
    }else if(name.equals("attackAdd"))
    {
    	// The only non-list name; it returns the fixed length of the effective added-attack array,
    	// which is 5.
    	return AttackAdd.length;
    }
    return 0;
}

//=========================================================================================
// モンスターの処置 設定を読込及び補正値を渡して判定
//=========================================================================================
public void check()
{
	// Both names are empty only after clear and before create, when SetMonster is -1 and the data
	// lookups below would fail.
	if(Name[0].equals("") && Name[1].equals("")) return;
	//命中補正
    String hit = Gm.HIT_MODIFY;
    hit = Gm.replaceStr(hit, "my\\.", "monster.");
    // monster.hit is replaced by 0 so the hit formulas cannot feed back on the value they compute.
    // Both the general and the monster-only modifiers are summed, clamped to -999..999, and then
    // HitPlus is added and clamped again.
    hit = Gm.replaceStr(hit, "monster\\.hit", "0");
    Hit0 = Gm.monsterCalculation(hit, MONSTER_NUM);
    //モンスター用の命中補正
    hit = Gm.MONSTER_HIT_MODIFY;
    hit = Gm.replaceStr(hit, "monster\\.hit", "0");
    Hit0 += Gm.monsterCalculation(hit, MONSTER_NUM);
    if(Hit0 < -999) Hit0 = -999;
    else if(Hit0 > 999) Hit0 = 999;
    //プラス補正
    Hit = Hit0 + HitPlus;
    if(Hit < -999) Hit = -999;
    else if(Hit > 999) Hit = 999;
    //攻撃回数
    MonsterDataModel[] MONSTER_DATA = Gm.MONSTER_DATA;
    String at = MONSTER_DATA[SetMonster].AT;
    // monster.at0 must be replaced before monster.at; in the reverse order, "monster.at0" would
    // first become "00".
    at = Gm.replaceStr(at, "monster\\.at0", "0");
    at = Gm.replaceStr(at, "monster\\.at", "0");
    At0 = Gm.monsterCalculation(at, MONSTER_NUM);
    // Both the base and the boosted attack counts are held between 1 and 99, so even a large
    // negative AtCountPlus leaves one attack.
    if(At0 < 1) At0 = 1;
    else if(At0 > 99) At0 = 99;
    At = At0 + AtCountPlus;
    if(At < 1) At = 1;
    else if(At > 99) At = 99;
    //耐性弱点属性の処理
    int len = Resist.length;
    for(int i = 0; i < len; ++i)
    {
        //基本値で初期化する
        Resist[i] = Resist0[i];
        WeakPoint[i] = WeakPoint0[i];
    }
    int len2 = ResistPlus.length;
    for(int i = 0; i < len2; ++i)
    {
        //補正の番号を属性の番号に対応させる(5は対応なし)
        int val;
        // Maps override index to attribute index: 0 to 9, 1 to 0, 2 to 10, 3 to 11, 4 to 12, and 6
        // to 13 onto 1 to 8; index 5 has no attribute and is skipped. Example: ResistPlus[0] of -1
        // clears Resist[9] and sets WeakPoint[9].
        if(i == 0)
        {
            val = 9;
        }else if(i == 1)
        {
            val = 0;
        }else if(i == 2)
        {
            val = 10;
        }else if(i == 3)
        {
            val = 11;
        }else if(i == 4)
        {
            val = 12;
        }else if(i == 6)
        {
            val = 1;
        }else if(i == 7)
        {
            val = 2;
        }else if(i == 8)
        {
            val = 3;
        }else if(i == 9)
        {
            val = 4;
        }else if(i == 10)
        {
            val = 5;
        }else if(i == 11)
        {
            val = 6;
        }else if(i == 12)
        {
            val = 7;
        }else if(i == 13)
        {
            val = 8;
        }else
        {
            continue;
        }
        int ploVal = getValue("resistPlus", i);
        
        // Each override replaces both flags, so an attribute cannot end up marked as both a
        // resistance and a weakness through an override.
        if(ploVal == 1)
        {
            Resist[val] = true;
            WeakPoint[val] = false;
        }else if(ploVal == 0)
        {
            Resist[val] = false;
            WeakPoint[val] = false;
        }else if(ploVal == -1)
        {
            Resist[val] = false;
            WeakPoint[val] = true;
        }
    }
    //属性付与の攻撃
    int atadd_len = AttackAdd.length;
    for(int i = 0; i < atadd_len; ++i)
    {
        // ATTACK_ADD is searched for the decimal digit of each index, unlike the hexadecimal match
        // used for resistances in create.
        if(MONSTER_DATA[SetMonster].ATTACK_ADD.indexOf(String.valueOf(i)) > -1)
        {
            AttackAdd[i] = true;
        }else
        {
            AttackAdd[i] = false;
        }
    }
    //毒攻撃の威力(最後の追加属性が毒の補正)
    AtPoison = MONSTER_DATA[SetMonster].POISON;
    // The first five bonus flags force the matching added attack on; the last one, index 5,
    // instead adds PoisonPlus to the poison power. Example: POISON 10 with PoisonPlus 5 and the
    // last flag set gives 15.
    int atadd_len2 = AttackAddPlus.length;
    for(int i = 0; i < atadd_len2; ++i)
    {
        if(AttackAddPlus[i] == true)
        {
            if(i == atadd_len2 - 1)
            {
                AtPoison += PoisonPlus;
            }else
            {
                AttackAdd[i] = true;
            }
        }
    }
    // Poison power is held between 0 and 99999, so a negative PoisonPlus can switch poison off but
    // never make the power negative.
    if(AtPoison > 99999)
    {
        AtPoison = 99999;
    }else if(AtPoison < 0)
    {
    	AtPoison = 0;
    }
}
}
