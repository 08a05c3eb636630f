/*
 * Holds one character slot of the save. Each saved value lives both in this object and in the
 * Gm.Sd arrays at index PC_NUM, and the setters write both, so the save stays in step without a
 * full copy. Battle-only values live only in the object and are cleared by reset. check() rebuilds
 * the derived figures (abilities, AC, hit, attack count, HP maximum, resistances, damage) from
 * base values, equipped items, spell and battle bonuses and the party. It must run after anything
 * it reads changes; some mutators call it, others leave that to the caller.
 */
package classFile;

import java.util.ArrayList;
import java.util.Arrays;

// キャラクター1人分。値はGm.Sdの[PC_NUM]に写す(戦闘中だけの値はオブジェクトだけに持つ)
// 状態(state) 0:正常 1:恐怖 2:麻痺 3:石化 4:死亡 5:灰 6:消失
// 装備(equip) 0:なし 1:装備 2:呪われて装備 3:サブウェポン
// 耐性(resist) 0-8:沈黙,睡眠,毒,麻痺,石化,ドレイン,気絶,クリティカル,即死 9:なし a-e:炎,冷気,電撃,聖,無
public class PcModel {
	private GameMode Gm;
	/**
	 * Index of this character in every per-character array of Gm.Sd; fixed for the object's life,
	 * so every mirrored write lands in the same slot.
	 */
	public final int PC_NUM;

	/**
	 * Indexed by State 0-6 in the order listed above.
	 */
	private static final String[] STATE_STR = {"OK", "AFRAID", "PARALYZED", "STONED", "DEAD", "ASHED", "LOST"};
	// 持てるアイテムの数
	private static final int ITEM_MAX = 8;
	/**
	 * Size of Resist0 and Resist: nine ailment slots, an unused slot 9, then five elements a-e,
	 * matching the hex digits read by hexSet. ResistPlus has 14 entries because check skips index
	 * 9.
	 */
	private static final int RESIST_MAX = 15;
	// 作成時の年齢・所持金・HP、レベルアップ毎のHPの上昇(1Dn)
	private static final int FIRST_AGE = 18, FIRST_GOLD = 100, FIRST_HP = 8, HP_UP_DICE = 8;

	// セーブデータに写す値
	private String Name, Title;
	/**
	 * Party is -1 when the character belongs to no party; party() returns null for that.
	 */
	private byte Sex, Race, Alignment, PcClass, State, Party;
	private int Age, Days, HpMax0, Hp, Level, Rip, Poison, SealSpellInt;
	private boolean SealSpell;
	private int Protect, AcPlus, HitRate, HitPlus, AddDmgRate, AddDmgPlus, HealRate, HealPlus;
	private int SpellCancelRate, SpellCancelPlus, SpellResist, SResistPlus, BreathResist, BResistPlus;
	private int TmpHp, TmpHpRate, AtCountPlus, AtCountRate, PoisonPlus;
	/**
	 * Ability arrays hold 36 entries. Item, Equip and ItemDecided hold 99, but only the first
	 * ITEM_MAX are used, packed from index 0 with -1 in the first empty item slot.
	 */
	private int[] Ability0, AbiRate, AbiPlus, ResistRate, AttackAddRate, Item;
	private byte[] ResistPlus, Equip, ItemDecided;
	private boolean[] AttackAddPlus;
	/**
	 * Indexed [spell kind][spell level]; setValue clamps each stored value to 0-99.
	 */
	private byte[][] Mp, MpMax;
	/**
	 * Indexed [kind][level][spell number 0-5]; true when that spell is learned.
	 */
	private boolean[][][] Spell;
	private long Exp, Gold, Marks;

	// セーブしない値(戦闘中の値など)
	private boolean Hide;
	/**
	 * Asleep above 0 shows as ASLEEP and below 0 as FAINTED in getState; only exactly 0 lets
	 * possibleToAction succeed.
	 */
	private int Asleep, Silence, NoBreath, Hate, HateTurn, BreathBarrier, BrBaTurn;
	private int BtAcPlus, BtHPlus, BtScPlus, BtSrPlus, BtBrPlus, BtHealPlus, BtAddDmgPlus, BtTmpHp, BtAtCountPlus, BtPoisonPlus;
	private int AcTurn, HitTurn, ScTurn, SrTurn, BrTurn, HealTurn, AddDmgTurn, TmpHpTurn, AtCountTurn;
	/**
	 * Action has three entries, each -1 after actionReset.
	 */
	private int[] Action, BtAbiPlus, AbiTurn, BtResistPlus, ResistTurn, AttackAddTurn;
	private boolean[] BtAttackAddPlus;
	/**
	 * Four parallel lists with one entry per lasting damage. Callers keep their indexes aligned
	 * through addValue and removeValue, and reset clears all four together.
	 */
	private ArrayList<Integer> CdAttribute, CdTurn;
	private ArrayList<String> CdValue, CdResist;
	/**
	 * Cache for nextExp; -1 means stale and forces a new computation. Setting level, class or race
	 * through setValue puts it back to -1.
	 */
	private long NextUpExp;

	// check()で求める値(0:装備込み 無印:呪文効果込み)
	private int HpMax, Ac0, Ac, Hit0, Hit, At, Sc0, SpellCancel, Healing, DmgPlus, AtPoison;
	private int[] Ability1, Ability;
	private boolean[] Resist0, Resist, AttackAdd, Attack, Defense;
	private String Dmg, DmgSub;
	private boolean SubweaponHalf;
	/**
	 * Two bytes copied from the equipped TYPE 0 item's RANGE; {4, 0} when no such item is
	 * equipped.
	 */
	private byte[] Range;

	/** Builds PC slot pcNum from the values in Gm.Sd (a fresh SaveData gives an empty slot). */
	PcModel (GameMode Gm, int pcNum) {
		// The arrays are allocated before loading because copySd copies element by element into
		// them and clear fills them.
		this.Gm = Gm;
		this.PC_NUM = pcNum;

		this.Ability0 = new int[36];
		this.AbiRate = new int[36];
		this.AbiPlus = new int[36];
		this.ResistPlus = new byte[14];
		this.ResistRate = new int[14];
		this.AttackAddPlus = new boolean[6];
		this.AttackAddRate = new int[6];
		this.Item = new int[99];
		this.Equip = new byte[99];
		this.ItemDecided = new byte[99];
		this.Mp = new byte[4][10];
		this.MpMax = new byte[4][10];
		this.Spell = new boolean[4][10][6];

		this.Action = new int[3];
		this.BtAbiPlus = new int[36];
		this.AbiTurn = new int[36];
		this.BtResistPlus = new int[14];
		this.ResistTurn = new int[14];
		this.BtAttackAddPlus = new boolean[6];
		this.AttackAddTurn = new int[6];
		this.CdAttribute = new ArrayList<Integer>();
		this.CdTurn = new ArrayList<Integer>();
		this.CdValue = new ArrayList<String>();
		this.CdResist = new ArrayList<String>();

		this.Ability1 = new int[36];
		this.Ability = new int[36];
		this.Resist0 = new boolean[RESIST_MAX];
		this.Resist = new boolean[RESIST_MAX];
		this.AttackAdd = new boolean[5];
		this.Attack = new boolean[15];
		this.Defense = new boolean[15];

		// A null or empty name in the save marks an unused slot, which is cleared instead of
		// loaded.
		String SdName = this.Gm.Sd.Name[pcNum];
		if (SdName == null || SdName.equals("")) {
			this.clear();
		} else {
			this.copySd(false);
		}
		// copySd does not touch NextUpExp, so it is made stale here. reset then clears the battle
		// values and check derives the shown stats. check copes with Gm.PARTY still being null, in
		// which case party bonuses count as zero.
		this.NextUpExp = -1;
		this.reset();
		this.check();
	}

	// 空きスロットにする
	private void clear () {
		// Returns base values to an empty slot, with Party -1 and every item slot -1. The save
		// arrays are written only at the end, by spellEffectClear, whose copySd(true) pushes every
		// saved field, these cleared ones included, into Gm.Sd.
		this.Name = "";
		this.Title = "";
		this.Sex = 0;
		this.Race = 0;
		this.Alignment = 0;
		this.PcClass = 0;
		this.State = 0;
		this.Party = -1;
		this.Age = 0;
		this.Days = 0;
		this.HpMax0 = 0;
		this.Hp = 0;
		this.Level = 0;
		this.Rip = 0;
		this.Poison = 0;
		this.Exp = 0;
		this.Gold = 0;
		this.Marks = 0;
		Arrays.fill(this.Ability0, 0);
		Arrays.fill(this.Item, -1);
		Arrays.fill(this.Equip, (byte)0);
		Arrays.fill(this.ItemDecided, (byte)0);
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 10; j++) {
				this.Mp[i][j] = 0;
				this.MpMax[i][j] = 0;
				Arrays.fill(this.Spell[i][j], false);
			}
		}
		this.Asleep = 0;
		this.Silence = 0;
		this.NoBreath = 0;
		// Passing true skips check(), since both callers of clear run check themselves after
		// setting the rest.
		this.spellEffectClear(true);
	}

	// toSd: trueでオブジェクトからSdへ、falseでSdからオブジェクトへ写す
	private void copySd (boolean toSd) {
		SaveData Sd = this.Gm.Sd;
		int n = this.PC_NUM;
		if (toSd) {
			Sd.Name[n] = this.Name;
			Sd.Title[n] = this.Title;
			Sd.Sex[n] = this.Sex;
			Sd.Race[n] = this.Race;
			Sd.Alignment[n] = this.Alignment;
			Sd.PcClass[n] = this.PcClass;
			Sd.State[n] = this.State;
			Sd.PartyNum[n] = this.Party;
			Sd.Age[n] = this.Age;
			Sd.Days[n] = this.Days;
			Sd.HpMax[n] = this.HpMax0;
			Sd.Hp[n] = this.Hp;
			Sd.Level[n] = this.Level;
			Sd.Rip[n] = this.Rip;
			Sd.Poison[n] = this.Poison;
			Sd.SealSpell[n] = this.SealSpell;
			Sd.SealSpellInt[n] = this.SealSpellInt;
			Sd.Protect[n] = this.Protect;
			Sd.AcPlus[n] = this.AcPlus;
			Sd.HitRate[n] = this.HitRate;
			Sd.HitPlus[n] = this.HitPlus;
			Sd.AddDmgRate[n] = this.AddDmgRate;
			Sd.AddDmgPlus[n] = this.AddDmgPlus;
			Sd.HealRate[n] = this.HealRate;
			Sd.HealPlus[n] = this.HealPlus;
			Sd.SpellCancelRate[n] = this.SpellCancelRate;
			Sd.SpellCancelPlus[n] = this.SpellCancelPlus;
			Sd.SpellResist[n] = this.SpellResist;
			Sd.SResistPlus[n] = this.SResistPlus;
			Sd.BreathResist[n] = this.BreathResist;
			Sd.BResistPlus[n] = this.BResistPlus;
			Sd.TmpHp[n] = this.TmpHp;
			Sd.TmpHpRate[n] = this.TmpHpRate;
			Sd.AtCountPlus[n] = this.AtCountPlus;
			Sd.AtCountRate[n] = this.AtCountRate;
			Sd.PoisonPlus[n] = this.PoisonPlus;
			Sd.Exp[n] = this.Exp;
			Sd.Gold[n] = this.Gold;
			Sd.Marks[n] = this.Marks;
		} else {
			this.Name = Sd.Name[n];
			// A null Title in the save is read as an empty string, so nameListStr2 can call equals
			// on it.
			this.Title = Sd.Title[n] == null ? "" : Sd.Title[n];
			this.Sex = Sd.Sex[n];
			this.Race = Sd.Race[n];
			this.Alignment = Sd.Alignment[n];
			this.PcClass = Sd.PcClass[n];
			this.State = Sd.State[n];
			this.Party = Sd.PartyNum[n];
			this.Age = Sd.Age[n];
			this.Days = Sd.Days[n];
			this.HpMax0 = Sd.HpMax[n];
			this.Hp = Sd.Hp[n];
			this.Level = Sd.Level[n];
			this.Rip = Sd.Rip[n];
			this.Poison = Sd.Poison[n];
			this.SealSpell = Sd.SealSpell[n];
			this.SealSpellInt = Sd.SealSpellInt[n];
			this.Protect = Sd.Protect[n];
			this.AcPlus = Sd.AcPlus[n];
			this.HitRate = Sd.HitRate[n];
			this.HitPlus = Sd.HitPlus[n];
			this.AddDmgRate = Sd.AddDmgRate[n];
			this.AddDmgPlus = Sd.AddDmgPlus[n];
			this.HealRate = Sd.HealRate[n];
			this.HealPlus = Sd.HealPlus[n];
			this.SpellCancelRate = Sd.SpellCancelRate[n];
			this.SpellCancelPlus = Sd.SpellCancelPlus[n];
			this.SpellResist = Sd.SpellResist[n];
			this.SResistPlus = Sd.SResistPlus[n];
			this.BreathResist = Sd.BreathResist[n];
			this.BResistPlus = Sd.BResistPlus[n];
			this.TmpHp = Sd.TmpHp[n];
			this.TmpHpRate = Sd.TmpHpRate[n];
			this.AtCountPlus = Sd.AtCountPlus[n];
			this.AtCountRate = Sd.AtCountRate[n];
			this.PoisonPlus = Sd.PoisonPlus[n];
			this.Exp = Sd.Exp[n];
			this.Gold = Sd.Gold[n];
			this.Marks = Sd.Marks[n];
		}
		// The arrays are copied in either direction by copyArray, which takes its length from this
		// object's array, so each Gm.Sd array must be at least as long.
		this.copyArray(toSd, this.Ability0, Sd.Ability[n]);
		this.copyArray(toSd, this.AbiRate, Sd.AbiRate[n]);
		this.copyArray(toSd, this.AbiPlus, Sd.AbiPlus[n]);
		this.copyArray(toSd, this.ResistPlus, Sd.ResistPlus[n]);
		this.copyArray(toSd, this.ResistRate, Sd.ResistRate[n]);
		this.copyArray(toSd, this.AttackAddPlus, Sd.AttackAddPlus[n]);
		this.copyArray(toSd, this.AttackAddRate, Sd.AttackAddRate[n]);
		this.copyArray(toSd, this.Item, Sd.Item[n]);
		this.copyArray(toSd, this.Equip, Sd.Equip[n]);
		this.copyArray(toSd, this.ItemDecided, Sd.ItemDecided[n]);
		for (int i = 0; i < 4; i++) {
			this.copyArray(toSd, this.Mp[i], Sd.Mp[n][i]);
			this.copyArray(toSd, this.MpMax[i], Sd.MpMax[n][i]);
			for (int j = 0; j < 10; j++) {
				this.copyArray(toSd, this.Spell[i][j], Sd.Spell[n][i][j]);
			}
		}
	}

	/**
	 * Takes Object so one method serves int, byte and boolean arrays. System.arraycopy throws
	 * ArrayStoreException if the two arrays hold different primitive types.
	 */
	private void copyArray (boolean toSd, Object Mine, Object SdArray) {
		int Length = java.lang.reflect.Array.getLength(Mine);
		if (toSd) {
			System.arraycopy(Mine, 0, SdArray, 0, Length);
		} else {
			System.arraycopy(SdArray, 0, Mine, 0, Length);
		}
	}

	/** Sets a new level-1 character (name, race, sex, alignment, class, abilities) into this slot, mirrored into Gm.Sd. */
	public void create (String name, int race, int sex, int alignment, int pcClass, int[] ability) {
		// clear first, so anything not set below starts from the empty-slot values.
		this.clear();
		this.Name = name;
		this.Race = (byte)race;
		this.Sex = (byte)sex;
		this.Alignment = (byte)alignment;
		this.PcClass = (byte)pcClass;
		// Copies only as many abilities as both arrays hold; with a shorter input the rest stay at
		// the 0 set by clear.
		for (int i = 0; i < ability.length && i < this.Ability0.length; i++) {
			this.Ability0[i] = ability[i];
		}
		this.Level = 1;
		this.Age = FIRST_AGE;
		this.Gold = FIRST_GOLD;
		this.HpMax0 = FIRST_HP;
		this.Hp = FIRST_HP;
		// Base values reach Gm.Sd before spellLearn, which writes through setValue and setSpell
		// itself.
		this.copySd(true);

		// spellLearn(false) only raises maximum MP. The loop then fills each MP to its maximum, so
		// a new character starts with full spell points.
		this.spellLearn(false);
		for (int i = 0; i < this.Gm.SPELL_KIND; i++) {
			for (int j = 0; j < this.Gm.SPELL_LVMAX; j++) {
				this.setValue("mp", i, j, this.MpMax[i][j]);
			}
		}
		this.NextUpExp = -1;
		this.reset();
		this.check();
	}

	// 装備・呪文効果から能力値を求め直す
	public void check () {
		// Start from base abilities: equipped items add into Ability1, and spell, battle and party
		// bonuses are layered on later into Ability.
		PartyModel Pt = this.party();

		int Length = this.Ability0.length;
		System.arraycopy(this.Ability0, 0, this.Ability1, 0, Length);
		Arrays.fill(this.Resist0, false);
		Arrays.fill(this.AttackAdd, false);
		Arrays.fill(this.Attack, false);
		Arrays.fill(this.Defense, false);
		// Armour class counts down from 10, so each item's AC is subtracted and a better item
		// gives a lower Ac.
		this.Ac0 = 10;
		this.Hit0 = 0;
		this.Sc0 = 0;
		this.Healing = 0;
		this.AtPoison = 0;
		int At0 = 0;
		// Damage string used when no weapon supplies a DMG.
		this.Dmg = "1,2,0";
		this.DmgSub = "";
		this.SubweaponHalf = false;
		this.Range = new byte[]{4, 0};

		// Stops at the first empty slot because deleteItem keeps items packed from index 0.
		for (int i = 0; i < ITEM_MAX; i++) {
			if (this.Item[i] < 0) {
				break;
			}
			ItemModel It = this.Gm.ITEM[this.Item[i]];
			// 装備していない物はITEM_EFFECT_EQUIPの時だけ効く
			if (this.Equip[i] == 0 && !It.ITEM_EFFECT_EQUIP) {
				continue;
			}

			// Equip 2 (cursed) uses the item's CURSE_AC instead of its normal AC.
			if (this.Equip[i] == 2) {
				this.Ac0 -= It.CURSE_AC;
			} else {
				this.Ac0 -= It.AC;
			}
			this.Hit0 += It.HIT;
			this.Sc0 += It.SPELL_CANCEL;
			this.Healing += It.HEALING;
			this.hexSet(this.Resist0, It.RESIST);
			this.hexSet(this.Attack, It.ATTACK_EFFECT);
			this.hexSet(this.Defense, It.DEFENSE_EFFECT);
			// ITEM_ABIは能力値順の補正値を","区切り
			String[] Abi = It.ITEM_ABI.split(",");
			for (int j = 0; j < Abi.length && j < Length; j++) {
				if (!Abi[j].trim().equals("")) {
					this.Ability1[j] += Integer.parseInt(Abi[j].trim());
				}
			}

			// A subweapon (Equip 3) supplies only the secondary damage and the half flag. It adds
			// no attack count, poison or attack effects.
			if (this.Equip[i] == 3) {
				this.DmgSub = It.DMG;
				this.SubweaponHalf = It.SUBWEAPON_HALF;
			} else if (this.Equip[i] > 0) {
				At0 += It.AT;
				this.AtPoison += It.POISON;
				// ATTACK_ADDはビット0-4が睡眠,麻痺,石化,気絶,クリティカル
				for (int j = 0; j < this.AttackAdd.length; j++) {
					// Example: ATTACK_ADD 5 (binary 101) sets entries 0 and 2.
					if ((It.ATTACK_ADD >> j & 1) == 1) {
						this.AttackAdd[j] = true;
					}
				}
				// Only TYPE 0 items change Dmg and Range. An empty DMG keeps the earlier value, so
				// the last such item in slot order wins.
				if (It.TYPE == 0) {
					if (!It.DMG.equals("")) {
						this.Dmg = It.DMG;
					}
					this.Range = It.RANGE;
				}
			}
		}

		for (int i = 0; i < Length; i++) {
			// Each ability is clamped to 0-999. Example: Ability1 15, AbiPlus -3, battle 0 and
			// party 2 give 14.
			int Value = this.Ability1[i] + this.AbiPlus[i] + this.BtAbiPlus[i] + this.partyValue(Pt, "abiPlus", i);
			if (Value < 0) {
				Value = 0;
			} else if (Value > 999) {
				Value = 999;
			}
			this.Ability[i] = Value;
		}

		// The bonuses add straight to the armour-class number, and the total is clamped to
		// -99..999.
		this.Ac = this.Ac0 + this.AcPlus + this.BtAcPlus + this.partyValue(Pt, "acPlus", -1);
		if (this.Ac < -99) {
			this.Ac = -99;
		} else if (this.Ac > 999) {
			this.Ac = 999;
		}
		this.Hit = this.Hit0 + this.HitPlus + this.BtHPlus + this.partyValue(Pt, "hitPlus", -1);
		// The equipment attack count is at least 1 even with no weapon; the total is then clamped
		// to 1-99.
		if (At0 < 1) {
			At0 = 1;
		}
		this.At = At0 + this.AtCountPlus + this.BtAtCountPlus + this.partyValue(Pt, "atCountPlus", -1);
		if (this.At < 1) {
			this.At = 1;
		} else if (this.At > 99) {
			this.At = 99;
		}
		this.SpellCancel = this.Sc0 + this.SpellCancelPlus + this.BtScPlus + this.partyValue(Pt, "spellCancelPlus", -1);
		if (this.SpellCancel < 0) {
			this.SpellCancel = 0;
		}
		// Healing already holds the item sum, so the bonuses are added on top of it.
		this.Healing += this.HealPlus + this.BtHealPlus + this.partyValue(Pt, "healPlus", -1);
		this.DmgPlus = this.AddDmgPlus + this.BtAddDmgPlus + this.partyValue(Pt, "addDmgPlus", -1);

		// With a base maximum above 0, temporary reductions never take HpMax below 1; an empty
		// slot with HpMax0 0 stays at 0.
		this.HpMax = this.HpMax0 + this.TmpHp + this.BtTmpHp + this.partyValue(Pt, "tmpHp", -1);
		if (this.HpMax0 > 0 && this.HpMax < 1) {
			this.HpMax = 1;
		} else if (this.HpMax < 0) {
			this.HpMax = 0;
		}
		// Current HP is trimmed to the new maximum through setValue so the save copy follows; it
		// is never raised here.
		if (this.Hp > this.HpMax) {
			this.setValue("hp", this.HpMax);
		}

		// 耐性の付加(1:耐性 0,-1:耐性なし -2:効果なし)は パーティ、本人、戦闘中の順に上書き
		System.arraycopy(this.Resist0, 0, this.Resist, 0, RESIST_MAX);
		for (int i = 0; i < this.ResistPlus.length; i++) {
			// ResistPlus index 9 and above maps one higher, skipping Resist slot 9; for example,
			// i=9 sets Resist[10].
			int Id = i < 9 ? i : i + 1;
			// A missing party contributes -2, which changes nothing. The last value other than -2
			// wins: party 1, self -2, battle 0 gives false.
			int[] Plus = {Pt == null ? -2 : Pt.getValue("resistPlus", i), this.ResistPlus[i], this.BtResistPlus[i]};
			for (int j = 0; j < Plus.length; j++) {
				if (Plus[j] == 1) {
					this.Resist[Id] = true;
				} else if (Plus[j] == 0 || Plus[j] == -1) {
					this.Resist[Id] = false;
				}
			}
		}

		// 攻撃の付加(最後は毒)
		for (int i = 0; i < this.AttackAddPlus.length; i++) {
			boolean Plus = this.AttackAddPlus[i] || this.BtAttackAddPlus[i] || (Pt != null && Pt.getValueBoolean("attackAddPlus", i));
			if (Plus) {
				// The last entry (index 5) adds the poison bonuses to AtPoison instead of setting
				// a flag, matching number 5 in checkAttackAdd.
				if (i == this.AttackAddPlus.length - 1) {
					this.AtPoison += this.PoisonPlus + this.BtPoisonPlus + this.partyValue(Pt, "poisonPlus", -1);
				} else if (i < this.AttackAdd.length) {
					this.AttackAdd[i] = true;
				}
			}
		}
		if (this.AtPoison < 0) {
			this.AtPoison = 0;
		} else if (this.AtPoison > 99999) {
			this.AtPoison = 99999;
		}

		// MP above a maximum that may have just been lowered is cut down to it.
		for (int i = 0; i < this.Gm.SPELL_KIND; i++) {
			for (int j = 0; j < this.Gm.SPELL_LVMAX; j++) {
				if (this.Mp[i][j] > this.MpMax[i][j]) {
					this.setValue("mp", i, j, this.MpMax[i][j]);
				}
			}
		}
	}

	// 入っているパーティ(なければnull)
	private PartyModel party () {
		// Returns null both for no party (-1) and while Gm.PARTY isn't set, so callers treat the
		// two the same.
		if (this.Party > -1 && this.Gm.PARTY != null) {
			return this.Gm.PARTY[this.Party];
		}
		return null;
	}

	private int partyValue (PartyModel Pt, String Area, int Num) {
		// A null party contributes 0 to every sum. Num below 0 selects the single-value getter,
		// otherwise the indexed one.
		if (Pt == null) {
			return 0;
		} else if (Num < 0) {
			return Pt.getValue(Area);
		} else {
			return Pt.getValue(Area, Num);
		}
	}

	// 16進の数字の位置をtrueにする
	private void hexSet (boolean[] Flag, String Digits) {
		// Example: "2a" sets Flag[2] and Flag[10]. Characters that aren't hex digits, or digits
		// past the array's end, are ignored.
		for (int i = 0; i < Digits.length(); i++) {
			int Id = Character.digit(Digits.charAt(i), 16);
			if (Id > -1 && Id < Flag.length) {
				Flag[Id] = true;
			}
		}
	}

	public boolean possibleToAction () {
		// Able to act only with HP above 0, Asleep exactly 0 (neither asleep nor fainted), and
		// State 0 or 1.
		if (this.Hp > 0 && this.Asleep == 0 && this.State < 2) {
			return true;
		} else {
			return false;
		}
	}

	public boolean checkAttackAdd (int AttackNum) {
		// Numbers 0-4 read the AttackAdd flags. 5 means poison, true whenever AtPoison is
		// positive; any other number is false.
		if (AttackNum >= 0 && AttackNum < this.AttackAdd.length) {
			return this.AttackAdd[AttackNum];
		} else if (AttackNum == 5) {
			return this.AtPoison > 0;
		} else {
			return false;
		}
	}

	public void hpPlus (int Value) {
		// Does nothing for State 4 and above, while a stoned character (3) still changes. The new
		// HP is clamped to 0..HpMax. Reaching 0 sets State 4 and clears poison: Hp 5 with Value -8
		// gives 0 and death.
		if (this.State > 3) {
			return;
		}
		int NewHp = this.Hp + Value;
		if (NewHp > this.HpMax) {
			NewHp = this.HpMax;
		} else if (NewHp < 0) {
			NewHp = 0;
		}
		this.setValue("hp", NewHp);
		// HPが0になると死亡
		if (NewHp == 0) {
			this.setValue("state", 4);
			this.setValue("poison", 0);
		}
	}

	// ダメージを受けると眠りが浅くなる
	public void damageAsleep (int Damage) {
		// Only positive Asleep changes, so a faint (negative) is left alone. The damage is put
		// into CURE_ASLEEP_DMG and "my." is rewritten to "pc." before the formula is evaluated for
		// this character. A negative result counts as 0, and Asleep never drops below 0.
		if (this.Asleep > 0) {
			String Cure = this.Gm.replaceStr(this.Gm.CURE_ASLEEP_DMG, "damage", String.valueOf(Damage));
			Cure = this.Gm.replaceStr(Cure, "my\\.", "pc.");
			int Turn = this.Gm.pcCalculation(Cure, this.PC_NUM);
			if (Turn < 0) {
				Turn = 0;
			}
			this.Asleep -= Turn;
			if (this.Asleep < 0) {
				this.Asleep = 0;
			}
		}
	}

	public String getState () {
		// Shows only the first match, in this order: serious State (2-6), faint, sleep, restraint,
		// fear, seal, silence, poison, and finally OK.
		if (this.State > 1) {
			return STATE_STR[this.State];
		} else if (this.Asleep < 0) {
			return "FAINTED";
		} else if (this.Asleep > 0) {
			return "ASLEEP";
		} else if (this.NoBreath > 0) {
			return "RESTRAINED";
		} else if (this.State == 1) {
			return STATE_STR[1];
		} else if (this.SealSpell) {
			return "SEALED";
		} else if (this.Silence != 0) {
			return "SILENCED";
		} else if (this.Poison > 0) {
			return "POISONED";
		} else {
			return STATE_STR[0];
		}
	}

	// 次のレベルに必要な経験値(CLASS_NECESSARY_EXPをレベルLvで計算)
	private long necessaryExp (int Lv) {
		// Level is swapped to Lv for the formula substitution, which reads it, and restored
		// afterwards; the result is truncated to a long. necessaryExp(Lv) is the experience needed
		// to leave level Lv.
		int NowLevel = this.Level;
		this.Level = Lv;
		String Formula = this.Gm.substitutionPcGm(this.Gm.CLASS_NECESSARY_EXP[this.PcClass], "pc", this.PC_NUM);
		this.Level = NowLevel;
		return (long)this.Gm.strCalculation(Formula, true);
	}

	private long nextExp () {
		// Computed lazily for the current level and cached until NextUpExp is set back to -1.
		if (this.NextUpExp < 0) {
			this.NextUpExp = this.necessaryExp(this.Level);
		}
		return this.NextUpExp;
	}

	// 目標のレベルまで上げる
	public void levelUp (int NewLevel) {
		// Each step rolls 1D8. The maximum goes up through setValue, which runs check every step,
		// and current HP rises by the same roll only while State is below 4. If NewLevel isn't
		// above Level, only spellLearn and check run.
		while (this.Level < NewLevel) {
			int HpUp = this.Gm.dice(1, HP_UP_DICE);
			this.setValue("hpMax0", this.HpMax0 + HpUp);
			this.setValue("level", this.Level + 1);
			if (this.State < 4) {
				this.setValue("hp", this.Hp + HpUp);
			}
		}
		this.spellLearn(false);
		this.check();
	}

	// レベルが下がった後の処理
	public void drainCheck (int PrevLevel) {
		// The base HP maximum is scaled by the level ratio with integer division, at least 1: 40
		// going from level 5 to 3 gives 24.
		if (PrevLevel > 0 && this.Level < PrevLevel) {
			int NewHpMax = this.HpMax0 * this.Level / PrevLevel;
			if (NewHpMax < 1) {
				NewHpMax = 1;
			}
			this.setValue("hpMax0", NewHpMax);
			long LevelExp = 0;
			if (this.Level > 1) {
				// Experience is capped at the amount needed to reach the current level (0 at level
				// 1). spellLearn(true) may then lower maximum MP, without forgetting any spells.
				LevelExp = this.necessaryExp(this.Level - 1);
			}
			if (this.Exp > LevelExp) {
				this.setValueLong("exp", LevelExp);
			}
			this.spellLearn(true);
		}
		// Runs even when no drop happened, so callers can use this to refresh the next-level cache
		// and the derived stats.
		this.NextUpExp = -1;
		this.check();
	}

	// 呪文レベルLv(0から)を覚えるキャラクターレベル(覚えなければ-1)
	// CLASS_LEARNED_SPELL[class][kind] = {覚える(>0), 何レベル毎に次の呪文レベル(0なら2), 最初の呪文レベル, 最後の呪文レベル}
	private int spellOpenLevel (int Kind, int Lv) {
		int[][] Learned = this.Gm.CLASS_LEARNED_SPELL[this.PcClass];
		// Example: Learned[Kind] = {1, 2, 1, 7} opens spell level 0 at character level 1 and spell
		// level 3 at 7; spell level 7 returns -1. A step of 0 counts as 2.
		if (Kind >= Learned.length || Learned[Kind][0] <= 0 || Lv < Learned[Kind][2] - 1 || Lv > Learned[Kind][3] - 1) {
			return -1;
		}
		int Step = Learned[Kind][1] > 0 ? Learned[Kind][1] : 2;
		return 1 + (Lv - (Learned[Kind][2] - 1)) * Step;
	}

	// レベルに応じて呪文を覚えMPの最大値を決める(Down: 最大値を下げることもある)
	private void spellLearn (boolean Down) {
		// Maximum MP for an open spell level is the levels past the opening plus one, capped at 9;
		// opening at 3 with Level 5 gives 3. Every spell with a non-empty name in an open spell
		// level is learned.
		for (int i = 0; i < this.Gm.SPELL_KIND; i++) {
			for (int j = 0; j < this.Gm.SPELL_LVMAX; j++) {
				int Open = this.spellOpenLevel(i, j);
				int Max = 0;
				if (Open > 0 && this.Level >= Open) {
					Max = Math.min(9, this.Level - Open + 1);
					for (int k = 0; k < 6; k++) {
						if (!this.Gm.SPELL[i][j][k].equals("")) {
							this.setSpell(i, j, k, true);
						}
					}
				}
				// Without Down the maximum only rises; with Down it is set to Max even when lower.
				// gainedMpMinimum then keeps at least one point per learned spell.
				if (Down || this.MpMax[i][j] < Max) {
					this.setValue("mpMax", i, j, Max);
				}
			}
		}
		this.gainedMpMinimum();
	}

	private int spellCount (int Kind, int Lv) {
		int Count = 0;
		for (int i = 0; i < 6; i++) {
			if (this.Spell[Kind][Lv][i]) {
				Count++;
			}
		}
		return Count;
	}

	// 覚えている呪文の数だけはMPの最大値を持つ
	public void gainedMpMinimum () {
		// Only raises values, so a maximum above the spell count is left alone.
		for (int i = 0; i < this.Gm.SPELL_KIND; i++) {
			for (int j = 0; j < this.Gm.SPELL_LVMAX; j++) {
				int Count = this.spellCount(i, j);
				if (this.MpMax[i][j] < Count) {
					this.setValue("mpMax", i, j, Count);
				}
			}
		}
	}

	// 転職でMPの最大値は覚えている呪文の数まで下がる
	public void changeClassDownMp () {
		// Unlike gainedMpMinimum, this sets the maximum to the spell count even when it was
		// higher, then trims current MP to match.
		for (int i = 0; i < this.Gm.SPELL_KIND; i++) {
			for (int j = 0; j < this.Gm.SPELL_LVMAX; j++) {
				this.setValue("mpMax", i, j, this.spellCount(i, j));
				if (this.Mp[i][j] > this.MpMax[i][j]) {
					this.setValue("mp", i, j, this.MpMax[i][j]);
				}
			}
		}
	}

	public void setSpell (int Kind, int Lv, int Num, boolean Flag) {
		// Writes both the object and Gm.Sd, so a learned spell is saved without a full copySd.
		this.Spell[Kind][Lv][Num] = Flag;
		this.Gm.Sd.Spell[this.PC_NUM][Kind][Lv][Num] = Flag;
	}

	// -1はどれでも
	public boolean spellMaster (int Kind, int Lv, int Num) {
		// Returns true when any learned spell passes every filter; (0, -1, -1) asks whether any
		// spell of kind 0 is known.
		for (int i = 0; i < this.Gm.SPELL_KIND; i++) {
			for (int j = 0; j < this.Gm.SPELL_LVMAX; j++) {
				for (int k = 0; k < 6; k++) {
					if (this.Spell[i][j][k] && (Kind < 0 || Kind == i) && (Lv < 0 || Lv == j) && (Num < 0 || Num == k)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// 覚えている呪文の番号(Situation 0:一覧 1:キャンプ 2:戦闘 3:宝箱、どれも同じ)
	public int[] getLearnedSpell (int Kind, int Lv, int Situation) {
		// Lists learned spell numbers whose name in Gm.SPELL is not empty, in ascending order;
		// Situation plays no part in the filter.
		ArrayList<Integer> List = new ArrayList<Integer>();
		for (int i = 0; i < 6; i++) {
			if (this.Spell[Kind][Lv][i] && !this.Gm.SPELL[Kind][Lv][i].equals("")) {
				List.add(i);
			}
		}
		int[] Result = new int[List.size()];
		for (int i = 0; i < Result.length; i++) {
			Result[i] = List.get(i);
		}
		return Result;
	}

	public boolean getZeroMpSpell (int Kind, int Lv, int[] SpellList) {
		// True when any listed spell costs 0 MP by SPELL_CONSUMPTION_MP; an empty list gives
		// false.
		for (int i = 0; i < SpellList.length; i++) {
			if (this.Gm.SPELL_CONSUMPTION_MP[Kind][Lv][SpellList[i]] == 0) {
				return true;
			}
		}
		return false;
	}

	// 宝箱に使える呪文(MPの残っている系統、なければ-1)
	public int boxSpell () {
		// Returns the first kind, in kind then level order, that has MP left at some level and a
		// learned spell at that same level.
		for (int i = 0; i < this.Gm.SPELL_KIND; i++) {
			for (int j = 0; j < this.Gm.SPELL_LVMAX; j++) {
				if (this.Mp[i][j] > 0 && this.getLearnedSpell(i, j, 3).length > 0) {
					return i;
				}
			}
		}
		return -1;
	}

	// 宝箱に使えるアイテム(USEが"3</>")の数
	public int boxItem () {
		int Result = 0;
		// Counts held items, equipped or not, whose USE starts with that prefix.
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (this.Gm.ITEM[this.Item[i]].USE.startsWith("3</>")) {
				Result++;
			}
		}
		return Result;
	}

	public boolean changeClassCheck (int ClassNum) {
		// Only the first 10 base abilities, without equipment, are passed to Gm.enableChangeClass.
		// A class number outside the returned array gives false.
		int[] Abi = new int[10];
		for (int i = 0; i < Abi.length; i++) {
			Abi[i] = this.Ability0[i];
		}
		boolean[] Enable = this.Gm.enableChangeClass(Abi, this.Sex, this.Alignment, this.Race);
		return ClassNum >= 0 && ClassNum < Enable.length && Enable[ClassNum];
	}

	// 種族に合わない性別を直す
	public void checkSexByRace () {
		// A RACE_SEX_INSIDE value of 0 or more forces that sex. Otherwise RACE_SEX lists the
		// allowed sex digits, and a sex not listed becomes the first digit.
		if (this.Gm.RACE_SEX_INSIDE[this.Race] > -1) {
			this.setValue("sex", this.Gm.RACE_SEX_INSIDE[this.Race]);
		} else if (this.Gm.RACE_SEX[this.Race].indexOf(String.valueOf(this.Sex)) < 0) {
			this.setValue("sex", Character.digit(this.Gm.RACE_SEX[this.Race].charAt(0), 10));
		}
	}

	public void actionReset () {
		Arrays.fill(this.Action, -1);
	}

	// 戦闘中だけの値を戻す
	public void reset () {
		// BtResistPlus is filled with -2 so battle resistance leaves check's result alone. check
		// is not called here, so callers who need updated derived values must run it.
		this.actionReset();
		this.Hide = false;
		this.Hate = -1;
		this.HateTurn = 0;
		this.BreathBarrier = 0;
		this.BrBaTurn = 0;
		this.BtAcPlus = 0;
		this.BtHPlus = 0;
		this.BtScPlus = 0;
		this.BtSrPlus = 0;
		this.BtBrPlus = 0;
		this.BtHealPlus = 0;
		this.BtAddDmgPlus = 0;
		this.BtTmpHp = 0;
		this.BtAtCountPlus = 0;
		this.BtPoisonPlus = 0;
		this.AcTurn = 0;
		this.HitTurn = 0;
		this.ScTurn = 0;
		this.SrTurn = 0;
		this.BrTurn = 0;
		this.HealTurn = 0;
		this.AddDmgTurn = 0;
		this.TmpHpTurn = 0;
		this.AtCountTurn = 0;
		Arrays.fill(this.BtAbiPlus, 0);
		Arrays.fill(this.AbiTurn, 0);
		Arrays.fill(this.BtResistPlus, -2);
		Arrays.fill(this.ResistTurn, 0);
		Arrays.fill(this.BtAttackAddPlus, false);
		Arrays.fill(this.AttackAddTurn, 0);
		this.CdAttribute.clear();
		this.CdTurn.clear();
		this.CdValue.clear();
		this.CdResist.clear();
	}

	// 呪文の効果を全て消す(Skip: check()を省く)
	public void spellEffectClear (boolean Skip) {
		// ResistPlus is filled with -2 (no effect) rather than 0, which check would read as
		// removing a resistance.
		this.Protect = 0;
		this.AcPlus = 0;
		this.HitRate = 0;
		this.HitPlus = 0;
		this.AddDmgRate = 0;
		this.AddDmgPlus = 0;
		this.HealRate = 0;
		this.HealPlus = 0;
		this.SpellCancelRate = 0;
		this.SpellCancelPlus = 0;
		this.SpellResist = 0;
		this.SResistPlus = 0;
		this.BreathResist = 0;
		this.BResistPlus = 0;
		this.TmpHp = 0;
		this.TmpHpRate = 0;
		this.AtCountPlus = 0;
		this.AtCountRate = 0;
		this.PoisonPlus = 0;
		this.SealSpell = false;
		this.SealSpellInt = 0;
		Arrays.fill(this.AbiRate, 0);
		Arrays.fill(this.AbiPlus, 0);
		Arrays.fill(this.ResistPlus, (byte)-2);
		Arrays.fill(this.ResistRate, 0);
		Arrays.fill(this.AttackAddPlus, false);
		Arrays.fill(this.AttackAddRate, 0);
		// copySd(true) writes every saved field to Gm.Sd, not only the ones cleared here.
		this.copySd(true);
		if (!Skip) {
			this.check();
		}
	}

	// ---- アイテム ----

	public int getItemNum () {
		// Counts filled slots from the front, relying on items being packed with -1 after the
		// last.
		int Result = 0;
		while (Result < ITEM_MAX && this.Item[Result] > -1) {
			Result++;
		}
		return Result;
	}

	public int getItemSpaceNum () {
		return ITEM_MAX - this.getItemNum();
	}

	// 空きに入れて番号を返す(空きがなければ-1、Idが-1なら空きを調べるだけ)
	public int putItemReturnNum (int Id, int Decided) {
		// A new item goes into the first empty slot, unequipped, with Decided as its identified
		// flag; ItemDecided 1 is read as identified elsewhere in this class.
		int Num = this.getItemNum();
		if (Num >= ITEM_MAX) {
			return -1;
		}
		if (Id > -1) {
			this.setValue("item", Num, Id);
			this.setValue("equip", Num, 0);
			this.setValue("itemDecided", Num, Decided);
		}
		return Num;
	}

	public boolean putItem (int Id, int Decided) {
		return this.putItemReturnNum(Id, Decided) > -1;
	}

	// 消して後ろを詰める
	public void deleteItem (int Num) {
		// Shifts later slots down by one through setValue so Gm.Sd follows: deleting slot 2 of 5
		// moves slots 3 and 4 to 2 and 3 and clears the last slot. check is not run here.
		for (int i = Num; i < ITEM_MAX - 1; i++) {
			this.setValue("item", i, this.Item[i + 1]);
			this.setValue("equip", i, this.Equip[i + 1]);
			this.setValue("itemDecided", i, this.ItemDecided[i + 1]);
		}
		this.setValue("item", ITEM_MAX - 1, -1);
		this.setValue("equip", ITEM_MAX - 1, 0);
		this.setValue("itemDecided", ITEM_MAX - 1, 0);
	}

	// Kind 0:装備していない物 1:装備している物 2:どちらも
	private boolean itemMatch (int Num, int Id, int Kind) {
		// A different item id never matches, whatever Kind is.
		if (this.Item[Num] != Id) {
			return false;
		} else if (Kind == 0) {
			return this.Equip[Num] == 0;
		} else if (Kind == 1) {
			return this.Equip[Num] > 0;
		} else {
			return true;
		}
	}

	public int haveItem (int Id, int Kind) {
		// Returns the first slot holding Id with the given equip kind, or -1.
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (this.itemMatch(i, Id, Kind)) {
				return i;
			}
		}
		return -1;
	}

	public int haveItemNum (int Id, int Kind) {
		int Result = 0;
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (this.itemMatch(i, Id, Kind)) {
				Result++;
			}
		}
		return Result;
	}

	public boolean deleteItem2 (int Id, int Kind) {
		return this.deleteItem2(Id, Kind, -1) > -1;
	}

	// Numが該当すればNumを、なければ最初に該当する物を消す。消した番号を返す
	public int deleteItem2 (int Id, int Kind, int Num) {
		// Num is used only when it is in range and matches; otherwise the first matching slot is
		// deleted. Returns -1 with nothing deleted when no slot matches.
		int Result = -1;
		if (Num > -1 && Num < ITEM_MAX && this.itemMatch(Num, Id, Kind)) {
			Result = Num;
		} else {
			Result = this.haveItem(Id, Kind);
		}
		if (Result > -1) {
			this.deleteItem(Result);
		}
		return Result;
	}

	// 相手が満杯の時に交換できる物(装備していない物)
	public int tradePossibleItem () {
		// Any slot with Equip 0 qualifies; the first one is returned.
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (this.Equip[i] < 1) {
				return i;
			}
		}
		return -1;
	}

	// 種類の物を装備している番号(7:サブウェポン)、なければ-1
	public int kindEquipedItem (int Kind) {
		// Kind 7 looks for the subweapon (Equip 3) of any type. Other kinds need Equip 1 or 2 and
		// a matching TYPE, so a subweapon never counts as the equipped weapon.
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (Kind == 7) {
				if (this.Equip[i] == 3) {
					return i;
				}
			} else if ((this.Equip[i] == 1 || this.Equip[i] == 2) && this.Gm.ITEM[this.Item[i]].TYPE == Kind) {
				return i;
			}
		}
		return -1;
	}

	// 種類の装備しているアイテムの番号、なければ-1
	public int kindEquipedCheck (int Kind) {
		int Num = this.kindEquipedItem(Kind);
		if (Num < 0) {
			return -1;
		}
		return this.Item[Num];
	}

	public boolean kindCursedCheck (int Kind) {
		int Num = this.kindEquipedItem(Kind);
		return Num > -1 && this.Equip[Num] == 2;
	}

	// 武器(呪われた物も)を装備している番号
	public int weaponCursedCheck () {
		// Returns the slot of the TYPE 0 item equipped with Equip 1 or 2, or -1.
		return this.kindEquipedItem(0);
	}

	// 呪われて装備している最初の番号
	public int cursedCheck () {
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (this.Equip[i] == 2) {
				return i;
			}
		}
		return -1;
	}

	// 未識別の最初の番号
	public int itemDecidedCheck () {
		// Any ItemDecided value other than 1 counts as unidentified.
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (this.ItemDecided[i] != 1) {
				return i;
			}
		}
		return -1;
	}

	// 未識別の番号を","で並べる(Equiped: 装備している物も入れる)
	public String itemDecidedList (boolean Equiped) {
		StringBuffer Result = new StringBuffer();
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			if (this.ItemDecided[i] != 1 && (Equiped || this.Equip[i] == 0)) {
				Result.append(",");
				Result.append(String.valueOf(i));
			}
		}
		// Every entry is written as ",i", so the leading comma is stripped: slots 1 and 4 give
		// "1,4", and no slots give an empty string.
		return this.Gm.replaceStr(Result.toString(), "^,", "");
	}

	// 装備の一覧に出る物の数
	public int haveEquipItem (int Kind) {
		// Counts items of TYPE Kind whose EQUIP_REQ_CLASS contains no "-", equipped or not.
		int Result = 0;
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			ItemModel It = this.Gm.ITEM[this.Item[i]];
			if (It.TYPE == Kind && It.EQUIP_REQ_CLASS.indexOf("-") < 0) {
				Result++;
			}
		}
		return Result;
	}

	// サブウェポンにできる物を持っているか
	public boolean subweaponCheck () {
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			ItemModel It = this.Gm.ITEM[this.Item[i]];
			// Qualifies only for a TYPE 0, WEAPON_TYPE 2 item that is unequipped or already the
			// subweapon, and whose EQUIP_REQ_CLASS has no "-".
			if (It.TYPE == 0 && It.WEAPON_TYPE == 2 && (this.Equip[i] == 0 || this.Equip[i] == 3)
					&& It.EQUIP_REQ_CLASS.indexOf("-") < 0) {
				return true;
			}
		}
		return false;
	}

	// 装備を全て外す
	public void removeEquip () {
		// Unequips every slot, cursed ones included, through setValue so Gm.Sd follows; check is
		// not run.
		for (int i = 0; i < ITEM_MAX; i++) {
			if (this.Equip[i] != 0) {
				this.setValue("equip", i, 0);
			}
		}
	}

	public int itemCommentNum (String Comment, int Kind) {
		int Result = 0;
		// Both texts are converted from full-width to half-width, and line feeds are removed from
		// the item comment, before the substring search. Only items of the given equip kind are
		// counted.
		String Str = this.Gm.zenkakuToHankaku(Comment);
		for (int i = 0; i < ITEM_MAX && this.Item[i] > -1; i++) {
			String ItemComment = this.Gm.zenkakuToHankaku(this.Gm.deleteLineFeedCode(this.Gm.ITEM[this.Item[i]].COMMENT));
			if (this.itemMatch(i, this.Item[i], Kind) && ItemComment.indexOf(Str) > -1) {
				Result++;
			}
		}
		return Result;
	}

	public int raceCommentNum (String Comment) {
		String RaceComment = this.Gm.zenkakuToHankaku(this.Gm.deleteLineFeedCode(this.Gm.RACE_COMMENT[this.Race]));
		// Returns 1 or 0, for use as a count beside itemCommentNum.
		return RaceComment.indexOf(this.Gm.zenkakuToHankaku(Comment)) > -1 ? 1 : 0;
	}

	public int classCommentNum (String Comment) {
		String ClassComment = this.Gm.zenkakuToHankaku(this.Gm.deleteLineFeedCode(this.Gm.CLASS_COMMENT[this.PcClass]));
		return ClassComment.indexOf(this.Gm.zenkakuToHankaku(Comment)) > -1 ? 1 : 0;
	}

	// ---- 画面に出す文字列 ----

	public String getName () {
		return this.Name;
	}

	public void setName (String Name) {
		// Writes the save copy as well, because the slot counts as empty when that name is null or
		// empty.
		this.Name = Name;
		this.Gm.Sd.Name[this.PC_NUM] = Name;
	}

	// 種族-属性-職業 (Hu-G-Fig)
	private String classStr () {
		// Cuts the race abbreviation to 2, the alignment to 1 and the class abbreviation to 3,
		// then fits the result to width 8.
		MainPanel mp = this.Gm.FRAME.MP;
		StringBuffer Str = new StringBuffer(mp.strCut(this.Gm.RACE_ABBR[this.Race], 2));
		Str.append("-");
		Str.append(mp.strCut(this.Gm.ALIGNMENT[this.Alignment], 1));
		Str.append("-");
		Str.append(mp.strCut(this.Gm.PC_CLASS_ABBR[this.PcClass], 3));
		return mp.strLengthFitBack(Str.toString(), 8);
	}

	// アイテム欄 (*:装備 -:呪い +:サブウェポン #:装備できない)
	public String getItemStr (int Num) {
		MainPanel mp = this.Gm.FRAME.MP;
		// An empty slot gives a blank field 25 wide. "#" appears only for an unequipped item whose
		// EQUIP_REQ_CLASS isn't exactly "-" and that equipCheck rejects.
		if (this.Item[Num] < 0) {
			return mp.strLengthFitBack("", 25);
		}
		ItemModel It = this.Gm.ITEM[this.Item[Num]];
		StringBuffer Str = new StringBuffer();
		if (this.Equip[Num] == 1) {
			Str.append("*");
		} else if (this.Equip[Num] == 2) {
			Str.append("-");
		} else if (this.Equip[Num] == 3) {
			Str.append("+");
		} else if (!It.EQUIP_REQ_CLASS.equals("-") && !It.equipCheck(this)) {
			Str.append("#");
		} else {
			Str.append(" ");
		}
		// The unidentified name is shown unless ItemDecided is exactly 1.
		if (this.ItemDecided[Num] == 1) {
			Str.append(It.NAME);
		} else {
			Str.append(It.NAME_UNDECIDED);
		}
		return mp.strLengthFitBack(Str.toString(), 25);
	}

	// 持ち主の名前付き
	public String getItemStr2 (int Num) {
		StringBuffer Str = new StringBuffer(this.getItemStr(Num));
		Str.append(" ");
		Str.append(this.Gm.FRAME.MP.strLengthFitBack(this.Name, 20));
		return Str.toString();
	}

	// 一覧の1行 (WithState: 状態も付ける)
	public String nameListStr (boolean WithState) {
		MainPanel mp = this.Gm.FRAME.MP;
		StringBuffer Str = new StringBuffer(mp.strLengthFitBack(this.Name, 20));
		Str.append(" L");
		Str.append(mp.strLengthFit(String.valueOf(this.Level), 3));
		Str.append(" ");
		Str.append(this.classStr());
		if (WithState) {
			Str.append(" ");
			Str.append(this.getState());
		}
		return Str.toString();
	}

	// ステータス画面の1行目
	public String nameListStr2 () {
		MainPanel mp = this.Gm.FRAME.MP;
		StringBuffer Str = new StringBuffer(mp.strLengthFitBack(this.Name, 20));
		Str.append(" L ");
		Str.append(String.valueOf(this.Level));
		Str.append("  ");
		Str.append(this.Gm.SEX[this.Sex]);
		Str.append(" ");
		Str.append(this.Gm.ALIGNMENT[this.Alignment]);
		if (!this.Title.equals("")) {
			Str.append("  ");
			Str.append(this.Title);
		}
		return Str.toString();
	}

	// パーティ状況の1行。先頭はレベルアップできる時'@'
	public String statusListStr () {
		MainPanel mp = this.Gm.FRAME.MP;
		StringBuffer Str = new StringBuffer();
		// "@" appears when the character is alive (State below 4) and Exp has reached nextExp,
		// which may compute and cache the figure.
		if (this.State < 4 && this.Exp >= this.nextExp()) {
			Str.append("@");
		} else {
			Str.append(" ");
		}
		Str.append(mp.strLengthFitBack(this.Name, 20));
		Str.append("   ");
		Str.append(this.classStr());
		Str.append("  ");
		Str.append(mp.strLengthFit(String.valueOf(this.Ac), 3));
		Str.append(" ");
		Str.append(mp.strLengthFit(String.valueOf(this.Hp), 5));
		Str.append(" / ");
		String StateStr = this.getState();
		// The field after the slash shows HpMax only when the state is OK, and the state text
		// otherwise.
		if (StateStr.equals(STATE_STR[0])) {
			StateStr = String.valueOf(this.HpMax);
		}
		Str.append(mp.strLengthFitBack(StateStr, 10));
		return Str.toString();
	}

	// ---- 値 ----

	public void setValue (String Area, int Value) {
		// Saved fields are written to both the object and Gm.Sd; the fields from asleep on are
		// battle-only and stay in the object. Unknown names print "No setting" and change nothing.
		SaveData Sd = this.Gm.Sd;
		int n = this.PC_NUM;
		if (Area.equals("hp")) {
			this.Hp = Value;
			Sd.Hp[n] = Value;
		} else if (Area.equals("hpMax0") || Area.equals("hpMax")) {
			// Both names set the base maximum, then run check, which recomputes the derived HpMax
			// and may trim current HP.
			this.HpMax0 = Value;
			Sd.HpMax[n] = Value;
			this.check();
		} else if (Area.equals("state")) {
			this.State = (byte)Value;
			Sd.State[n] = (byte)Value;
		} else if (Area.equals("level")) {
			this.Level = Value;
			Sd.Level[n] = Value;
			// Level, class and race all feed the experience formula, so each one makes the cached
			// next-level figure stale.
			this.NextUpExp = -1;
		} else if (Area.equals("pcClass")) {
			this.PcClass = (byte)Value;
			Sd.PcClass[n] = (byte)Value;
			this.NextUpExp = -1;
		} else if (Area.equals("race")) {
			this.Race = (byte)Value;
			Sd.Race[n] = (byte)Value;
			this.NextUpExp = -1;
		} else if (Area.equals("sex")) {
			this.Sex = (byte)Value;
			Sd.Sex[n] = (byte)Value;
		} else if (Area.equals("alignment")) {
			this.Alignment = (byte)Value;
			Sd.Alignment[n] = (byte)Value;
		} else if (Area.equals("party")) {
			this.Party = (byte)Value;
			Sd.PartyNum[n] = (byte)Value;
		} else if (Area.equals("age")) {
			this.Age = Value;
			Sd.Age[n] = Value;
		} else if (Area.equals("days")) {
			this.Days = Value;
			Sd.Days[n] = Value;
		} else if (Area.equals("rip")) {
			this.Rip = Value;
			Sd.Rip[n] = Value;
		} else if (Area.equals("poison")) {
			this.Poison = Value;
			Sd.Poison[n] = Value;
		} else if (Area.equals("sealSpellInt")) {
			this.SealSpellInt = Value;
			Sd.SealSpellInt[n] = Value;
		} else if (Area.equals("protect")) {
			this.Protect = Value;
			Sd.Protect[n] = Value;
		} else if (Area.equals("acPlus")) {
			this.AcPlus = Value;
			Sd.AcPlus[n] = Value;
		} else if (Area.equals("hitRate")) {
			this.HitRate = Value;
			Sd.HitRate[n] = Value;
		} else if (Area.equals("hitPlus")) {
			this.HitPlus = Value;
			Sd.HitPlus[n] = Value;
		} else if (Area.equals("addDmgRate")) {
			this.AddDmgRate = Value;
			Sd.AddDmgRate[n] = Value;
		} else if (Area.equals("addDmgPlus")) {
			this.AddDmgPlus = Value;
			Sd.AddDmgPlus[n] = Value;
		} else if (Area.equals("healRate")) {
			this.HealRate = Value;
			Sd.HealRate[n] = Value;
		} else if (Area.equals("healPlus")) {
			this.HealPlus = Value;
			Sd.HealPlus[n] = Value;
		} else if (Area.equals("spellCancelRate")) {
			this.SpellCancelRate = Value;
			Sd.SpellCancelRate[n] = Value;
		} else if (Area.equals("spellCancelPlus")) {
			this.SpellCancelPlus = Value;
			Sd.SpellCancelPlus[n] = Value;
		} else if (Area.equals("spellResist")) {
			this.SpellResist = Value;
			Sd.SpellResist[n] = Value;
		} else if (Area.equals("sResistPlus")) {
			this.SResistPlus = Value;
			Sd.SResistPlus[n] = Value;
		} else if (Area.equals("breathResist")) {
			this.BreathResist = Value;
			Sd.BreathResist[n] = Value;
		} else if (Area.equals("bResistPlus")) {
			this.BResistPlus = Value;
			Sd.BResistPlus[n] = Value;
		} else if (Area.equals("tmpHp")) {
			this.TmpHp = Value;
			Sd.TmpHp[n] = Value;
		} else if (Area.equals("tmpHpRate")) {
			this.TmpHpRate = Value;
			Sd.TmpHpRate[n] = Value;
		} else if (Area.equals("atCountPlus")) {
			this.AtCountPlus = Value;
			Sd.AtCountPlus[n] = Value;
		} else if (Area.equals("atCountRate")) {
			this.AtCountRate = Value;
			Sd.AtCountRate[n] = Value;
		} else if (Area.equals("poisonPlus")) {
			this.PoisonPlus = Value;
			Sd.PoisonPlus[n] = Value;
		} else if (Area.equals("asleep")) {
			this.Asleep = Value;
		} else if (Area.equals("silence")) {
			this.Silence = Value;
		} else if (Area.equals("noBreath")) {
			this.NoBreath = Value;
		} else if (Area.equals("hate")) {
			this.Hate = Value;
		} else if (Area.equals("hateTurn")) {
			this.HateTurn = Value;
		} else if (Area.equals("breathBarrier")) {
			this.BreathBarrier = Value;
		} else if (Area.equals("brBaTurn")) {
			this.BrBaTurn = Value;
		} else if (Area.equals("bt_acPlus")) {
			this.BtAcPlus = Value;
		} else if (Area.equals("bt_hPlus")) {
			this.BtHPlus = Value;
		} else if (Area.equals("bt_scPlus")) {
			this.BtScPlus = Value;
		} else if (Area.equals("bt_srPlus")) {
			this.BtSrPlus = Value;
		} else if (Area.equals("bt_brPlus")) {
			this.BtBrPlus = Value;
		} else if (Area.equals("bt_healPlus")) {
			this.BtHealPlus = Value;
		} else if (Area.equals("bt_addDmgPlus")) {
			this.BtAddDmgPlus = Value;
		} else if (Area.equals("bt_tmpHp")) {
			this.BtTmpHp = Value;
		} else if (Area.equals("bt_atCountPlus")) {
			this.BtAtCountPlus = Value;
		} else if (Area.equals("bt_poisonPlus")) {
			this.BtPoisonPlus = Value;
		} else if (Area.equals("acTurn")) {
			this.AcTurn = Value;
		} else if (Area.equals("hitTurn")) {
			this.HitTurn = Value;
		} else if (Area.equals("scTurn")) {
			this.ScTurn = Value;
		} else if (Area.equals("srTurn")) {
			this.SrTurn = Value;
		} else if (Area.equals("brTurn")) {
			this.BrTurn = Value;
		} else if (Area.equals("healTurn")) {
			this.HealTurn = Value;
		} else if (Area.equals("addDmgTurn")) {
			this.AddDmgTurn = Value;
		} else if (Area.equals("tmpHpTurn")) {
			this.TmpHpTurn = Value;
		} else if (Area.equals("atCountTurn")) {
			this.AtCountTurn = Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValue (String Area, int Num, int Value) {
		// Works like the scalar setter. Num is not range-checked, and the cd lists must already
		// hold an entry at Num, since ArrayList.set only replaces.
		SaveData Sd = this.Gm.Sd;
		int n = this.PC_NUM;
		if (Area.equals("item")) {
			this.Item[Num] = Value;
			Sd.Item[n][Num] = Value;
		} else if (Area.equals("equip")) {
			this.Equip[Num] = (byte)Value;
			Sd.Equip[n][Num] = (byte)Value;
		} else if (Area.equals("itemDecided")) {
			this.ItemDecided[Num] = (byte)Value;
			Sd.ItemDecided[n][Num] = (byte)Value;
		} else if (Area.equals("ability0")) {
			this.Ability0[Num] = Value;
			Sd.Ability[n][Num] = Value;
		} else if (Area.equals("abiPlus")) {
			this.AbiPlus[Num] = Value;
			Sd.AbiPlus[n][Num] = Value;
		} else if (Area.equals("abiRate")) {
			this.AbiRate[Num] = Value;
			Sd.AbiRate[n][Num] = Value;
		} else if (Area.equals("resistPlus")) {
			this.ResistPlus[Num] = (byte)Value;
			Sd.ResistPlus[n][Num] = (byte)Value;
		} else if (Area.equals("resistRate")) {
			this.ResistRate[Num] = Value;
			Sd.ResistRate[n][Num] = Value;
		} else if (Area.equals("attackAddRate")) {
			this.AttackAddRate[Num] = Value;
			Sd.AttackAddRate[n][Num] = Value;
		} else if (Area.equals("action")) {
			this.Action[Num] = Value;
		} else if (Area.equals("bt_abiPlus")) {
			this.BtAbiPlus[Num] = Value;
		} else if (Area.equals("abiTurn")) {
			this.AbiTurn[Num] = Value;
		} else if (Area.equals("bt_resistPlus")) {
			this.BtResistPlus[Num] = Value;
		} else if (Area.equals("resistTurn")) {
			this.ResistTurn[Num] = Value;
		} else if (Area.equals("attackAddTurn")) {
			this.AttackAddTurn[Num] = Value;
		} else if (Area.equals("cdAttribute")) {
			this.CdAttribute.set(Num, Value);
		} else if (Area.equals("cdTurn")) {
			this.CdTurn.set(Num, Value);
		} else {
			System.out.println("No setting");
		}
	}

	public void setValue (String Area, int Kind, int Lv, int Value) {
		// Clamps to 0-99 before storing as a byte: 150 is stored as 99 and -3 as 0.
		if (Value < 0) {
			Value = 0;
		} else if (Value > 99) {
			Value = 99;
		}
		if (Area.equals("mp")) {
			this.Mp[Kind][Lv] = (byte)Value;
			this.Gm.Sd.Mp[this.PC_NUM][Kind][Lv] = (byte)Value;
		} else if (Area.equals("mpMax")) {
			this.MpMax[Kind][Lv] = (byte)Value;
			this.Gm.Sd.MpMax[this.PC_NUM][Kind][Lv] = (byte)Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValueBoolean (String Area, boolean Value) {
		// hide is battle-only and stays out of the save.
		if (Area.equals("sealSpell")) {
			this.SealSpell = Value;
			this.Gm.Sd.SealSpell[this.PC_NUM] = Value;
		} else if (Area.equals("hide")) {
			this.Hide = Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValueBoolean (String Area, int Num, boolean Value) {
		// bt_attackAddPlus is battle-only and stays out of the save.
		if (Area.equals("attackAddPlus")) {
			this.AttackAddPlus[Num] = Value;
			this.Gm.Sd.AttackAddPlus[this.PC_NUM][Num] = Value;
		} else if (Area.equals("bt_attackAddPlus")) {
			this.BtAttackAddPlus[Num] = Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValueLong (String Area, long Value) {
		// nextUpExp writes only the cache; passing -1 forces the next read to recompute it.
		SaveData Sd = this.Gm.Sd;
		if (Area.equals("exp")) {
			this.Exp = Value;
			Sd.Exp[this.PC_NUM] = Value;
		} else if (Area.equals("gold")) {
			this.Gold = Value;
			Sd.Gold[this.PC_NUM] = Value;
		} else if (Area.equals("marks")) {
			this.Marks = Value;
			Sd.Marks[this.PC_NUM] = Value;
		} else if (Area.equals("nextUpExp")) {
			this.NextUpExp = Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValueStr (String Area, String Value) {
		// name goes through setName, so both copies change.
		if (Area.equals("title")) {
			this.Title = Value;
			this.Gm.Sd.Title[this.PC_NUM] = Value;
		} else if (Area.equals("name")) {
			this.setName(Value);
		} else {
			System.out.println("No setting");
		}
	}

	public int getValue (String Area) {
		// Unknown names return 0. "ac0" and "ac1", "hit0" and "hit1", "sc0" and "sc1" are aliases
		// for the equipment-only values found by check.
		if (Area.equals("hp")) {
			return this.Hp;
		} else if (Area.equals("hpMax")) {
			return this.HpMax;
		} else if (Area.equals("hpMax0")) {
			return this.HpMax0;
		} else if (Area.equals("hpPlus")) {
			// 1歩(1ターン)毎のHPの増減
			if (this.State > 3) {
				return 0;
			}
			// Example: Healing 2 with Poison 5 gives -3 per step.
			return this.Healing - this.Poison;
		} else if (Area.equals("state")) {
			return this.State;
		} else if (Area.equals("level")) {
			return this.Level;
		} else if (Area.equals("pcClass")) {
			return this.PcClass;
		} else if (Area.equals("race")) {
			return this.Race;
		} else if (Area.equals("sex")) {
			return this.Sex;
		} else if (Area.equals("alignment")) {
			return this.Alignment;
		} else if (Area.equals("party")) {
			return this.Party;
		} else if (Area.equals("age")) {
			return this.Age;
		} else if (Area.equals("days")) {
			return this.Days;
		} else if (Area.equals("rip")) {
			return this.Rip;
		} else if (Area.equals("poison")) {
			return this.Poison;
		} else if (Area.equals("sealSpellInt")) {
			return this.SealSpellInt;
		} else if (Area.equals("itemMaxNum")) {
			return ITEM_MAX;
		} else if (Area.equals("ac")) {
			return this.Ac;
		} else if (Area.equals("ac0") || Area.equals("ac1")) {
			return this.Ac0;
		} else if (Area.equals("hit")) {
			return this.Hit;
		} else if (Area.equals("hit0") || Area.equals("hit1")) {
			return this.Hit0;
		} else if (Area.equals("at")) {
			return this.At;
		} else if (Area.equals("spellCancel") || Area.equals("sc")) {
			return this.SpellCancel;
		} else if (Area.equals("sc0") || Area.equals("sc1")) {
			return this.Sc0;
		} else if (Area.equals("healing")) {
			return this.Healing;
		} else if (Area.equals("dmgPlus")) {
			return this.DmgPlus;
		} else if (Area.equals("attackPoison")) {
			return this.AtPoison;
		} else if (Area.equals("srPlus")) {
			// srPlus and brPlus are summed on every call from the saved, battle and party values,
			// rather than cached by check.
			return this.SResistPlus + this.BtSrPlus + this.partyValue(this.party(), "sResistPlus", -1);
		} else if (Area.equals("brPlus")) {
			return this.BResistPlus + this.BtBrPlus + this.partyValue(this.party(), "bResistPlus", -1);
		} else if (Area.equals("protect")) {
			return this.Protect;
		} else if (Area.equals("acPlus")) {
			return this.AcPlus;
		} else if (Area.equals("hitRate")) {
			return this.HitRate;
		} else if (Area.equals("hitPlus")) {
			return this.HitPlus;
		} else if (Area.equals("addDmgRate")) {
			return this.AddDmgRate;
		} else if (Area.equals("addDmgPlus")) {
			return this.AddDmgPlus;
		} else if (Area.equals("healRate")) {
			return this.HealRate;
		} else if (Area.equals("healPlus")) {
			return this.HealPlus;
		} else if (Area.equals("spellCancelRate")) {
			return this.SpellCancelRate;
		} else if (Area.equals("spellCancelPlus")) {
			return this.SpellCancelPlus;
		} else if (Area.equals("spellResist")) {
			return this.SpellResist;
		} else if (Area.equals("sResistPlus")) {
			return this.SResistPlus;
		} else if (Area.equals("breathResist")) {
			return this.BreathResist;
		} else if (Area.equals("bResistPlus")) {
			return this.BResistPlus;
		} else if (Area.equals("tmpHp")) {
			return this.TmpHp;
		} else if (Area.equals("tmpHpRate")) {
			return this.TmpHpRate;
		} else if (Area.equals("atCountPlus")) {
			return this.AtCountPlus;
		} else if (Area.equals("atCountRate")) {
			return this.AtCountRate;
		} else if (Area.equals("poisonPlus")) {
			return this.PoisonPlus;
		} else if (Area.equals("asleep")) {
			return this.Asleep;
		} else if (Area.equals("silence")) {
			return this.Silence;
		} else if (Area.equals("noBreath")) {
			return this.NoBreath;
		} else if (Area.equals("hate")) {
			return this.Hate;
		} else if (Area.equals("hateTurn")) {
			return this.HateTurn;
		} else if (Area.equals("breathBarrier")) {
			return this.BreathBarrier;
		} else if (Area.equals("brBaTurn")) {
			return this.BrBaTurn;
		} else if (Area.equals("bt_acPlus")) {
			return this.BtAcPlus;
		} else if (Area.equals("bt_hPlus")) {
			return this.BtHPlus;
		} else if (Area.equals("bt_scPlus")) {
			return this.BtScPlus;
		} else if (Area.equals("bt_srPlus")) {
			return this.BtSrPlus;
		} else if (Area.equals("bt_brPlus")) {
			return this.BtBrPlus;
		} else if (Area.equals("bt_healPlus")) {
			return this.BtHealPlus;
		} else if (Area.equals("bt_addDmgPlus")) {
			return this.BtAddDmgPlus;
		} else if (Area.equals("bt_tmpHp")) {
			return this.BtTmpHp;
		} else if (Area.equals("bt_atCountPlus")) {
			return this.BtAtCountPlus;
		} else if (Area.equals("bt_poisonPlus")) {
			return this.BtPoisonPlus;
		} else if (Area.equals("acTurn")) {
			return this.AcTurn;
		} else if (Area.equals("hitTurn")) {
			return this.HitTurn;
		} else if (Area.equals("scTurn")) {
			return this.ScTurn;
		} else if (Area.equals("srTurn")) {
			return this.SrTurn;
		} else if (Area.equals("brTurn")) {
			return this.BrTurn;
		} else if (Area.equals("healTurn")) {
			return this.HealTurn;
		} else if (Area.equals("addDmgTurn")) {
			return this.AddDmgTurn;
		} else if (Area.equals("tmpHpTurn")) {
			return this.TmpHpTurn;
		} else if (Area.equals("atCountTurn")) {
			return this.AtCountTurn;
		} else {
			return 0;
		}
	}

	public int getValue (String Area, int Num) {
		// Unknown names return 0. Num is not range-checked.
		if (Area.equals("item")) {
			return this.Item[Num];
		} else if (Area.equals("equip")) {
			return this.Equip[Num];
		} else if (Area.equals("itemDecided")) {
			return this.ItemDecided[Num];
		} else if (Area.equals("ability0")) {
			return this.Ability0[Num];
		} else if (Area.equals("ability1")) {
			return this.Ability1[Num];
		} else if (Area.equals("ability")) {
			return this.Ability[Num];
		} else if (Area.equals("abiPlus")) {
			return this.AbiPlus[Num];
		} else if (Area.equals("abiRate")) {
			return this.AbiRate[Num];
		} else if (Area.equals("resistPlus")) {
			return this.ResistPlus[Num];
		} else if (Area.equals("resistRate")) {
			return this.ResistRate[Num];
		} else if (Area.equals("attackAddRate")) {
			return this.AttackAddRate[Num];
		} else if (Area.equals("action")) {
			return this.Action[Num];
		} else if (Area.equals("range")) {
			return this.Range[Num];
		} else if (Area.equals("bt_abiPlus")) {
			return this.BtAbiPlus[Num];
		} else if (Area.equals("abiTurn")) {
			return this.AbiTurn[Num];
		} else if (Area.equals("bt_resistPlus")) {
			return this.BtResistPlus[Num];
		} else if (Area.equals("resistTurn")) {
			return this.ResistTurn[Num];
		} else if (Area.equals("attackAddTurn")) {
			return this.AttackAddTurn[Num];
		} else if (Area.equals("cdAttribute")) {
			return this.CdAttribute.get(Num).intValue();
		} else if (Area.equals("cdTurn")) {
			return this.CdTurn.get(Num).intValue();
		} else {
			return 0;
		}
	}

	public int getValue (String Area, int Kind, int Lv) {
		// Unknown names return 0.
		if (Area.equals("mp")) {
			return this.Mp[Kind][Lv];
		} else if (Area.equals("mpMax")) {
			return this.MpMax[Kind][Lv];
		} else {
			return 0;
		}
	}

	public boolean getValueBoolean (String Area) {
		// subweaponHalf is the value found by the last check.
		if (Area.equals("sealSpell")) {
			return this.SealSpell;
		} else if (Area.equals("hide")) {
			return this.Hide;
		} else if (Area.equals("subweaponHalf")) {
			return this.SubweaponHalf;
		} else {
			return false;
		}
	}

	public boolean getValueBoolean (String Area, int Num) {
		// A negative Num is false. "attackAdd" goes through checkAttackAdd, so 5 means poison.
		if (Num < 0) {
			return false;
		} else if (Area.equals("resist")) {
			return this.Resist[Num];
		} else if (Area.equals("resist0") || Area.equals("resist1")) {
			return this.Resist0[Num];
		} else if (Area.equals("attackAdd")) {
			return this.checkAttackAdd(Num);
		} else if (Area.equals("attackAddPlus")) {
			return this.AttackAddPlus[Num];
		} else if (Area.equals("bt_attackAddPlus")) {
			return this.BtAttackAddPlus[Num];
		} else if (Area.equals("attack")) {
			return this.Attack[Num];
		} else if (Area.equals("defense")) {
			return this.Defense[Num];
		} else {
			return false;
		}
	}

	public long getValueLong (String Area) {
		// "nextExp" and "nextUpExp" both return the cached or freshly computed figure, never the
		// -1 stale marker.
		if (Area.equals("exp")) {
			return this.Exp;
		} else if (Area.equals("gold")) {
			return this.Gold;
		} else if (Area.equals("marks")) {
			return this.Marks;
		} else if (Area.equals("nextExp") || Area.equals("nextUpExp")) {
			return this.nextExp();
		} else {
			return 0;
		}
	}

	public String getValueStr (String Area) {
		// Unknown names return an empty string.
		if (Area.equals("dmg")) {
			return this.Dmg;
		} else if (Area.equals("dmgSub")) {
			return this.DmgSub;
		} else if (Area.equals("title")) {
			return this.Title;
		} else if (Area.equals("name")) {
			return this.Name;
		} else {
			return "";
		}
	}

	public String getValueStr (String Area, int Num) {
		if (Area.equals("cdValue")) {
			return this.CdValue.get(Num);
		} else if (Area.equals("cdResist")) {
			return this.CdResist.get(Num);
		} else {
			// "gm"などの式は持たない
			return "0";
		}
	}

	// ---- 持続ダメージの一覧 ----

	public void addValue (String Area, int Value) {
		// Appends to one lasting-damage list. Callers add to each list so the indexes stay
		// aligned. Unknown names are ignored without a message.
		if (Area.equals("cdAttribute")) {
			this.CdAttribute.add(Integer.valueOf(Value));
		} else if (Area.equals("cdTurn")) {
			this.CdTurn.add(Integer.valueOf(Value));
		}
	}

	public void addValueStr (String Area, String Value) {
		if (Area.equals("cdValue")) {
			this.CdValue.add(Value);
		} else if (Area.equals("cdResist")) {
			this.CdResist.add(Value);
		}
	}

	public void removeValue (String Area, int Num) {
		// Num is an index, as in ArrayList.remove(int), so later entries shift down by one.
		if (Area.equals("cdAttribute")) {
			this.CdAttribute.remove(Num);
		} else if (Area.equals("cdTurn")) {
			this.CdTurn.remove(Num);
		} else if (Area.equals("cdValue")) {
			this.CdValue.remove(Num);
		} else if (Area.equals("cdResist")) {
			this.CdResist.remove(Num);
		}
	}

	public void clearValue (String Area) {
		// Unknown names are ignored; reset clears all four lists at once.
		if (Area.equals("cdAttribute")) {
			this.CdAttribute.clear();
		} else if (Area.equals("cdTurn")) {
			this.CdTurn.clear();
		} else if (Area.equals("cdValue")) {
			this.CdValue.clear();
		} else if (Area.equals("cdResist")) {
			this.CdResist.clear();
		}
	}

	public int getLength (String Area) {
		// "resist" reports RESIST_MAX, the cd names report their list sizes, and anything else
		// returns 0.
		if (Area.equals("resist")) {
			return RESIST_MAX;
		} else if (Area.equals("cdAttribute")) {
			return this.CdAttribute.size();
		} else if (Area.equals("cdTurn")) {
			return this.CdTurn.size();
		} else if (Area.equals("cdValue")) {
			return this.CdValue.size();
		} else if (Area.equals("cdResist")) {
			return this.CdResist.size();
		} else {
			return 0;
		}
	}
}
