/*
 * Keeps one party of player characters: its member slots (numbers into Gm.PC, -1 for empty), its
 * dungeon position and a set of party-wide timed spell effects, each stored as a value plus a turn
 * counter. The setValue family writes both a field and the matching entry of this party's row in
 * Gm.Sd, while the NoSd variants change only the field. spellEffectEndCheck moves the counters
 * toward zero and resets a value when its counter ends, for the party and for each member. Most
 * other methods loop over the leading filled slots and delegate to PcModel, and ptReplace turns
 * "pt." tokens in a formula string into numbers drawn from the living members. deleteMember keeps
 * filled slots contiguous, which getMemberNum and many loops rely on by stopping at the first -1.
 */
package classFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartyModel {
	private GameMode Gm;
	/**
	 * Row index of this party in the Gm.Sd arrays. startup and spellEffectClear write Gm.Sd only
	 * when it is zero or more; the setters, addMember, deleteMember and setMember write at this
	 * index without that test.
	 */
	public final byte PARTY_NUM;

	private boolean Light;

	private boolean ViewDarkZone;

	/**
	 * One flag per added attack kind, six in all; spellEffectStr names them in the order ASLEEP,
	 * PARALYZED, STONED, KNOCK_OUT, CRITICAL, POISONED, and AttackAddRate holds the turn counter
	 * for the flag at the same index.
	 */
	private boolean[] AttackAddPlus;

	/**
	 * PC numbers of the members in slot order, -1 for an empty slot; sized to Gm.PARTY_MEMBER_MAX
	 * by startup and stored as bytes, so a PC number above 127 would wrap when cast.
	 */
	private byte[] PartyMember;

	private byte X;
	private byte Y;
	/**
	 * Direction is stored from 0; ptReplace reports it plus one.
	 */
	private byte Direction;
	private byte DungeonFloor;
	/**
	 * DungeonNumber -1 marks the party as outside any dungeon: spellEffectClear then leaves Vision
	 * at 0 and ptReplace reports direction 0.
	 */
	private byte DungeonNumber;

	/**
	 * Resist effect state per resist kind, 14 entries in the order of spellEffectStr's
	 * ResistMessages; -2 means no effect and is what clearing and expiry restore, 1 is shown as a
	 * resist and 0 or -1 as a non-resist.
	 */
	private byte[] ResistPlus;

	/**
	 * IdentifyCount is the turn counter for Identify; spellEffectEndCheck pairs them.
	 */
	private int IdentifyCount;
	private int Identify;

	/**
	 * spellEffectStrEffectTime shows Vision as the remaining time of the light entry;
	 * spellEffectClear sets it to -1002 on a floor whose dungeon data reports light.
	 */
	private int Vision;
	private int PoisonPlus;
	/**
	 * Protect is the turn counter of AcPlus and Flying the counter of FlyingEffect; in
	 * spellEffectEndCheck a counter reaching 0 clears its partner.
	 */
	private int Protect, Flying;
	/**
	 * HitRate counts turns for HitPlus, and the same counter/value pairing holds for Heal, AddDmg,
	 * AtCount and the abiRate/abiPlus, resistRate/resistPlus and attackAddRate/attackAddPlus
	 * arrays. A counter between 1 and 1000 or -1 and -1000 moves one step toward zero per turn,
	 * while 1001 or -1001 ends only under Term 1.
	 */
	private int HitRate;
	private int HealRate, HealPlus;
	private int[] AbiPlus;
	private int[] AbiRate;
	private int[] ResistRate;
	private int[] AttackAddRate;
	/**
	 * SpellCancelRate counts turns for SpellCancelPlus.
	 */
	private int SpellCancelRate;
	/**
	 * SpellResist is the turn counter for SResistPlus, and BreathResist below is the counter for
	 * BResistPlus.
	 */
	private int SpellResist;
	private int BreathResist;
	private int AddDmgPlus;
	private int AddDmgRate;
	/**
	 * TmpHpRate is the counter for TmpHp.
	 */
	private int TmpHp;
	private int TmpHpRate;
	private int AcPlus;
	private int HitPlus;
	private int SpellCancelPlus;
	private int SResistPlus;
	private int BResistPlus;
	private int AtCountPlus;
	private int AtCountRate;
	/**
	 * PreemptiveCount counts turns for Preemptive; likewise EncounterRate for EncounterPlus,
	 * SecretDoorRate for SecretDoor and LockedDoorRate for LockedDoor.
	 */
	private int PreemptiveCount, Preemptive;
	private int EncounterRate, EncounterPlus;
	private int SecretDoorRate, SecretDoor;
	private int LockedDoorRate, LockedDoor;

	/**
	 * A non-empty FlyingEffect makes spellEffectStr list the flying effect; it is reset to "" when
	 * Flying's count ends.
	 */
	private String FlyingEffect;
	private String DungeonMusic;

	/**
	 * Allocates the effect arrays at fixed sizes (36 ability, 14 resist, 6 attack-add slots)
	 * before startup runs, because startup calls spellEffectClear, which loops over them. A
	 * negative partyNum gives an instance whose startup writes nothing to Gm.Sd.
	 */
	PartyModel (GameMode Gm, int partyNum) {
		this.Gm = Gm;
		this.PARTY_NUM = (byte)partyNum;

		this.AbiPlus = new int[36];
		this.AbiRate = new int[36];
		this.ResistPlus = new byte[14];
		this.ResistRate = new int[14];
		this.AttackAddPlus = new boolean[6];
		this.AttackAddRate = new int[6];

		this.startup();
	}

	/**
	 * Puts the party in its initial state: a fresh member array, no dungeon, floor 1, position 0,0
	 * facing 0, no music and no effects. spellEffectClear runs last, so its light test sees
	 * DungeonNumber -1 and leaves Vision at 0.
	 */
	public void startup () {
		this.PartyMember = new byte[this.Gm.PARTY_MEMBER_MAX];
		int Length = this.PartyMember.length;
		// The loop always runs six times: local slots past the array's length are skipped, while
		// this party's Gm.Sd row is emptied for all six slots.
		for (int i = 0; i < 6; i++) {
			if (i < Length) {
				this.PartyMember[i] = -1;
			}

			if (this.PARTY_NUM > -1) {
				this.Gm.Sd.PartyMember[this.PARTY_NUM][i] = -1;
			}
		}

		this.DungeonNumber = -1;
		this.DungeonFloor = 1;
		this.X = 0;
		this.Y = 0;
		this.Direction = 0;
		this.DungeonMusic = "";

		if (this.PARTY_NUM > -1) {
			this.Gm.Sd.DungeonNumber[this.PARTY_NUM] = -1;
			this.Gm.Sd.DungeonFloor[this.PARTY_NUM] = 1;
			this.Gm.Sd.X[this.PARTY_NUM] = 0;
			this.Gm.Sd.Y[this.PARTY_NUM] = 0;
			this.Gm.Sd.Direction[this.PARTY_NUM] = 0;
			this.Gm.Sd.DungeonMusicP[this.PARTY_NUM] = "";
		}

		this.spellEffectClear(true);
	}

	/**
	 * Returns every party effect to its neutral value (0, false, "" and -2 for resists), mirrors
	 * all of them into Gm.Sd, then has each member clear its own effects and refreshes through
	 * check if any member was found. Skip is only passed on to each member's spellEffectClear and
	 * changes nothing here.
	 */
	public void spellEffectClear (boolean Skip) {
		this.Light = false;
		this.ViewDarkZone = false;
		this.Vision = 0;
		// Vision stays 0 unless the party is in a dungeon and the floor data reports light; the
		// short-circuit keeps DUNGEON from being asked while DungeonNumber is -1.
		if (this.PARTY_NUM > -1 &&
			this.DungeonNumber > -1 &&
			this.DungeonFloor > -1 &&
			this.Gm.DUNGEON.getValueBoolean("light", this.DungeonFloor)) {

			this.Vision = -1002;

		}
		this.IdentifyCount = 0;
		this.Identify = 0;
		this.Protect = 0;
		this.AcPlus = 0;
		this.Flying = 0;
		this.FlyingEffect = "";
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
		this.PreemptiveCount = 0;
		this.Preemptive = 0;
		this.SecretDoorRate = 0;
		this.SecretDoor = 0;
		this.LockedDoorRate = 0;
		this.LockedDoor = 0;
		this.EncounterRate = 0;
		this.EncounterPlus = 0;
		this.TmpHp = 0;
		this.TmpHpRate = 0;
		this.AtCountRate = 0;
		this.AtCountPlus = 0;
		this.PoisonPlus = 0;

		if (this.PARTY_NUM > -1) {
			this.Gm.Sd.LightP[this.PARTY_NUM] = this.Light;
			this.Gm.Sd.ViewDarkZone[this.PARTY_NUM] = this.ViewDarkZone;
			this.Gm.Sd.Vision[this.PARTY_NUM] = this.Vision;
			this.Gm.Sd.IdentifyCountP[this.PARTY_NUM] = this.IdentifyCount;
			this.Gm.Sd.IdentifyP[this.PARTY_NUM] = this.Identify;
			this.Gm.Sd.ProtectP[this.PARTY_NUM] = this.Protect;
			this.Gm.Sd.AcPlusP[this.PARTY_NUM] = this.AcPlus;
			this.Gm.Sd.FlyingP[this.PARTY_NUM] = this.Flying;
			this.Gm.Sd.FlyingEffectP[this.PARTY_NUM] = this.FlyingEffect;
			this.Gm.Sd.HitRateP[this.PARTY_NUM] = this.HitRate;
			this.Gm.Sd.HitPlusP[this.PARTY_NUM] = this.HitPlus;
			this.Gm.Sd.AddDmgRateP[this.PARTY_NUM] = this.AddDmgRate;
			this.Gm.Sd.AddDmgPlusP[this.PARTY_NUM] = this.AddDmgPlus;
			this.Gm.Sd.HealRateP[this.PARTY_NUM] = this.HealRate;
			this.Gm.Sd.HealPlusP[this.PARTY_NUM] = this.HealPlus;
			this.Gm.Sd.SpellCancelRateP[this.PARTY_NUM] = this.SpellCancelRate;
			this.Gm.Sd.SpellCancelPlusP[this.PARTY_NUM] = this.SpellCancelPlus;
			this.Gm.Sd.SpellResistP[this.PARTY_NUM] = this.SpellResist;
			this.Gm.Sd.SResistPlusP[this.PARTY_NUM] = this.SResistPlus;
			this.Gm.Sd.BreathResistP[this.PARTY_NUM] = this.BreathResist;
			this.Gm.Sd.BResistPlusP[this.PARTY_NUM] = this.BResistPlus;
			this.Gm.Sd.PreemptiveCountP[this.PARTY_NUM] = this.PreemptiveCount;
			this.Gm.Sd.PreemptiveP[this.PARTY_NUM] = this.Preemptive;
			this.Gm.Sd.SecretDoorRateP[this.PARTY_NUM] = this.SecretDoorRate;
			this.Gm.Sd.SecretDoorP[this.PARTY_NUM] = this.SecretDoor;
			this.Gm.Sd.LockedDoorRateP[this.PARTY_NUM] = this.LockedDoorRate;
			this.Gm.Sd.LockedDoorP[this.PARTY_NUM] = this.LockedDoor;
			this.Gm.Sd.EncounterRateP[this.PARTY_NUM] = this.EncounterRate;
			this.Gm.Sd.EncounterPlusP[this.PARTY_NUM] = this.EncounterPlus;
			this.Gm.Sd.TmpHpP[this.PARTY_NUM] = this.TmpHp;
			this.Gm.Sd.TmpHpRateP[this.PARTY_NUM] = this.TmpHpRate;
			this.Gm.Sd.AtCountRateP[this.PARTY_NUM] = this.AtCountRate;
			this.Gm.Sd.AtCountPlusP[this.PARTY_NUM] = this.AtCountPlus;
			this.Gm.Sd.PoisonPlusP[this.PARTY_NUM] = this.PoisonPlus;
		}


		int Length = this.AbiPlus.length;
		for (int i = 0; i < Length; i++) {
			this.AbiPlus[i] = 0;
			this.AbiRate[i] = 0;

			if (this.PARTY_NUM > -1) {
				this.Gm.Sd.AbiPlusP[this.PARTY_NUM][i] = this.AbiPlus[i];
				this.Gm.Sd.AbiRateP[this.PARTY_NUM][i] = this.AbiRate[i];
			}
		}

		Length = this.ResistPlus.length;
		for (int i = 0; i < Length; i++) {
			// -2 is the no-effect value for a resist slot; spellEffectEndCheck restores the same
			// value when a resist counter ends.
			this.ResistPlus[i] = -2;
			this.ResistRate[i] = 0;

			if (this.PARTY_NUM > -1) {
				this.Gm.Sd.ResistPlusP[this.PARTY_NUM][i] = this.ResistPlus[i];
				this.Gm.Sd.ResistRateP[this.PARTY_NUM][i] = this.ResistRate[i];
			}
		}

		Length = this.AttackAddPlus.length;
		for (int i = 0; i < Length; i++) {
			this.AttackAddPlus[i] = false;
			this.AttackAddRate[i] = 0;

			if (this.PARTY_NUM > -1) {
				this.Gm.Sd.AttackAddPlusP[this.PARTY_NUM][i] = this.AttackAddPlus[i];
				this.Gm.Sd.AttackAddRateP[this.PARTY_NUM][i] = this.AttackAddRate[i];
			}
		}

		// This loop visits every slot rather than stopping at the first -1.
		if (this.PARTY_NUM > -1) {
			Length = this.PartyMember.length;
			boolean PcUse = false;
			for (int i = 0; i < Length; i++) {
				if (this.PartyMember[i] > -1) {
					byte PartyMem = this.PartyMember[i];
					this.Gm.PC[PartyMem].spellEffectClear(Skip);
					PcUse = true;
				}
			}

			// check only runs when some member was cleared, so an empty party never repaints here.
			if (PcUse) {
				this.check();
			}
		}
	}

	/**
	 * Sets one scalar field by key and mirrors it into this party's Gm.Sd row. Byte fields (x, y,
	 * direction, floor, dungeonNumber) are narrowed by a cast, so 200 is stored as -56. An unknown
	 * key prints "No setting" and changes nothing. The keys match getValue and the key lists in
	 * spellEffectEndCheck, which reads and writes through these methods.
	 */
	public void setValue (String Area, int Value) {
		if (Area.equals("x")) {
			this.X = (byte)Value;
			this.Gm.Sd.X[this.PARTY_NUM] =  (byte)Value;
		} else if (Area.equals("y")) {
			this.Y = (byte)Value;
			this.Gm.Sd.Y[this.PARTY_NUM] =  (byte)Value;
		} else if (Area.equals("vision")) {
			this.Vision = Value;
			this.Gm.Sd.Vision[this.PARTY_NUM] = Value;
		} else if (Area.equals("direction")) {
			this.Direction = (byte)Value;
			this.Gm.Sd.Direction[this.PARTY_NUM] =  (byte)Value;
		} else if (Area.equals("floor")) {
			this.DungeonFloor = (byte)Value;
			this.Gm.Sd.DungeonFloor[this.PARTY_NUM] =  (byte)Value;
		} else if (Area.equals("dungeonNumber")) {
			this.DungeonNumber = (byte)Value;
			this.Gm.Sd.DungeonNumber[this.PARTY_NUM] =  (byte)Value;
		} else if (Area.equals("identifyCount")) {
			this.IdentifyCount = Value;
			this.Gm.Sd.IdentifyCountP[this.PARTY_NUM] = Value;
		} else if (Area.equals("identify")) {
			this.Identify = Value;
			this.Gm.Sd.IdentifyP[this.PARTY_NUM] = Value;
		} else if (Area.equals("preemptiveCount")) {
			this.PreemptiveCount = Value;
			this.Gm.Sd.PreemptiveCountP[this.PARTY_NUM] = Value;
		} else if (Area.equals("preemptive")) {
			this.Preemptive = Value;
			this.Gm.Sd.PreemptiveP[this.PARTY_NUM] = Value;
		} else if (Area.equals("protect")) {
			this.Protect = Value;
			this.Gm.Sd.ProtectP[this.PARTY_NUM] = Value;
		} else if (Area.equals("acPlus")) {
			this.AcPlus = Value;
			this.Gm.Sd.AcPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("flying")) {
			this.Flying = Value;
			this.Gm.Sd.FlyingP[this.PARTY_NUM] = Value;
		} else if (Area.equals("hitRate")) {
			this.HitRate = Value;
			this.Gm.Sd.HitRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("hitPlus")) {
			this.HitPlus = Value;
			this.Gm.Sd.HitPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("addDmgRate")) {
			this.AddDmgRate = Value;
			this.Gm.Sd.AddDmgRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("addDmgPlus")) {
			this.AddDmgPlus = Value;
			this.Gm.Sd.AddDmgPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("healRate")) {
			this.HealRate = Value;
			this.Gm.Sd.HealRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("healPlus")) {
			this.HealPlus = Value;
			this.Gm.Sd.HealPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("spellCancelRate")) {
			this.SpellCancelRate = Value;
			this.Gm.Sd.SpellCancelRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("spellCancelPlus")) {
			this.SpellCancelPlus = Value;
			this.Gm.Sd.SpellCancelPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("spellResist")) {
			this.SpellResist = Value;
			this.Gm.Sd.SpellResistP[this.PARTY_NUM] = Value;
		} else if (Area.equals("sResistPlus")) {
			this.SResistPlus = Value;
			this.Gm.Sd.SResistPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("breathResist")) {
			this.BreathResist = Value;
			this.Gm.Sd.BreathResistP[this.PARTY_NUM] = Value;
		} else if (Area.equals("bResistPlus")) {
			this.BResistPlus = Value;
			this.Gm.Sd.BResistPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("secretDoorRate")) {
			this.SecretDoorRate = Value;
			this.Gm.Sd.SecretDoorRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("secretDoor")) {
			this.SecretDoor = Value;
			this.Gm.Sd.SecretDoorP[this.PARTY_NUM] = Value;
		} else if (Area.equals("lockedDoorRate")) {
			this.LockedDoorRate = Value;
			this.Gm.Sd.LockedDoorRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("lockedDoor")) {
			this.LockedDoor = Value;
			this.Gm.Sd.LockedDoorP[this.PARTY_NUM] = Value;
		} else if (Area.equals("encounterRate")) {
			this.EncounterRate = Value;
			this.Gm.Sd.EncounterRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("encounterPlus")) {
			this.EncounterPlus = Value;
			this.Gm.Sd.EncounterPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("tmpHpRate")) {
			this.TmpHpRate = Value;
			this.Gm.Sd.TmpHpRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("tmpHp")) {
			this.TmpHp = Value;
			this.Gm.Sd.TmpHpP[this.PARTY_NUM] = Value;
		} else if (Area.equals("atCountPlus")) {
			this.AtCountPlus = Value;
			this.Gm.Sd.AtCountPlusP[this.PARTY_NUM] = Value;
		} else if (Area.equals("atCountRate")) {
			this.AtCountRate = Value;
			this.Gm.Sd.AtCountRateP[this.PARTY_NUM] = Value;
		} else if (Area.equals("poisonPlus")) {
			this.PoisonPlus = Value;
			this.Gm.Sd.PoisonPlusP[this.PARTY_NUM] = Value;
		} else {
			System.out.println("No setting");
		}
	}

	/**
	 * Indexed form for the effect arrays, mirrored into Gm.Sd; Num is not checked, so an index at
	 * or past an array's length (36, 14 or 6) throws ArrayIndexOutOfBoundsException, and
	 * resistPlus values are narrowed to bytes.
	 */
	public void setValue(String Area, int Num, int Value) {
		if (Area.equals("abiPlus")) {
			this.AbiPlus[Num] = Value;
			this.Gm.Sd.AbiPlusP[this.PARTY_NUM][Num] = Value;
		} else if (Area.equals("abiRate")) {
			this.AbiRate[Num] = Value;
			this.Gm.Sd.AbiRateP[this.PARTY_NUM][Num] = Value;
		} else if (Area.equals("resistPlus")) {
			this.ResistPlus[Num] = (byte)Value;
			this.Gm.Sd.ResistPlusP[this.PARTY_NUM][Num] = (byte)Value;
		} else if (Area.equals("resistRate")) {
			this.ResistRate[Num] = Value;
			this.Gm.Sd.ResistRateP[this.PARTY_NUM][Num] = Value;
		} else if (Area.equals("attackAddRate")) {
			this.AttackAddRate[Num] = Value;
			this.Gm.Sd.AttackAddRateP[this.PARTY_NUM][Num] = Value;
		} else {
			System.out.println("No setting");
		}
	}

	/**
	 * Boolean keys light and viewDarkZone, mirrored into Gm.Sd; other keys print "No setting".
	 */
	public void setValueBoolean (String Area, boolean Value) {
		if (Area.equals("light")) {
			this.Light = Value;
			this.Gm.Sd.LightP[this.PARTY_NUM] = Value;
		} else if (Area.equals("viewDarkZone")) {
			this.ViewDarkZone = Value;
			this.Gm.Sd.ViewDarkZone[this.PARTY_NUM] = Value;
		} else {
			System.out.println("No setting");
		}
	}

	/**
	 * Only attackAddPlus is indexed and boolean; its counter is set through setValue with
	 * attackAddRate.
	 */
	public void setValueBoolean (String Area, int Num, boolean Value) {
		if (Area.equals("attackAddPlus")) {
			this.AttackAddPlus[Num] = Value;
			this.Gm.Sd.AttackAddPlusP[this.PARTY_NUM][Num] = Value;
		} else {
			System.out.println("No setting");
		}
	}

	/**
	 * String keys flyingEffect and dungeonMusic, mirrored into Gm.Sd.
	 */
	public void setValueStr (String Area, String Value) {
		if (Area.equals("flyingEffect")) {
			this.FlyingEffect = Value;
			this.Gm.Sd.FlyingEffectP[this.PARTY_NUM] = Value;
		} else if (Area.equals("dungeonMusic")) {
			this.DungeonMusic = Value;
			this.Gm.Sd.DungeonMusicP[this.PARTY_NUM] = Value;

		} else {
			System.out.println("No setting");
		}
	}

	/**
	 * Same keys as setValue but only the field changes; this party's Gm.Sd row keeps its old value
	 * until a mirroring setter or spellEffectClear writes it.
	 */
	public void setValueNoSd (String Area, int Value) {
		if (Area.equals("x")) {
			this.X = (byte)Value;
		} else if (Area.equals("y")) {
			this.Y = (byte)Value;
		} else if (Area.equals("vision")) {
			this.Vision = Value;
		} else if (Area.equals("direction")) {
			this.Direction = (byte)Value;
		} else if (Area.equals("floor")) {
			this.DungeonFloor = (byte)Value;
		} else if (Area.equals("dungeonNumber")) {
			this.DungeonNumber = (byte)Value;
		} else if (Area.equals("identifyCount")) {
			this.IdentifyCount = Value;
		} else if (Area.equals("identify")) {
			this.Identify = Value;
		} else if (Area.equals("preemptiveCount")) {
			this.PreemptiveCount = Value;
		} else if (Area.equals("preemptive")) {
			this.Preemptive = Value;
		} else if (Area.equals("protect")) {
			this.Protect = Value;
		} else if (Area.equals("acPlus")) {
			this.AcPlus = Value;
		} else if (Area.equals("flying")) {
			this.Flying = Value;
		} else if (Area.equals("hitRate")) {
			this.HitRate = Value;
		} else if (Area.equals("hitPlus")) {
			this.HitPlus = Value;
		} else if (Area.equals("addDmgRate")) {
			this.AddDmgRate = Value;
		} else if (Area.equals("addDmgPlus")) {
			this.AddDmgPlus = Value;
		} else if (Area.equals("healRate")) {
			this.HealRate = Value;
		} else if (Area.equals("healPlus")) {
			this.HealPlus = Value;
		} else if (Area.equals("spellCancelRate")) {
			this.SpellCancelRate = Value;
		} else if (Area.equals("spellCancelPlus")) {
			this.SpellCancelPlus = Value;
		} else if (Area.equals("spellResist")) {
			this.SpellResist = Value;
		} else if (Area.equals("sResistPlus")) {
			this.SResistPlus = Value;
		} else if (Area.equals("breathResist")) {
			this.BreathResist = Value;
		} else if (Area.equals("bResistPlus")) {
			this.BResistPlus = Value;
		} else if (Area.equals("secretDoorRate")) {
			this.SecretDoorRate = Value;
		} else if (Area.equals("secretDoor")) {
			this.SecretDoor = Value;
		} else if (Area.equals("lockedDoorRate")) {
			this.LockedDoorRate = Value;
		} else if (Area.equals("lockedDoor")) {
			this.LockedDoor = Value;
		} else if (Area.equals("encounterRate")) {
			this.EncounterRate = Value;
		} else if (Area.equals("encounterPlus")) {
			this.EncounterPlus = Value;
		} else if (Area.equals("tmpHpRate")) {
			this.TmpHpRate = Value;
		} else if (Area.equals("tmpHp")) {
			this.TmpHp = Value;
		} else if (Area.equals("atCountPlus")) {
			this.AtCountPlus = Value;
		} else if (Area.equals("atCountRate")) {
			this.AtCountRate = Value;
		} else if (Area.equals("poisonPlus")) {
			this.PoisonPlus = Value;
		} else {
			System.out.println("No setting");
		}
	}

	/**
	 * Local-only counterpart of the indexed setValue, with the same unchecked index and byte
	 * narrowing for resistPlus.
	 */
	public void setValueNoSd(String Area, int Num, int Value) {
		if (Area.equals("abiPlus")) {
			this.AbiPlus[Num] = Value;
		} else if (Area.equals("abiRate")) {
			this.AbiRate[Num] = Value;
		} else if (Area.equals("resistPlus")) {
			this.ResistPlus[Num] = (byte)Value;
		} else if (Area.equals("resistRate")) {
			this.ResistRate[Num] = Value;
		} else if (Area.equals("attackAddRate")) {
			this.AttackAddRate[Num] = Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValueBooleanNoSd(String Area, boolean Value) {
		if (Area.equals("light")) {
			this.Light = Value;
		} else if (Area.equals("viewDarkZone")) {
			this.ViewDarkZone = Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValueBooleanNoSd(String Area, int Num, boolean Value) {
		if (Area.equals("attackAddPlus")) {
			this.AttackAddPlus[Num] = Value;
		} else {
			System.out.println("No setting");
		}
	}

	public void setValueStrNoSd (String Area, String Value) {
		if (Area.equals("flyingEffect")) {
			this.FlyingEffect = Value;
		} else if (Area.equals("dungeonMusic")) {
			this.DungeonMusic = Value;
		} else {
			System.out.println("No setting");
		}
	}

	/**
	 * Reads one scalar by the same keys as setValue; byte fields widen with their sign, so a
	 * stored -1 reads back as -1. An unknown key returns 0, which cannot be told apart from a real
	 * zero.
	 */
	public int getValue (String Area) {
		if (Area.equals("x")) {
			return (int)this.X;
		} else if (Area.equals("y")) {
			return (int)this.Y;
		} else if (Area.equals("vision")) {
			return this.Vision;
		} else if (Area.equals("direction")) {
			return (int)this.Direction;
		} else if (Area.equals("floor")) {
			return (int)this.DungeonFloor;
		} else if (Area.equals("dungeonNumber")) {
			return (int)this.DungeonNumber;
		} else if (Area.equals("identifyCount")) {
			return this.IdentifyCount;
		} else if (Area.equals("identify")) {
			return this.Identify;
		} else if (Area.equals("preemptiveCount")) {
			return this.PreemptiveCount;
		} else if (Area.equals("preemptive")) {
			return this.Preemptive;
		} else if (Area.equals("protect")) {
			return this.Protect;
		} else if (Area.equals("acPlus")) {
			return this.AcPlus;
		} else if (Area.equals("flying")) {
			return this.Flying;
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
		} else if (Area.equals("secretDoorRate")) {
			return this.SecretDoorRate;
		} else if (Area.equals("secretDoor")) {
			return this.SecretDoor;
		} else if (Area.equals("lockedDoorRate")) {
			return this.LockedDoorRate;
		} else if (Area.equals("lockedDoor")) {
			return this.LockedDoor;
		} else if (Area.equals("encounterRate")) {
			return this.EncounterRate;
		} else if (Area.equals("encounterPlus")) {
			return this.EncounterPlus;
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
		} else {
			return 0;
		}
	}

	/**
	 * Indexed read with the same keys as the indexed setValue; Num is not range-checked and an
	 * unknown key returns 0. attackAddPlus is read through getValueBoolean instead.
	 */
	public int getValue(String Area, int Num) {
		if (Area.equals("abiPlus")) {
			return this.AbiPlus[Num];
		} else if (Area.equals("abiRate")) {
			return this.AbiRate[Num];
		} else if (Area.equals("resistPlus")) {
			return (int)this.ResistPlus[Num];
		} else if (Area.equals("resistRate")) {
			return this.ResistRate[Num];
		} else if (Area.equals("attackAddRate")) {
			return this.AttackAddRate[Num];
		} else {
			return 0;
		}
	}

	/**
	 * Unknown keys return false.
	 */
	public boolean getValueBoolean (String Area) {
		if (Area.equals("light")) {
			return this.Light;
		} else if (Area.equals("viewDarkZone")) {
			return this.ViewDarkZone;
		} else {
			return false;
		}
	}

	public boolean getValueBoolean (String Area, int Num) {
		if (Area.equals("attackAddPlus")) {
			return this.AttackAddPlus[Num];
		} else {
			return false;
		}
	}

	/**
	 * Unknown keys return an empty string.
	 */
	public String getValueStr (String Area) {
		if (Area.equals("flyingEffect")) {
			return this.FlyingEffect;
		} else if (Area.equals("dungeonMusic")) {
			return this.DungeonMusic;
		} else {
			return "";
		}
	}

	/**
	 * Returns 1 as soon as a leading member who is in state 0, not asleep and has a resist list
	 * longer than Id reports the flag; Type 1 reads resist1, Type 0 reads resist0 and any other
	 * Type reads resist. Returns 0 when no such member has it. ptReplace calls this with 1, 0 and
	 * -1.
	 */
	public int getResist (int Id, int Type) {
		int Result = 0;

		int PMLength = this.getMemberNum();
		for (int i = 0; i < PMLength; i++) {
			if (this.Gm.PC[this.PartyMember[i]].getValue("state") == 0 &&
				this.Gm.PC[this.PartyMember[i]].getValue("asleep") == 0 &&
				Id < this.Gm.PC[this.PartyMember[i]].getLength("resist")) {

				if (Type == 1) {
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("resist1", Id)) {
						return 1;
					}
				} else if (Type == 0){
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("resist0", Id)) {
						return 1;
					}
				} else {
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("resist", Id)) {
						return 1;
					}
				}
			}
		}

		return Result;
	}

	/**
	 * Same search as getResist but every leading member counts, whatever their state or sleep.
	 */
	public int getResist2 (int Id, int Type) {
		int Result = 0;

		int PMLength = this.getMemberNum();

		for (int i = 0; i < PMLength; i++) {
			if (Id < this.Gm.PC[this.PartyMember[i]].getLength("resist")) {
				if (Type == 1) {
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("resist1", Id)) {
						return 1;
					}
				} else if (Type == 0){
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("resist0", Id)) {
						return 1;
					}
				} else {
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("resist", Id)) {
						return 1;
					}
				}
			}
		}

		return Result;
	}

	/**
	 * Returns 1 if any member in state 0 and awake has mastered the spell, else 0; the three
	 * arguments go unchanged to PcModel.spellMaster, and ptReplace passes -1 for an index its
	 * token did not give.
	 */
	public int spellMaster (int Kind, int Lv, int Num) {
		int Result = 0;

		int PMLength = this.getMemberNum();
		for (int i = 0; i < PMLength; i++) {

			if (this.Gm.PC[this.PartyMember[i]].getValue("state") == 0 &&
				this.Gm.PC[this.PartyMember[i]].getValue("asleep") == 0) {

				if (this.Gm.PC[this.PartyMember[i]].spellMaster(Kind, Lv, Num)) {
					Result = 1;
					break;
				}
			}
		}

		return Result;
	}

	/**
	 * Same as spellMaster without the state and sleep filter.
	 */
	public int spellMaster2 (int Kind, int Lv, int Num) {
		int Result = 0;

		int PMLength = this.getMemberNum();
		for (int i = 0; i < PMLength; i++) {
			if (this.Gm.PC[this.PartyMember[i]].spellMaster(Kind, Lv, Num)) {
				Result = 1;
				break;
			}
		}

		return Result;
	}

	/**
	 * Puts the PC into the first empty slot, mirrors it into Gm.Sd and records this party on the
	 * PC. When no slot is empty nothing happens and the caller is not told; the PC is not checked
	 * against existing members, so adding one twice fills two slots.
	 */
	public void addMember (int PC_NUM) {
		int Length = this.PartyMember.length;
		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] == -1) {
				this.PartyMember[i] = (byte)PC_NUM;
				this.Gm.Sd.PartyMember[this.PARTY_NUM][i] = (byte)PC_NUM;
				this.Gm.PC[PC_NUM].setValue("party", this.PARTY_NUM);
				break;
			}
		}
	}

	/**
	 * Empties the first slot holding the PC, shifts each later slot one place left and empties the
	 * last slot, so filled slots stay at the front: [3,5,7,-1] minus 5 gives [3,7,-1,-1]. The PC's
	 * party value becomes -1. A PC not in the party leaves the slots as they were.
	 */
	public void deleteMember (int PC_NUM) {
		int Length = this.PartyMember.length;
		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] == PC_NUM) {
				this.PartyMember[i] = -1;
				this.Gm.Sd.PartyMember[this.PARTY_NUM][i] = -1;
				this.Gm.PC[PC_NUM].setValue("party", -1);

				int LastId = this.PartyMember.length-1;
				for (int j = i; j < LastId; j++) {
					this.PartyMember[j] = this.PartyMember[j+1];
					this.Gm.Sd.PartyMember[this.PARTY_NUM][j] = this.PartyMember[j];
				}

				this.PartyMember[this.PartyMember.length-1] = -1;
				this.Gm.Sd.PartyMember[this.PARTY_NUM][this.PartyMember.length-1] = -1;

				break;
			}
		}

		// Once slot 0 is empty the party has no members, so it leaves the dungeon, drops its music
		// and clears all effects with Skip true.
		if (this.PartyMember[0] < 0) {
			this.DungeonNumber = -1;
			this.Gm.Sd.DungeonNumber[this.PARTY_NUM] = -1;
			this.DungeonMusic = "";
			this.Gm.Sd.DungeonMusicP[this.PARTY_NUM] = "";

			this.spellEffectClear(true);
		}
	}

	/**
	 * Writes a slot directly and mirrors it; an index past the end is clamped to the last slot, so
	 * with six slots index 9 writes slot 5. The PC's party value is not updated and later slots
	 * are not shifted, so packing is left to the caller.
	 */
	public void setMember (int Index, int PC_NUM) {
		if (Index >= this.PartyMember.length) {
			Index = this.PartyMember.length-1;
		}
		this.PartyMember[Index] = (byte)PC_NUM;
		this.Gm.Sd.PartyMember[this.PARTY_NUM][Index] = (byte)PC_NUM;
	}

	/**
	 * Writes only the local slot, without clamping.
	 */
	public void setMemberNoSd (int Index, int PC_NUM) {
		this.PartyMember[Index] = (byte)PC_NUM;
	}

	/**
	 * Same clamping as setMember; a negative index is not clamped and throws.
	 */
	public int getMember (int Index) {
		if (Index >= this.PartyMember.length) {
			Index = this.PartyMember.length-1;
		}
		return (int)this.PartyMember[Index];
	}

	/**
	 * Returns the slot index holding the PC, or -1 when it is not a member.
	 */
	public int getMemberForPc (int PC_NUM) {
		int Result = -1;

		int Length = this.PartyMember.length;
		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] == PC_NUM) {
				Result = i;
				break;
			}
		}

		return Result;
	}

	/**
	 * Counts filled slots from the front and stops at the first empty one, so [4,-1,2] gives 1;
	 * every loop bounded by this number sees only the leading block.
	 */
	public int getMemberNum () {
		int PMNum = 0;
		int Length = this.PartyMember.length;
		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] > -1) {
				PMNum++;

			} else {
				break;
			}
		}

		return PMNum;
	}

	/**
	 * Removes members from slot 0 until checkParty reports none; each deleteMember shifts the next
	 * member into slot 0, and the last removal already clears effects with Skip true through
	 * deleteMember's empty-party branch. The party then leaves its dungeon, is cleared again with
	 * Skip false, and no party is left active.
	 */
	public void dissolution () {
		boolean MenbersLeve = this.checkParty();
		while (MenbersLeve) {
			this.deleteMember(this.getMember(0));
			MenbersLeve = this.checkParty();
		}

		this.DungeonNumber = -1;
		this.Gm.Sd.DungeonNumber[this.PARTY_NUM] = -1;
		this.DungeonMusic = "";
		this.Gm.Sd.DungeonMusicP[this.PARTY_NUM] = "";

		this.spellEffectClear(false);
		this.Gm.setActiveParty(-1);
	}

	/**
	 * Removes each member in state 6 and then calls Gm.pcDelete on it. The index steps back after
	 * a removal because deleteMember shifts the next member into the same slot: with [2,8,5] and 8
	 * in state 6 the array becomes [2,5,-1] and slot 1 is checked again.
	 */
	public void deleteLostPc () {
		for (int i = 0; i < this.PartyMember.length; i++) {
			if (this.PartyMember[i] < 0) {
				break;
			}

			byte PcNum = this.PartyMember[i];
			if (this.Gm.PC[PcNum].getValue("state") == 6) {
				this.deleteMember(PcNum);
				this.Gm.pcDelete(PcNum);
				i--;
			}
		}

	}

	/**
	 * Counts members up to the first empty slot whose checkAttackAdd accepts AttackNum; with
	 * AbleToBattle true only members that possibleToAction allows are counted.
	 */
	public int getMemberAttackAdd (int AttackNum, boolean AbleToBattle) {
		int Result = 0;
		int Length = this.PartyMember.length;

		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] < 0) {
				break;
			}

			if ((!AbleToBattle || this.Gm.PC[this.PartyMember[i]].possibleToAction()) &&
					this.Gm.PC[this.PartyMember[i]].checkAttackAdd(AttackNum)) {

				Result++;
			}
		}

		return Result;
	}

	/**
	 * Counts members by a state code: 0 counts members with state 0 and no silence, sleep,
	 * noBreath, spell seal or poison; 1 to 6 count members whose state equals the code; 7 silence
	 * not 0; 8 asleep above 0; 9 asleep below 0; 10 noBreath above 0; 11 spell seal; 12 poison
	 * above 0; 13 hidden members, only while battle mode is on. A negative code falls into the
	 * state-equality branch, and codes above 13 count nothing.
	 */
	public int getMemberState (int State) {
		int Result = 0;
		int Length = this.PartyMember.length;

		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] < 0) {
				break;
			}

			if (State == 0) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("state") == 0 &&
				  this.Gm.PC[this.PartyMember[i]].getValue("silence") == 0 &&
				  this.Gm.PC[this.PartyMember[i]].getValue("asleep") == 0 &&
				  this.Gm.PC[this.PartyMember[i]].getValue("noBreath") == 0 &&
				  !this.Gm.PC[this.PartyMember[i]].getValueBoolean("sealSpell") &&
				  this.Gm.PC[this.PartyMember[i]].getValue("poison") == 0) {

					Result++;
				}

			} else if (State < 7) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("state") == State) {
					Result++;
				}

			} else if (State == 7) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("silence") != 0) {
					Result++;
				}

			} else if (State == 8) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("asleep") > 0) {
					Result++;
				}

			} else if (State == 9) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("asleep") < 0) {
					Result++;
				}

			} else if (State == 10) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("noBreath") > 0) {
					Result++;
				}

			} else if (State == 11) {
				if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("sealSpell")) {
					Result++;
				}

			} else if (State == 12) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("poison") > 0) {
					Result++;
				}

			} else if (State == 13) {
				if (this.Gm.BATTLE.getValueBoolean("battleMode")) {
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("hide")) {
						Result++;
					}
				}

			}
		}

		return Result;
	}

	/**
	 * Same codes as getMemberState, counting only members that possibleToAction allows; ptReplace
	 * uses it for stateNum and State tokens.
	 */
	public int getPossibleToActionMemberState (int State) {
		int Result = 0;
		int Length = this.PartyMember.length;

		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] < 0) {
				break;
			}

			if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
				if (State == 0) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("state") == 0 &&
							this.Gm.PC[this.PartyMember[i]].getValue("silence") == 0 &&
							this.Gm.PC[this.PartyMember[i]].getValue("asleep") == 0 &&
							this.Gm.PC[this.PartyMember[i]].getValue("noBreath") == 0 &&
							!this.Gm.PC[this.PartyMember[i]].getValueBoolean("sealSpell") &&
							this.Gm.PC[this.PartyMember[i]].getValue("poison") == 0) {

						Result++;
					}

				} else if (State < 7) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("state") == State) {
						Result++;
					}

				} else if (State == 7) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("silence") != 0) {
						Result++;
					}

				} else if (State == 8) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("asleep") > 0) {
						Result++;
					}

				} else if (State == 9) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("asleep") < 0) {
						Result++;
					}

				} else if (State == 10) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("noBreath") > 0) {
						Result++;
					}

				} else if (State == 11) {
					if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("sealSpell")) {
						Result++;
					}

				} else if (State == 12) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("poison") > 0) {
						Result++;
					}

				} else if (State == 13) {
					if (this.Gm.BATTLE.getValueBoolean("battleMode")) {
						if (this.Gm.PC[this.PartyMember[i]].getValueBoolean("hide")) {
							Result++;
						}
					}

				}
			}
		}

		return Result;
	}

	/**
	 * Slots below Gm.FRONT_RANK_NUM are front rank; if it were 3, slots 0 to 2 would be.
	 */
	public boolean frontRankCheck (int Index) {
		if (Index < this.Gm.FRONT_RANK_NUM) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Sums free item space over the leading members; putItem's random branch uses the same
	 * per-member count.
	 */
	public int getItemSpaceNum () {
		int Result = 0;

		int PtNum = this.getMemberNum();
		for (int i = 0; i < PtNum; i++) {
			Result += this.Gm.PC[this.PartyMember[i]].getItemSpaceNum();
		}

		return Result;
	}

	/**
	 * Sums each leading member's count; itemCommentNum, raceCommentNum and classCommentNum below
	 * follow the same pattern with their own PcModel calls.
	 */
	public int haveItemNum (int Id, int Kind) {
		int PcMemberNum = this.getMemberNum();
		int Result = 0;

		for (int i = 0; i < PcMemberNum; i++) {
			Result += this.Gm.PC[this.PartyMember[i]].haveItemNum(Id, Kind);
		}

		return Result;
	}

	public int itemCommentNum (String Comment, int Kind) {
		int PcMemberNum = this.getMemberNum();
		int Result = 0;

		for (int i = 0; i < PcMemberNum; i++) {
			Result += this.Gm.PC[this.PartyMember[i]].itemCommentNum(Comment, Kind);
		}

		return Result;
	}

	public int raceCommentNum (String Comment) {
		int PcMemberNum = this.getMemberNum();
		int Result = 0;

		for (int i = 0; i < PcMemberNum; i++) {
			Result += this.Gm.PC[this.PartyMember[i]].raceCommentNum(Comment);
		}

		return Result;
	}

	public int classCommentNum (String Comment) {
		int PcMemberNum = this.getMemberNum();
		int Result = 0;

		for (int i = 0; i < PcMemberNum; i++) {
			Result += this.Gm.PC[this.PartyMember[i]].classCommentNum(Comment);
		}

		return Result;
	}

	/**
	 * Gives an item to one member and returns that member's slot index, or -1. With
	 * ITEM_IS_GOT_IN_TURN the first member in slot order whose putItem succeeds takes it;
	 * otherwise one member with free space is picked at random.
	 */
	public int putItem (int Id, int Kind) {
		int Result = -1;
		int PtNum = this.getMemberNum();

		if (this.Gm.ITEM_IS_GOT_IN_TURN) {
			for (int i = 0; i < PtNum; i++) {
				if (this.Gm.PC[this.PartyMember[i]].putItem(Id, Kind)) {
					Result = i;
					break;
				}
			}

		} else {
			ArrayList<Integer> PcList = new ArrayList<Integer>();
			for (int i = 0; i < PtNum; i++) {
				if (this.Gm.PC[this.PartyMember[i]].getItemSpaceNum() > 0) {
					PcList.add(i);
				}
			}

			// dice(1, n) is used as a 1-based pick, hence the minus one: with free space in slots
			// 0 and 2 the list is [0,2] and a roll of 2 picks slot 2. The member's putItem result
			// is not checked in this branch.
			if (PcList.size() > 0) {
				int Rndm = this.Gm.dice(1, PcList.size());
				Result = (int)PcList.get(Rndm - 1);
				this.Gm.PC[this.PartyMember[Result]].putItem(Id, Kind);
			}
		}

		return Result;
	}

	/**
	 * True once a member, tried in slot order, removes the item through deleteItem2; later members
	 * are left untouched.
	 */
	public boolean deleteItem (int Id, int Kind) {
		boolean Result = false;
		int MemNum = this.getMemberNum();

		for (int i = 0; i < MemNum; i++) {
			if (this.Gm.PC[this.PartyMember[i]].deleteItem2(Id, Kind)) {
				Result = true;
				break;
			}
		}

		return Result;
	}

	/**
	 * Returns {PC number, item index} from the first member whose deleteItem2 finds the item, or
	 * {-1,-1}; element 0 is a PC number, while putItem returns a slot index.
	 */
	public int[] deleteItemReturnPC (int Id, int Kind) {
		int[] Result = new int[2];
		Result[0] = -1;
		Result[1] = -1;
		int MemNum = this.getMemberNum();

		for (int i = 0; i < MemNum; i++) {
			int ItemIndex = this.Gm.PC[this.PartyMember[i]].deleteItem2(Id, Kind, -1);
			if (ItemIndex > -1) {
				Result[0] = (int)this.PartyMember[i];
				Result[1] = ItemIndex;
				break;
			}
		}

		return Result;
	}

	/**
	 * Same as deleteItemReturnPC but skips the member whose PC number equals ExceptPtNum; the
	 * comparison is with PC numbers, not slot indices.
	 */
	public int[] deleteItemExceptSpecifiedPC (int Id, int Kind, int ExceptPtNum) {
		int[] Result = new int[2];
		Result[0] = -1;
		Result[1] = -1;
		int MemNum = this.getMemberNum();

		for (int i = 0; i < MemNum; i++) {
			if (this.PartyMember[i] != ExceptPtNum) {
				int ItemIndex = this.Gm.PC[this.PartyMember[i]].deleteItem2(Id, Kind, -1);
				if (ItemIndex > -1) {
					Result[0] = (int)this.PartyMember[i];
					Result[1] = ItemIndex;
					break;
				}
			}
		}

		return Result;
	}

	/**
	 * True when any leading member's title equals TitleId exactly.
	 */
	public boolean checkTitle (String TitleId) {
		boolean Result = false;
		int PtNum = this.getMemberNum();

		for (int i = 0; i < PtNum; i++) {
			if (this.Gm.PC[this.PartyMember[i]].getValueStr("title").equals(TitleId)) {
				Result = true;
				break;
			}
		}

		return Result;
	}

	/**
	 * Substring match, so a TitleId found inside a longer title counts, and an empty TitleId
	 * matches any member because indexOf("") returns 0.
	 */
	public boolean checkTitle2 (String TitleId) {
		boolean Result = false;
		int PtNum = this.getMemberNum();

		for (int i = 0; i < PtNum; i++) {
			int TitleNum = this.Gm.PC[this.PartyMember[i]].getValueStr("title").indexOf(TitleId);
			if (TitleNum > -1) {
				Result = true;
				break;
			}
		}

		return Result;
	}

	/**
	 * Builds a six-line text joined by "<br>", one member's statusListStr per line and two spaces
	 * for an empty slot or a line past the array's end. Every slot is read, so a filled slot after
	 * a gap still shows.
	 */
	public String statusGet () {
		StringBuffer MesStr = new StringBuffer();
		if (this.PartyMember[0] > -1) {
			MesStr.append(this.Gm.PC[this.PartyMember[0]].statusListStr());
		} else {
			MesStr.append("  ");
		}

		int Length = 6;
		for (int i = 1; i < Length; i++) {
			if (i > this.PartyMember.length-1) {
				MesStr.append("<br>");
				MesStr.append("  ");

			} else {
				if (this.PartyMember[i] > -1) {
					MesStr.append("<br>");
					MesStr.append(this.Gm.PC[this.PartyMember[i]].statusListStr());

				} else {
					MesStr.append("<br>");
					MesStr.append("  ");
				}
			}
		}

		return MesStr.toString();
	}

	/**
	 * Builds the same six-line text as statusGet and sends it to the main panel's partyStatus
	 * area.
	 */
	public void statusSet () {
		MainPanel mp =  this.Gm.FRAME.MP;
		StringBuffer MesStr = new StringBuffer();
		if (this.PartyMember[0] > -1) {
			MesStr.append(this.Gm.PC[this.PartyMember[0]].statusListStr());
		} else {
			MesStr.append("  ");
		}

		int Length = 6;
		for (int i = 1; i < Length; i++) {
			if (i > this.PartyMember.length-1) {
				MesStr.append("<br>");
				MesStr.append("  ");

			} else {
				if (this.PartyMember[i] > -1) {
					MesStr.append("<br>");
					MesStr.append(this.Gm.PC[this.PartyMember[i]].statusListStr());

				} else {
					MesStr.append("<br>");
					MesStr.append("  ");
				}
			}
		}

		mp.set("partyStatus", MesStr.toString());
	}

	/**
	 * With packed slots, a filled slot 0 means the party has at least one member.
	 */
	public boolean checkParty () {
		if (this.PartyMember[0] > -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Combines member alignments into one code, starting from 1: an alignment-0 member moves 1 to
	 * 0 and 2 to 3, an alignment-2 member moves 0 to 3 and 1 to 2, and other values leave it. The
	 * result is 1 with neither present, 0 when 0 appears without 2, 2 when 2 appears without 0,
	 * and 3 with both; alignments 0, 1, 2 go 1→0→0→3. An empty party gives 1.
	 */
	public int checkAlignment () {
		int Result = 1;
		int Length = this.PartyMember.length;

		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] == -1) {
				break;
			}

			int pcAlignment = this.Gm.PC[this.PartyMember[i]].getValue("alignment");
			if (pcAlignment == 0) {
				if (Result == 1) {
					Result = 0;
				} else if (Result == 2) {
					Result = 3;
				}
			} else if (pcAlignment == 2) {
				if (Result == 0) {
					Result = 3;
				} else if (Result == 1) {
					Result = 2;
				}
			}
		}

		return Result;
	}

	/**
	 * Runs one round of recovery for each member up to the first empty slot: hit-point
	 * regeneration unless Skip, a chance to leave state 1, and shortening of sleep, silence and
	 * noBreath. The party status text is rebuilt afterwards if the panel currently shows one.
	 */
	public void healingEffect (boolean Skip) {
		MainPanel mp =  this.Gm.FRAME.MP;
		int Length = this.PartyMember.length;

		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] == -1) {
				break;
			}

			PcModel Pc = this.Gm.PC[this.PartyMember[i]];
			if (!Skip) {
				Pc.hpPlus(Pc.getValue("hpPlus"));
			}

			// A member in state 1 returns to state 0 when the CURE_AFRAID_PROB result is at least
			// a dice(1,100) roll; a result of 30 succeeds on rolls up to 30.
			if (Pc.getValue("state") == 1) {
				int FakeUpProb = this.Gm.pcCalculation(this.Gm.CURE_AFRAID_PROB, this.PartyMember[i]);
				int Rndm = this.Gm.dice(1,100);
				if (FakeUpProb >= Rndm) {
					Pc.setValue("state", 0);
				}

			}

			// Only positive sleep counts shrink. The formula's "my." prefixes are rewritten to
			// "pc." for pcCalculation, and the amount is at least 1, so asleep 3 with a formula
			// result of 0 becomes 2; the count never goes below 0.
			int AsleepTurnNum = Pc.getValue("asleep");
			if (AsleepTurnNum > 0) {
				String AsleepCure = this.Gm.replaceStr(this.Gm.CURE_ASLEEP_TURN, "my\\.", "pc.");
				int TurnNum = this.Gm.pcCalculation(AsleepCure, this.PartyMember[i]);
				if (TurnNum < 1) {
					TurnNum = 1;
				}
				AsleepTurnNum = AsleepTurnNum - TurnNum;
				if (AsleepTurnNum < 0) {
					AsleepTurnNum = 0;
				}
				Pc.setValue("asleep", AsleepTurnNum);
			}

			// One CURE_SILENCE amount shortens both silence and noBreath; unlike the sleep amount
			// it is not raised to 1, so a result of 0 leaves both unchanged.
			String SilenceCure = this.Gm.replaceStr(this.Gm.CURE_SILENCE, "my\\.", "pc.");
			int TurnNum = this.Gm.pcCalculation(SilenceCure, this.PartyMember[i]);
			int SilenceTurnNum = Pc.getValue("silence");
			if (SilenceTurnNum > 0) {
				SilenceTurnNum = SilenceTurnNum - TurnNum;
				if (SilenceTurnNum < 0) {
					SilenceTurnNum = 0;
				}
				Pc.setValue("silence", SilenceTurnNum);
			}

			int NoBreathTurnNum = Pc.getValue("noBreath");
			if (NoBreathTurnNum > 0) {
				NoBreathTurnNum = NoBreathTurnNum - TurnNum;
				if (NoBreathTurnNum < 0) {
					NoBreathTurnNum = 0;
				}
				Pc.setValue("noBreath", NoBreathTurnNum);
			}
		}

		if (!mp.getValueStr("partyStatus").equals("")) {
			this.statusSet();
		}
	}

	/**
	 * True unless some leading member has a state below 2; an empty party counts as annihilated.
	 */
	public boolean annihilateCheck () {
		int Length = this.PartyMember.length;
		boolean Annihilated = true;

		for (int i = 0; i < Length; i++) {
			if (this.PartyMember[i] == -1) {
				break;
			}

			if (this.Gm.PC[this.PartyMember[i]].getValue("state") < 2) {
				Annihilated = false;
			}
		}

		return Annihilated;
	}

	/**
	 * Has each leading member recompute through PcModel.check, then rebuilds and repaints the
	 * party status only when the panel already shows one and this party is the active one.
	 */
	public void check () {
		MainPanel mp =  this.Gm.FRAME.MP;
		int PMLength = this.getMemberNum();

		if (PMLength > 0) {
			for (int i = 0; i < PMLength; i++) {
				this.Gm.PC[this.PartyMember[i]].check();
			}
		}

		if (!mp.getValueStr("partyStatus").equals("") &&
				(this.Gm.getActiveParty() == this.PARTY_NUM)) {

			this.statusSet();
			mp.paintRepaint();
		}
	}

	/**
	 * Member recomputation as in check, with no panel update.
	 */
	public void check2 () {
		MainPanel mp =  this.Gm.FRAME.MP;
		int PMLength = this.getMemberNum();

		if (PMLength > 0) {
			for (int i = 0; i < PMLength; i++) {
				this.Gm.PC[this.PartyMember[i]].check();
			}
		}
	}

	// Term 0: one turn passes, 1: effects bound to the floor (+-1001) end, 2: all positive effects end
	public void spellEffectEndCheck (int Term) {
		// Rate and Plus are parallel lists: the counter at Rate index i ends the value at Plus
		// index i, so protect ends acPlus and tmpHpRate ends tmpHp. A key added to one list needs
		// its partner at the same index in the other.
		ArrayList<String> Rate = new ArrayList<String>();
		ArrayList<String> Plus = new ArrayList<String>();
		ArrayList<String> PlusForPc = new ArrayList<String>();
		ArrayList<String> RateForPc = new ArrayList<String>();

		Rate.add("preemptiveCount");
		Rate.add("protect");
		Rate.add("hitRate");
		Rate.add("healRate");
		Rate.add("spellCancelRate");
		Rate.add("spellResist");
		Rate.add("breathResist");
		Rate.add("identifyCount");
		Rate.add("secretDoorRate");
		Rate.add("lockedDoorRate");
		Rate.add("encounterRate");
		Rate.add("addDmgRate");
		Rate.add("tmpHpRate");
		Rate.add("atCountRate");

		Plus.add("preemptive");
		Plus.add("acPlus");
		Plus.add("hitPlus");
		Plus.add("healPlus");
		Plus.add("spellCancelPlus");
		Plus.add("sResistPlus");
		Plus.add("bResistPlus");
		Plus.add("identify");
		Plus.add("secretDoor");
		Plus.add("lockedDoor");
		Plus.add("encounterPlus");
		Plus.add("addDmgPlus");
		Plus.add("tmpHp");
		Plus.add("atCountPlus");

		// For members the list names are swapped: PlusForPc holds the counters and RateForPc the
		// values they end, again index by index, so protect ends the PC's acPlus.
		PlusForPc.add("protect");
		PlusForPc.add("hitRate");
		PlusForPc.add("spellCancelRate");
		PlusForPc.add("spellResist");
		PlusForPc.add("breathResist");
		PlusForPc.add("healRate");
		PlusForPc.add("addDmgRate");
		PlusForPc.add("tmpHpRate");
		PlusForPc.add("atCountRate");

		RateForPc.add("acPlus");
		RateForPc.add("hitPlus");
		RateForPc.add("spellCancelPlus");
		RateForPc.add("sResistPlus");
		RateForPc.add("bResistPlus");
		RateForPc.add("healPlus");
		RateForPc.add("addDmgPlus");
		RateForPc.add("tmpHp");
		RateForPc.add("atCountPlus");

		// A counter from 1 to 1000 falls by one and one from -1 to -1000 rises by one; when it
		// reaches 0 its value resets, so hitRate 2 ends hitPlus on the second call. Counters of
		// 1001 and above or -1001 and below are left alone here.
		if (Term == 0) {
			boolean PcUse = false;

			int Length = Rate.size();
			for (int i = 0; i < Length; i++) {

				int TurnNum = this.getValue(Rate.get(i));
				if (TurnNum > 0 && TurnNum <= 1000) {
					TurnNum = TurnNum - 1;
					this.setValue(Rate.get(i), TurnNum);

					if (TurnNum == 0) {
						this.setValue(Plus.get(i), 0);
						PcUse = true;
					}

				} else if (TurnNum < 0 && TurnNum >= -1000) {
					TurnNum = TurnNum + 1;
					this.setValue(Rate.get(i), TurnNum);

					if (TurnNum == 0) {
						this.setValue(Plus.get(i), 0);
						PcUse = true;
					}
				}
			}


			// The array counters follow the same rule, restoring 0 for abilities, -2 for resists
			// and false for added attacks.
			Length = this.AbiRate.length;
			for (int i = 0; i < Length; i++) {

				int TurnNum = this.getValue("abiRate", i);
				if (TurnNum > 0 && TurnNum <= 1000) {
					TurnNum = TurnNum - 1;
					this.setValue("abiRate", i, TurnNum);

					if (TurnNum == 0) {
						this.setValue("abiPlus", i, 0);
						PcUse = true;
					}

				} else if (TurnNum < 0 && TurnNum >= -1000) {
					TurnNum = TurnNum + 1;
					this.setValue("abiRate", i, TurnNum);

					if (TurnNum == 0) {
						this.setValue("abiPlus", i, 0);
						PcUse = true;

					}
				}
			}


			Length = this.ResistPlus.length;
			for (int i = 0; i < Length; i++) {
				int TurnNum = this.getValue("resistRate", i);
				if (TurnNum > 0 && TurnNum <= 1000) {
					TurnNum = TurnNum - 1;
					this.setValue("resistRate", i, TurnNum);

					if (TurnNum == 0) {
						this.setValue("resistPlus", i, -2);
						PcUse = true;
					}

				} else if (TurnNum < 0 && TurnNum >= -1000) {
					TurnNum = TurnNum + 1;
					this.setValue("resistRate", i, TurnNum);

					if (TurnNum == 0) {
						this.setValue("resistPlus", i, -2);
						PcUse = true;
					}
				}
			}


			Length = this.AttackAddPlus.length;
			for (int i = 0; i < Length; i++) {
				int TurnNum = this.getValue("attackAddRate", i);
				if (TurnNum > 0 && TurnNum <= 1000) {
					TurnNum = TurnNum - 1;
					this.setValue("attackAddRate", i, TurnNum);
					if (TurnNum == 0) {
						this.setValueBoolean("attackAddPlus", i, false);
						PcUse = true;
					}

				} else if (TurnNum < 0 && TurnNum >= -1000) {
					TurnNum = TurnNum + 1;
					this.setValue("attackAddRate", i, TurnNum);
					if (TurnNum == 0) {
						this.setValueBoolean("attackAddPlus", i, false);
						PcUse = true;
					}
				}
			}

			// Flying ends FlyingEffect but does not set PcUse, so its end alone does not trigger
			// check.
			int TurnNum = this.getValue("flying");
			if (TurnNum > 0 && TurnNum <= 1000) {
				TurnNum = TurnNum - 1;
				this.setValue("flying", TurnNum);

				if (TurnNum == 0) {
					this.setValueStr("flyingEffect", "");
				}

			} else if (TurnNum < 0 && TurnNum >= -1000) {
				TurnNum = TurnNum + 1;
				this.setValue("flying", TurnNum);

				if (TurnNum == 0) {
					this.setValueStr("flyingEffect", "");
				}
			}


			// Each filled slot's PC gets the same countdown on its own counters, including
			// sealSpellInt, whose end lifts the spell seal without setting PcUse; these loops use
			// this party's array lengths as the PC's index ranges.
			Length = this.PartyMember.length;
			for (int i = 0; i < Length; i++) {
				if (this.PartyMember[i] > -1) {
					byte PartyMem = this.PartyMember[i];

					int PcLength = PlusForPc.size();
					for (int j = 0; j < PcLength; j++) {

						int PcTurnNum = this.Gm.PC[PartyMem].getValue(PlusForPc.get(j));
						if (PcTurnNum > 0 && PcTurnNum <= 1000) {
							PcTurnNum = PcTurnNum - 1;
							this.Gm.PC[PartyMem].setValue(PlusForPc.get(j), PcTurnNum);
							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValue(RateForPc.get(j), 0);
								PcUse = true;
							}


						} else if (PcTurnNum < 0 && PcTurnNum >= -1000) {
							PcTurnNum = PcTurnNum + 1;
							this.Gm.PC[PartyMem].setValue(PlusForPc.get(j), PcTurnNum);
							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValue(RateForPc.get(j), 0);
								PcUse = true;
							}

						}
					}


					PcLength = this.AbiRate.length;
					for (int j = 0; j < PcLength; j++) {

						int PcTurnNum = this.Gm.PC[PartyMem].getValue("abiRate", j);
						if (PcTurnNum > 0 && PcTurnNum <= 1000) {
							PcTurnNum = PcTurnNum - 1;
							this.Gm.PC[PartyMem].setValue("abiRate", j, PcTurnNum);

							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValue("abiPlus", j, 0);
								PcUse = true;
							}


						} else if (PcTurnNum < 0 && PcTurnNum >= -1000) {
							PcTurnNum = PcTurnNum + 1;
							this.Gm.PC[PartyMem].setValue("abiRate", j, PcTurnNum);
							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValue("abiPlus", j, 0);
								PcUse = true;
							}

						}

					}


					PcLength = this.ResistPlus.length;
					for (int j = 0; j < PcLength; j++) {
						int PcTurnNum = this.Gm.PC[PartyMem].getValue("resistRate", j);
						if (PcTurnNum > 0 && PcTurnNum <= 1000) {
							PcTurnNum = PcTurnNum - 1;
							this.Gm.PC[PartyMem].setValue("resistRate", j, PcTurnNum);
							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValue("resistPlus", j, -2);
								PcUse = true;
							}

						} else if (PcTurnNum < 0 && PcTurnNum >= -1000) {
							PcTurnNum = PcTurnNum + 1;
							this.Gm.PC[PartyMem].setValue("resistRate", j, PcTurnNum);
							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValue("resistPlus", j, -2);
								PcUse = true;
							}
						}
					}


					PcLength = this.AttackAddPlus.length;
					for (int j = 0; j < PcLength; j++) {
						int PcTurnNum = this.Gm.PC[PartyMem].getValue("attackAddRate", j);
						if (PcTurnNum > 0 && PcTurnNum <= 1000) {
							PcTurnNum = PcTurnNum - 1;
							this.Gm.PC[PartyMem].setValue("attackAddRate", j, PcTurnNum);
							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValueBoolean("attackAddPlus", j, false);
								PcUse = true;
							}

						} else if (PcTurnNum < 0 && PcTurnNum >= -1000) {
							PcTurnNum = PcTurnNum + 1;
							this.Gm.PC[PartyMem].setValue("attackAddRate", j, PcTurnNum);
							if (PcTurnNum == 0) {
								this.Gm.PC[PartyMem].setValueBoolean("attackAddPlus", j, false);
								PcUse = true;
							}
						}
					}

					int SpellSealTerm = this.Gm.PC[PartyMem].getValue("sealSpellInt");
					if (SpellSealTerm > 0 && SpellSealTerm <= 1000) {
						SpellSealTerm = SpellSealTerm - 1;
						this.Gm.PC[PartyMem].setValue("sealSpellInt", SpellSealTerm);

						if (SpellSealTerm == 0) {
							this.Gm.PC[PartyMem].setValueBoolean("sealSpell", false);
						}

					} else if (SpellSealTerm < 0 && SpellSealTerm >= -1000) {
						SpellSealTerm = SpellSealTerm + 1;
						this.Gm.PC[PartyMem].setValue("sealSpellInt", SpellSealTerm);
						if (SpellSealTerm == 0) {
							this.Gm.PC[PartyMem].setValueBoolean("sealSpell", false);
						}
					}
				}
			}

			// check runs once, after all counters have moved, and only when some value was reset.
			if (PcUse) {
				this.check();


			}

		} else if (Term == 1) {
			// Term 1 zeroes only counters of exactly 1001 or -1001 together with their values,
			// covering the resist and attack-add arrays and the members as well.
			boolean PcUse = false;

			int Length = Rate.size();
			for (int i = 0; i < Length; i++) {
				int TurnNum = this.getValue(Rate.get(i));
				if (TurnNum == 1001 || TurnNum == -1001) {

					this.setValue(Rate.get(i), 0);
					this.setValue(Plus.get(i), 0);
					PcUse = true;
				}
			}




			Length = this.AbiRate.length;
			for (int i = 0; i < Length; i++) {

				int TurnNum = this.getValue("abiRate", i);
				if (TurnNum == 1001 || TurnNum == -1001) {
					this.setValue("abiRate", i, 0);
					this.setValue("abiPlus", i, 0);


					PcUse = true;
				}
			}


			Length = this.ResistPlus.length;
			for (int i = 0; i < Length; i++) {

				int TurnNum = this.getValue("resistRate", i);
				if (TurnNum == 1001 || TurnNum == -1001) {
					this.setValue("resistRate", i, 0);
					this.setValue("resistPlus", i, -2);

					PcUse = true;
				}
			}


			Length = this.AttackAddPlus.length;
			for (int i = 0; i < Length; i++) {
				int TurnNum = this.getValue("attackAddRate", i);
				if (TurnNum == 1001 || TurnNum == -1001) {
					this.setValue("attackAddRate", i, 0);
					this.setValueBoolean("attackAddPlus", i, false);

					PcUse = true;
				}
			}


			int TurnNum = this.getValue("flying");
			if (TurnNum == 1001 || TurnNum == -1001) {
				this.setValue("flying", 0);
				this.setValueStr("flyingEffect", "");
			}


			Length = this.PartyMember.length;
			for (int i = 0; i < Length; i++) {
				if (this.PartyMember[i] > -1) {
					byte PartyMem = this.PartyMember[i];

					int PcLength = PlusForPc.size();
					for (int j = 0; j < PcLength; j++) {

						int PcTurnNum = this.Gm.PC[PartyMem].getValue(PlusForPc.get(j));
						if (PcTurnNum == 1001 || PcTurnNum == -1001) {

							this.Gm.PC[PartyMem].setValue(PlusForPc.get(j), 0);
							this.Gm.PC[PartyMem].setValue(RateForPc.get(j), 0);


							PcUse = true;
						}
					}


					PcLength = this.AbiRate.length;
					for (int j = 0; j < PcLength; j++) {

						int PcTurnNum = this.Gm.PC[PartyMem].getValue("abiRate", j);
						if (PcTurnNum == 1001 || PcTurnNum == -1001) {

							this.Gm.PC[PartyMem].setValue("abiRate", j, 0);
							this.Gm.PC[PartyMem].setValue("abiPlus", j, 0);


							PcUse = true;
						}

					}

					PcLength = this.ResistPlus.length;
					for (int j = 0; j < PcLength; j++) {
						int PcTurnNum = this.Gm.PC[PartyMem].getValue("resistRate", j);
						if (PcTurnNum == 1001 || PcTurnNum == -1001) {
							this.Gm.PC[PartyMem].setValue("resistRate", j, 0);
							this.Gm.PC[PartyMem].setValue("resistPlus", j, -2);
							PcUse = true;
						}
					}

					PcLength = this.AttackAddPlus.length;
					for (int j = 0; j < PcLength; j++) {
						int PcTurnNum = this.Gm.PC[PartyMem].getValue("attackAddRate", j);
						if (PcTurnNum == 1001 || PcTurnNum == -1001) {
							this.Gm.PC[PartyMem].setValue("attackAddRate", j, 0);
							this.Gm.PC[PartyMem].setValueBoolean("attackAddPlus", j, false);
							PcUse = true;
						}
					}

					int SpellSealTerm = this.Gm.PC[PartyMem].getValue("sealSpellInt");
					if (SpellSealTerm == 1001 || SpellSealTerm == -1001) {

						this.Gm.PC[PartyMem].setValue("sealSpellInt", 0);
						this.Gm.PC[PartyMem].setValueBoolean("sealSpell", false);

						PcUse = true;
					}
				}
			}

			if (PcUse) {
				this.check();

			}

		} else if (Term == 2) {
			// Term 2 zeroes every positive counter, 1001 included, with its value, while negative
			// counters remain; resist and attack-add counters are not touched in this branch.
			boolean PcUse = false;

			int Length = Rate.size();
			for (int i = 0; i < Length; i++) {

				int TurnNum = this.getValue(Rate.get(i));
				if (TurnNum > 0) {
					this.setValue(Rate.get(i), 0);
					this.setValue(Plus.get(i), 0);
					PcUse = true;
				}
			}


			Length = this.AbiRate.length;
			for (int i = 0; i < Length; i++) {

				int TurnNum = this.getValue("abiRate", i);
				if (TurnNum > 0) {
					this.setValue("abiRate", i, 0);
					this.setValue("abiPlus", i, 0);


					PcUse = true;
				}
			}

			int TurnNum = this.getValue("flying");
			if (TurnNum > 0) {
				this.setValue("flying", 0);
				this.setValueStr("flyingEffect", "");
			}


			Length = this.PartyMember.length;
			for (int i = 0; i < Length; i++) {
				if (this.PartyMember[i] > -1) {
					byte PartyMem = this.PartyMember[i];

					int PcLength = PlusForPc.size();
					for (int j = 0; j < PcLength; j++) {

						int PcTurnNum = this.Gm.PC[PartyMem].getValue(PlusForPc.get(j));
						if (PcTurnNum > 0) {

							this.Gm.PC[PartyMem].setValue(PlusForPc.get(j), 0);
							this.Gm.PC[PartyMem].setValue(RateForPc.get(j), 0);


							PcUse = true;
						}
					}


					PcLength = this.AbiRate.length;
					for (int j = 0; j < PcLength; j++) {

						int PcTurnNum = this.Gm.PC[PartyMem].getValue("abiRate", j);
						if (PcTurnNum > 0) {

							this.Gm.PC[PartyMem].setValue("abiRate", j, 0);
							this.Gm.PC[PartyMem].setValue("abiPlus", j, 0);


							PcUse = true;
						}

					}

					int SpellSealTerm = this.Gm.PC[PartyMem].getValue("sealSpellInt");
					if (SpellSealTerm > 0) {

						this.Gm.PC[PartyMem].setValue("sealSpellInt", 0);
						this.Gm.PC[PartyMem].setValueBoolean("sealSpell", false);

						PcUse = true;
					}
				}
			}

			if (PcUse) {
				this.check();

			}
		}
	}

	/**
	 * Lists the names of the party's active effects as "<br>"-separated text. The index i walks
	 * one numbering, shared with spellEffectStrEffectTime: 0 to 15 are single effects, 16 to 21
	 * the added attacks (i-16), 22 to 35 the resists (i-22) and 36 onward the abilities (i-36).
	 */
	public String spellEffectStr() {
		MainPanel mp =  this.Gm.FRAME.MP;
		int effectNum = 0;
		String[] AttackAddStr = {"ASLEEP", "PARALYZED", "STONED", "KNOCK_OUT", "CRITICAL", "POISONED"};
		String[] ResistMessages = {"SILENCE", "ASLEEP", "POISONED", "PARALYZED", "STONED", "DRAIN", "KNOCK_OUT", "CRITICAL",
				"DEATH", "BLAZE", "COLD", "ELECTRIC", "HOLY", "NONE"};

		StringBuffer Message = new StringBuffer();
		int length = 25;

		int AbilityLength = this.Gm.ABILITY.length;
		// The bound is 36 plus the number of abilities, one pass per entry of that numbering.
		for (int i = 0; i < 35 + AbilityLength + 1; i++) {
			String EffectName = "";

			if (i == 0) {
				if (this.Light) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_LIGHT");
				}

			} else if (i == 1) {
				if (this.Identify != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_IDENTIFY");
				}

			} else if (i == 2) {
				if (!this.FlyingEffect.equals("")) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_FLYING");
				}

			} else if (i == 3) {
				if (this.AcPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_PROTECT");
				}

			} else if (i == 4) {
				if (this.SResistPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_SPELL_RESIST");
				}

			} else if (i == 5) {
				if (this.BResistPlus != 0) {

					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_BREATH_RESIST");
				}

			} else if (i == 6) {
				if (this.SpellCancelPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_SPELL_CANCEL");
				}

			} else if (i == 7) {
				if (this.HitPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_HIT_RATE");
				}

			} else if (i == 8) {
				if (this.AtCountPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SEPLL_EF_ATTACK_COUNT");
				}

			} else if (i == 9) {
				if (this.AddDmgPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_ADDITIONAL_DAMAGE");
				}

			} else if (i == 10) {
				if (this.TmpHp != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_TEMPORARY_CHANGE_MAX_HP");
				}

			}else if (i == 11) {
				if (this.HealPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_HEAL");
				}

			} else if (i == 12) {
				if (this.Preemptive != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_PREEMPTIVE");
				}

			} else if (i == 13) {
				if (this.SecretDoor != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_DETECT_SECRET_DOOR");
				}

			} else if (i == 14) {
				if (this.LockedDoor != 0) {

					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_OPEN_LOCKED_DOOR");
				}

			} else if (i == 15) {
				if (this.EncounterPlus != 0) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_ENCOUNTER_RATE");
				}

			} else if (i < 22) {
				int AttackAddNum = i-15-1;
				if (this.AttackAddPlus[AttackAddNum]) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_ENCHANTED_" + AttackAddStr[AttackAddNum]);
				}

			} else if (i < 36) {
				int ResistNum = i-21-1;
				// A resist slot at -2 yields no name, so only slots set by an effect appear.
				if (this.ResistPlus[ResistNum] == 1) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_RESIST_" + ResistMessages[ResistNum]);

				} else if (this.ResistPlus[ResistNum] == 0 ||
						this.ResistPlus[ResistNum] == -1) {
					EffectName = this.Gm.DEFAULT_MESAGE.get("SPELL_EF_NON_RESIST_" + ResistMessages[ResistNum]);
				}

			} else {
				int AbilityNum = i-35-1;
				if (this.AbiPlus[AbilityNum] != 0) {
					// A hidden ability is still listed unless hidden-ability modifiers are also
					// set not to display; a name longer than 14 characters is replaced by its
					// abbreviation.
					if (!this.Gm.ABILITY_NOT_DISPLAY[AbilityNum] ||
							!this.Gm.MODIFYING_EFFECTS_ON_HIDDEN_ABILITY_ARE_NOT_DISPLAYED) {
						EffectName = this.Gm.ABILITY[AbilityNum];
						if (mp.strCount(EffectName) > 14) {
							EffectName = this.Gm.ABILITY_ABBR[AbilityNum];
						}
					}
				}

			}

			// A message of "none" counts as no effect; names are cut to 14 characters.
			if (!EffectName.equals("") && !EffectName.equals("none")) {
				EffectName = mp.strCut(EffectName, 14);

				// With effect times shown, two entries share a line: an even-numbered entry opens
				// a new "<br>" line and is followed by two spaces, an odd one is appended to it,
				// and each is fitted to 22 characters (length minus 3).
				if (this.Gm.EFFECT_TIME_IS_INDICATED) {
					StringBuffer effectWindow = new StringBuffer(EffectName);
					effectWindow.append(" ");
					effectWindow.append(this.spellEffectStrEffectTime(i, 35));

					if (effectNum % 2 == 1) {
						Message.append(mp.strLengthFitBack(effectWindow.toString(), length - 3));
					} else {
						Message.append("<br>");
						Message.append(mp.strLengthFitBack(effectWindow.toString(), length - 3));
						Message.append("  ");
					}

				} else {
					// Without times each entry has its own line, and names under 11 characters go
					// through strLengthFitBack with width 10.
					if (mp.strCount(EffectName) < 11) {
						EffectName = mp.strLengthFitBack(EffectName, 10);
					}

					Message.append("<br>");
					Message.append(EffectName);
				}

				effectNum++;
				// The list stops after 14 entries (length minus 11).
				if (effectNum >= length - 11) {
					break;
				}
			}
		}

		if (this.Gm.EFFECT_TIME_IS_INDICATED) {
			// A single entry gets an empty 22-character partner so the line has full width.
			if (effectNum == 1) {
				Message.append(mp.strLengthFit("", length - 3));
			}
		}


		// Drops the first "<br>", which the first entry was given like any other line start.
		String ResultMessage = this.Gm.replaceFirstStr(Message.toString(), "<br>", "");
		return ResultMessage;
	}

	/**
	 * Returns the remaining time for entry i of spellEffectStr's numbering by reading the counter
	 * that belongs to it; AbilityIndex is the last non-ability index, 35 from the caller, and
	 * entry 0, the light effect, reads vision.
	 */
	private String spellEffectStrEffectTime(int i, int AbilityIndex) {
		StringBuffer timeSb = new StringBuffer();

		String[] effectAbbr = {"vision", "identifyCount", "flying", "protect", "spellResist", "breathResist", "spellCancelRate"
				, "hitRate", "atCountRate", "addDmgRate", "tmpHpRate", "healRate", "preemptiveCount", "secretDoorRate"
				, "lockedDoorRate", "encounterRate"};

		int effectTime = 0;
		if (i <= 15) {
			effectTime = this.getValue(effectAbbr[i]);
		} else if (i <= 21)  {
			int AttackAddNum = i-15-1;
			effectTime = this.getValue("attackAddRate", AttackAddNum);
		} else if (i <= 35) {
			int ResistNum = i-21-1;
			effectTime = this.getValue("resistRate", ResistNum);
		} else {
			int AbilityNum = i-AbilityIndex-1;
			effectTime = this.getValue("abiRate", AbilityNum);
		}

		// +-1001 marks an effect that lasts until the floor is left
		if (effectTime == 1001 || effectTime == -1001) {
			timeSb.append("(");
			timeSb.append(this.Gm.FRAME.MP.strCut(this.Gm.DEFAULT_MESAGE.get("EFFECT_TIME_ONLY_FLOOR"), 5));
			timeSb.append(")");

		} else if ((effectTime > 0 && effectTime <= 1000) ||
				(effectTime < 0 && effectTime >= -1000)) {


			// Counts of either sign show as a positive number, so -7 and 7 both give "(7)"; 0 or
			// any other value outside these ranges, -1002 included, gives an empty string.
			timeSb.append("(");
			if (effectTime < 0) {
				effectTime = effectTime*-1;
			}
			timeSb.append(String.valueOf(effectTime));
			timeSb.append(")");
		}

		return timeSb.toString();
	}

	/**
	 * Returns the best door chance among members in state 0 for the formula chosen by Type: 1
	 * picks FIND_DOOR_PROB[1], 2 PICK_DOOR_PROB and anything else FIND_DOOR_PROB[0], with
	 * "trap.lv" replaced by Lv first. Other members score 0, values are not clamped, and an empty
	 * party leaves an empty array whose last-element read throws.
	 */
	public int doorsProb (int Type, String Lv) {
		String State = "";
		if (Type == 1) {
			State = this.Gm.FIND_DOOR_PROB[1];

		} else if (Type == 2) {
			State = this.Gm.PICK_DOOR_PROB;

		} else {
			State = this.Gm.FIND_DOOR_PROB[0];

		}
		String MyState = this.Gm.replaceStr(State, "trap\\.lv", Lv);
		int PMLength = this.getMemberNum();
		int[] DungeolProbArray = new int[PMLength];

		for (int i = 0; i < PMLength; i++) {
			if (this.Gm.PC[this.PartyMember[i]].getValue("state") == 0) {
				DungeolProbArray[i] = this.Gm.pcCalculation(MyState, this.PartyMember[i]);

			} else {
				DungeolProbArray[i] = 0;
			}
		}

		Arrays.sort(DungeolProbArray);

		return DungeolProbArray[DungeolProbArray.length -1];
	}

	/**
	 * Returns slot indices ordered from the highest to the lowest chance under State with
	 * "trap.lv" replaced by Lv; chances are clamped to 0..100 and members not in state 0 score 0.
	 */
	public int[] highProbPc (String State, String Lv) {
		String FindDoorState = this.Gm.replaceStr(State, "trap\\.lv", Lv);
		int PMLength = this.getMemberNum();
		int HighPcId = PMLength-1;
		int[] DungeolProbArray = new int[PMLength];

		for (int i = 0; i < PMLength; i++) {

			if (this.Gm.PC[this.PartyMember[i]].getValue("state") == 0) {
				DungeolProbArray[i] = this.Gm.pcCalculation(FindDoorState, this.PartyMember[i]);
				if (DungeolProbArray[i] > 100) {
					DungeolProbArray[i] = 100;
				} else if (DungeolProbArray[i] < 0) {
					DungeolProbArray[i] = 0;
				}

			} else {
				DungeolProbArray[i] = 0;
			}
			// the last digit keeps the member position so it survives sorting
			DungeolProbArray[i] = (DungeolProbArray[i] * 10) + HighPcId;
			// Three members with chances 50, 70, 50 encode to 502, 701, 500; sorted they are 500,
			// 502, 701, decode to slots 2, 0, 1 and fill the result from its end to give [1,0,2].
			// The reversed position makes the earlier slot win a tie, and the scheme holds only
			// while there are at most ten members.
			HighPcId--;
		}

		Arrays.sort(DungeolProbArray);

		int[] HighProbPc = new int[PMLength];
		HighPcId = HighProbPc.length-1;
		for (int i = 0; i < PMLength; i++) {
			// The three remainders leave just the last digit, the reversed position, which the
			// next line turns back into a slot index.
			DungeolProbArray[i] = DungeolProbArray[i]%1000;
			DungeolProbArray[i] = DungeolProbArray[i]%100;
			DungeolProbArray[i] = DungeolProbArray[i]%10;
			DungeolProbArray[i] = (PMLength-1) - DungeolProbArray[i];

			HighProbPc[HighPcId] = DungeolProbArray[i];
			HighPcId--;
		}

		return HighProbPc;
	}

	/**
	 * Replaces party tokens in a formula string with numbers and returns the string. Only members
	 * in a state below 2 and not asleep take part; if there are none the code comes back
	 * unchanged, tokens included. Each loop pass resolves one token kind: direct kinds are
	 * replaced at once and mark the pass "continue", aggregate kinds are computed over the
	 * taking-part members after the checks, and a pass that finds nothing returns the result.
	 */
	public String ptReplace (String Code) {

		String Result = Code;
		int PtNum = this.getMemberNum();

		ArrayList<Integer> PcRanArray = new ArrayList<Integer>();
		int PcCount = 0;

		for (int i = 0; i < PtNum; i++) {
			if (this.Gm.PC[this.PartyMember[i]].getValue("state") < 2) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("asleep") == 0) {
					PcRanArray.add(i);
					PcCount++;
				}
			}
		}

		if (PcCount == 0) {
			return Result;
		}

		// abi2, maxAbi2 and minAbi2 are read as the plain abi forms.
		Result = this.Gm.replaceStr(Result, "pt\\.abi2\\[", "pt.abi[");
		Result = this.Gm.replaceStr(Result, "pt\\.maxAbi2\\[", "pt.maxAbi[");
		Result = this.Gm.replaceStr(Result, "pt\\.minAbi2\\[", "pt.minAbi[");

		while (true) {
			String Code2 = "";
			String Type = "";
			String Type2 = "";
			int Cnt = 0;

			// The token is detected with a greedy pattern but its argument is taken with a lazy
			// one; the argument is restored with replaceBrackets("de") for the count and escaped
			// with escapeProcessing before being placed in the replacement pattern.
			if (Type.equals("") && Result.matches(".*(pt\\.classCommentNum\\[(.+)\\]).*")) {
				Type = "continue";

				Code2 = this.Gm.replaceStr(Result, ".*(pt\\.classCommentNum\\[(.+?)\\]).*", "$2");
				int Id = this.classCommentNum(this.Gm.replaceBrackets("de", Code2));

				Code2 = this.Gm.escapeProcessing(Code2);
				Result = this.Gm.replaceStr(Result, "pt\\.classCommentNum\\[" + Code2 + "\\]", String.valueOf(Id));
			}

			if (Type.equals("") && Result.matches(".*(pt\\.raceCommentNum\\[(.+)\\]).*")) {
				Type = "continue";

				Code2 = this.Gm.replaceStr(Result, ".*(pt\\.raceCommentNum\\[(.+?)\\]).*", "$2");
				int Id = this.raceCommentNum(this.Gm.replaceBrackets("de", Code2));

				Code2 = this.Gm.escapeProcessing(Code2);
				Result = this.Gm.replaceStr(Result, "pt\\.raceCommentNum\\[" + Code2 + "\\]", String.valueOf(Id));
			}

			// itemCommentNum takes a comment and a numeric kind; after the matched token is
			// replaced, every remaining itemCommentNum token with a bracket-free comment becomes
			// 0.
			if (Type.equals("")) {
				Pattern ptn_Int = Pattern.compile(".*pt\\.itemCommentNum\\[(.+?)\\]\\[([0-9]+)\\].*");
				Matcher mat_Int = ptn_Int.matcher(Result);
				if (mat_Int.matches()) {
					Type = "continue";

					Code2 = mat_Int.group(1);
					Code2 = this.Gm.replaceBrackets("de", Code2);
					int CodeType = Integer.parseInt(mat_Int.group(2));

					int Id = this.itemCommentNum(Code2, CodeType);
					Code2 = this.Gm.escapeProcessing(mat_Int.group(1));
					Result = this.Gm.replaceStr(Result, "pt\\.itemCommentNum\\[" + Code2 + "\\]\\[" + CodeType + "\\]", String.valueOf(Id));
				}

				Result = this.Gm.replaceStr(Result, "pt\\.itemCommentNum\\[[^\\[\\]]*\\]\\[[0-9]*\\]", "0");
			}

			// The order of these tests matters because indexOf also finds a shorter token inside a
			// longer one: pt.hpMax0 and pt.hpMax are tested before pt.hp, and pt.ac0 before pt.ac,
			// so replacing "pt.hp" never cuts into a longer name. Type names the PcModel value and
			// Type2 the token text, whose min or max prefix later picks the aggregate.
			if (Type.equals("")) {
				if (Result.indexOf("pt.lv") > -1) {
					Type = "level";
					Type2 = "lv";

				} else if (Result.indexOf("pt.maxLv") > -1) {
					Type = "level";
					Type2 = "maxLv";

				} else if (Result.indexOf("pt.minLv") > -1) {
					Type = "level";
					Type2 = "minLv";

				} else if (Result.indexOf("pt.hpMax0") > -1) {
					Type = "hpMax0";
					Type2 = "hpMax0";

				} else if (Result.indexOf("pt.maxHpMax0") > -1) {
					Type = "hpMax0";
					Type2 = "maxHpMax0";

				} else if (Result.indexOf("pt.minHpMax0") > -1) {
					Type = "hpMax0";
					Type2 = "minHpMax0";

				} else if (Result.indexOf("pt.hpMax") > -1) {
					Type = "hpMax";
					Type2 = "hpMax";

				} else if (Result.indexOf("pt.maxHpMax") > -1) {
					Type = "hpMax";
					Type2 = "maxHpMax";

				} else if (Result.indexOf("pt.minHpMax") > -1) {
					Type = "hpMax";
					Type2 = "minHpMax";

				} else if (Result.indexOf("pt.hp") > -1) {
					Type = "hp";
					Type2 = "hp";

				} else if (Result.indexOf("pt.maxHp") > -1) {
					Type = "hp";
					Type2 = "maxHp";

				} else if (Result.indexOf("pt.minHp") > -1) {
					Type = "hp";
					Type2 = "minHp";

				} else if (Result.indexOf("pt.ac0") > -1) {
					Type = "ac0";
					Type2 = "ac0";

				} else if (Result.indexOf("pt.maxAc0") > -1) {
					Type = "ac0";
					Type2 = "maxAc0";

				} else if (Result.indexOf("pt.minAc0") > -1) {
					Type = "ac0";
					Type2 = "minAc0";

				} else if (Result.indexOf("pt.ac1") > -1) {
					Type = "ac1";
					Type2 = "ac1";

				} else if (Result.indexOf("pt.maxAc1") > -1) {
					Type = "ac1";
					Type2 = "maxAc1";

				} else if (Result.indexOf("pt.minAc1") > -1) {
					Type = "ac1";
					Type2 = "minAc1";

				} else if (Result.indexOf("pt.ac") > -1) {
					Type = "ac";
					Type2 = "ac";

				} else if (Result.indexOf("pt.maxAc") > -1) {
					Type = "ac";
					Type2 = "maxAc";

				} else if (Result.indexOf("pt.minAc") > -1) {
					Type = "ac";
					Type2 = "minAc";

				} else if (Result.indexOf("pt.spellCancel") > -1) {
					Type = "spellCancel";
					Type2 = "spellCancel";

				} else if (Result.indexOf("pt.maxSpellCancel") > -1) {
					Type = "spellCancel";
					Type2 = "maxSpellCancel";

				} else if (Result.indexOf("pt.minSpellCancel") > -1) {
					Type = "spellCancel";
					Type2 = "minSpellCancel";

				} else if (Result.indexOf("pt.sc0") > -1) {
					Type = "sc0";
					Type2 = "sc0";

				} else if (Result.indexOf("pt.maxSc0") > -1) {
					Type = "sc0";
					Type2 = "maxSc0";

				} else if (Result.indexOf("pt.minSc0") > -1) {
					Type = "sc0";
					Type2 = "minSc0";

				} else if (Result.indexOf("pt.sc1") > -1) {
					Type = "sc1";
					Type2 = "sc1";

				} else if (Result.indexOf("pt.maxSc1") > -1) {
					Type = "sc1";
					Type2 = "maxSc1";

				} else if (Result.indexOf("pt.minSc1") > -1) {
					Type = "sc1";
					Type2 = "minSc1";

				} else if (Result.indexOf("pt.sc") > -1) {
					// The short sc forms read the same spellCancel value as pt.spellCancel.
					Type = "spellCancel";
					Type2 = "sc";

				} else if (Result.indexOf("pt.maxSc") > -1) {
					Type = "spellCancel";
					Type2 = "maxSc";

				} else if (Result.indexOf("pt.minSc") > -1) {
					Type = "spellCancel";
					Type2 = "minSc";

				} else if (Result.indexOf("pt.age") > -1) {
					Type = "age";
					Type2 = "age";

				} else if (Result.indexOf("pt.maxAge") > -1) {
					Type = "age";
					Type2 = "maxAge";

				} else if (Result.indexOf("pt.minAge") > -1) {
					Type = "age";
					Type2 = "minAge";

				} else if (Result.indexOf("pt.rip") > -1) {
					Type = "rip";
					Type2 = "rip";

				} else if (Result.indexOf("pt.maxRip") > -1) {
					Type = "rip";
					Type2 = "maxRip";

				} else if (Result.indexOf("pt.minRip") > -1) {
					Type = "rip";
					Type2 = "minRip";

				} else if (Result.indexOf("pt.marks") > -1) {
					Type = "marks";
					Type2 = "marks";

				} else if (Result.indexOf("pt.maxMarks") > -1) {
					Type = "marks";
					Type2 = "maxMarks";

				} else if (Result.indexOf("pt.minMarks") > -1) {
					Type = "marks";
					Type2 = "minMarks";

				} else if (Result.indexOf("pt.gold") > -1) {
					Type = "gold";
					Type2 = "gold";

				} else if (Result.indexOf("pt.maxGold") > -1) {
					Type = "gold";
					Type2 = "maxGold";

				} else if (Result.indexOf("pt.minGold") > -1) {
					Type = "gold";
					Type2 = "minGold";

				} else if (Result.indexOf("pt.exp") > -1) {
					Type = "exp";
					Type2 = "exp";

				} else if (Result.indexOf("pt.maxExp") > -1) {
					Type = "exp";
					Type2 = "maxExp";

				} else if (Result.indexOf("pt.minExp") > -1) {
					Type = "exp";
					Type2 = "minExp";

				} else if (Result.indexOf("pt.Sex[0]") > -1) {
					// Sex and Ali tokens carry the wanted value in Cnt and escape their brackets
					// in Type2, because Type2 becomes part of a regular expression in the final
					// replacement.
					Type = "sex";
					Cnt = 0;
					Type2 = "Sex\\[0\\]";

				} else if (Result.indexOf("pt.Sex[1]") > -1) {
					Type = "sex";
					Cnt = 1;
					Type2 = "Sex\\[1\\]";

				} else if (Result.indexOf("pt.Sex[2]") > -1) {
					Type = "sex";
					Cnt = 2;
					Type2 = "Sex\\[2\\]";

				} else if (Result.indexOf("pt.Sex[3]") > -1) {
					Type = "sex";
					Cnt = 3;
					Type2 = "Sex\\[3\\]";

				} else if (Result.indexOf("pt.Ali[0]") > -1) {
					Type = "alignment";
					Cnt = 0;
					Type2 = "Ali\\[0\\]";

				} else if (Result.indexOf("pt.Ali[1]") > -1) {
					Type = "alignment";
					Cnt = 1;
					Type2 = "Ali\\[1\\]";

				} else if (Result.indexOf("pt.Ali[2]") > -1) {
					Type = "alignment";
					Cnt = 2;
					Type2 = "Ali\\[2\\]";

				}
			}

			if (Type.equals("")) {
				int AbilityLength = this.Gm.ABILITY.length;
				// Ability tokens are searched index by index over Gm.ABILITY; the first index with
				// any matching form decides the pass.
				ADA: for (int i = 0; i < AbilityLength; i++) {
					if (Result.indexOf("pt.abi0[" + String.valueOf(i) + "]") > -1) {
						Type = "ability0";
						Cnt = i;
						Type2 = "abi0\\[" + String.valueOf(i) + "\\]";
						break ADA;


					} else if (Result.indexOf("pt.maxAbi0[" + String.valueOf(i) + "]") > -1) {
						Type = "ability0";
						Cnt = i;
						Type2 = "maxAbi0\\[" + String.valueOf(i) + "\\]";
						break ADA;

					} else if (Result.indexOf("pt.minAbi0[" + String.valueOf(i) + "]") > -1) {
						Type = "ability0";
						Cnt = i;
						Type2 = "minAbi0\\[" + String.valueOf(i) + "\\]";
						break ADA;


					} else if (Result.indexOf("pt.abi1[" + String.valueOf(i) + "]") > -1) {
						Type = "ability1";
						Cnt = i;
						Type2 = "abi1\\[" + String.valueOf(i) + "\\]";
						break ADA;

					}  else if (Result.indexOf("pt.maxAbi1[" + String.valueOf(i) + "]") > -1) {
						Type = "ability1";
						Cnt = i;
						Type2 = "maxAbi1\\[" + String.valueOf(i) + "\\]";
						break ADA;

					}  else if (Result.indexOf("pt.minAbi1[" + String.valueOf(i) + "]") > -1) {
						Type = "ability1";
						Cnt = i;
						Type2 = "minAbi1\\[" + String.valueOf(i) + "\\]";
						break ADA;

					} else if (Result.indexOf("pt.abi[" + String.valueOf(i) + "]") > -1) {
						Type = "ability";
						Cnt = i;
						Type2 = "abi\\[" + String.valueOf(i) + "\\]";
						break ADA;

					}  else if (Result.indexOf("pt.maxAbi[" + String.valueOf(i) + "]") > -1) {
						Type = "ability";
						Cnt = i;
						Type2 = "maxAbi\\[" + String.valueOf(i) + "\\]";
						break ADA;

					}  else if (Result.indexOf("pt.minAbi[" + String.valueOf(i) + "]") > -1) {
						Type = "ability";
						Cnt = i;
						Type2 = "minAbi\\[" + String.valueOf(i) + "\\]";
						break ADA;

					}
				}
			}

			if (Type.equals("")) {
				// gm tokens are searched for indices 0 to 9 only.
				ADA: for (int i = 0; i < 10; i++) {
					if (Result.indexOf("pt.gm[" + String.valueOf(i) + "]") > -1) {
						Type = "gm";
						Cnt = i;
						Type2 = "gm\\[" + String.valueOf(i) + "\\]";
						break ADA;

					} else if (Result.indexOf("pt.maxGm[" + String.valueOf(i) + "]") > -1) {
						Type = "gm";
						Cnt = i;
						Type2 = "maxGm\\[" + String.valueOf(i) + "\\]";
						break ADA;

					} else if (Result.indexOf("pt.minGm[" + String.valueOf(i) + "]") > -1) {
						Type = "gm";
						Cnt = i;
						Type2 = "minGm\\[" + String.valueOf(i) + "\\]";
						break ADA;

					}
				}
			}

			if (Type.equals("")) {
				ADA: for (int i = 0; i < this.Gm.RACE.length; i++) {
					if (Result.indexOf("pt.Race[" + String.valueOf(i) + "]") > -1) {
						Type = "race";
						Cnt = i;
						Type2 = "Race\\[" + String.valueOf(i) + "\\]";
						break ADA;
					}
				}
			}

			if (Type.equals("")) {
				ADA: for (int i = 0; i < this.Gm.PC_CLASS.length; i++) {
					if (Result.indexOf("pt.Class[" + String.valueOf(i) + "]") > -1) {
						Type = "pcClass";
						Cnt = i;
						Type2 = "Class\\[" + String.valueOf(i) + "\\]";
						break ADA;
					}
				}
			}

			if (Type.equals("")) {
				// MemberNum[i] for i from 1 to 6 becomes 1 when exactly i members can act, else 0;
				// pt.memberNum becomes that count.
				ADA: for (int i = 1; i <= 6; i++) {
					if (Result.indexOf("pt.MemberNum[" + String.valueOf(i) + "]") > -1) {

						if (i == this.possibleToAction()) {
							Cnt = 1;
						} else {
							Cnt = 0;
						}
						Type = "continue";
						Code2 = "pt\\.MemberNum\\[" + String.valueOf(i) + "\\]";
						Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

						break ADA;
					}
				}
			}
			if (Type.equals("")) {
				if (Result.indexOf("pt.memberNum") > -1) {
					Cnt = possibleToAction();
					Type = "continue";
					Code2 = "pt\\.memberNum";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				// Direction[d] becomes 1 when the party is in a dungeon facing d-1, since
				// directions are stored from 0, and 0 otherwise; pt.direction gives the stored
				// direction plus one, or 0 outside a dungeon.
				if (Result.matches(".*(pt\\.Direction\\[([0-9])\\]).*")) {
					int Direction = 0;
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.Direction\\[([0-9])\\]).*", "$2");

					int DirectionId = Integer.parseInt(Str) -1 ;
					if (this.DungeonNumber > -1) {
						if (this.Direction == DirectionId) {
							Direction = 1;
						}
					}

					Cnt = Direction;
					Type = "continue";
					Code2 = "pt\\.Direction\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}

			if (Type.equals("")) {
				if (Result.indexOf("pt.direction") > -1) {
					int Direction = 0;
					if (this.DungeonNumber > -1) {
						Direction = this.Direction+1;
					}
					Cnt = Direction;
					Type = "continue";
					Code2 = "pt\\.direction";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				// haveItemNum[id][kind] becomes the count summed over leading members.
				if (Result.matches(".*(pt\\.haveItemNum\\[([0-9]+)\\]\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.haveItemNum\\[([0-9]+)\\]\\[([0-9]+)\\]).*", "$2,$3");

					String[] Ary = Str.split(",");
					int Id = Integer.parseInt(Ary[0]);
					int Kind = Integer.parseInt(Ary[1]);

					Cnt = this.haveItemNum(Id, Kind);
					Type = "continue";
					Code2 = "pt\\.haveItemNum\\[" + Ary[0] + "\\]\\[" + Ary[1] + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				// Resist1, Resist0 and Resist become getResist with Type 1, 0 and -1; Resist1[3]
				// does not match the plain Resist pattern, since a digit follows Resist.
				if (Result.matches(".*(pt\\.Resist1\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.Resist1\\[([0-9]+)\\]).*", "$2");
					int ResistPlusNum = Integer.parseInt(Str);

					int Rate = this.getResist(ResistPlusNum, 1);

					Cnt = Rate;
					Type = "continue";
					Code2 = "pt\\.Resist1\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.Resist0\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.Resist0\\[([0-9]+)\\]).*", "$2");
					int ResistPlusNum = Integer.parseInt(Str);

					int Rate = this.getResist(ResistPlusNum, 0);

					Cnt = Rate;
					Type = "continue";
					Code2 = "pt\\.Resist0\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.Resist\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.Resist\\[([0-9]+)\\]).*", "$2");
					int ResistPlusNum = Integer.parseInt(Str);

					int Rate = this.getResist(ResistPlusNum, -1);

					Cnt = Rate;
					Type = "continue";
					Code2 = "pt\\.Resist\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}
			if (Type.equals("")) {
				// BreathBarrier becomes 1 when any member able to act has a positive
				// breathBarrier.
				if (Result.indexOf("pt.BreathBarrier") > -1) {
					int BreathBarrier = 0;
					if (this.getBreathBarrier(true) > 0) {
						BreathBarrier = 1;
					}
					Cnt = BreathBarrier;
					Type = "continue";
					Code2 = "pt\\.BreathBarrier";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				// MasteredSpell forms are tested from three indices down to none because the
				// shorter patterns also match a longer token; missing indices go to spellMaster as
				// -1.
				if (Result.matches(".*(pt\\.MasteredSpell\\[(-?[0-9]+)\\]\\[(-?[0-9]+)\\]\\[(-?[0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.MasteredSpell\\[(-?[0-9]+)\\]\\[(-?[0-9]+)\\]\\[(-?[0-9]+)\\]).*", "$2,$3,$4");
					String[] Ary = Str.split(",");
					int SpellType = Integer.parseInt(Ary[0]);
					int SpecialType = Integer.parseInt(Ary[1]);
					int SpLv2 = Integer.parseInt(Ary[2]);

					int spell = this.spellMaster(SpellType, SpecialType, SpLv2);

					Cnt = spell;
					Type = "continue";
					Code2 = "pt\\.MasteredSpell\\[" + Ary[0] + "\\]\\[" + Ary[1] + "\\]\\[" + Ary[2] + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.MasteredSpell\\[(-?[0-9]+)\\]\\[(-?[0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.MasteredSpell\\[(-?[0-9]+)\\]\\[(-?[0-9]+)\\]).*", "$2,$3");
					String[] Ary = Str.split(",");
					int SpellType = Integer.parseInt(Ary[0]);
					int SpecialType = Integer.parseInt(Ary[1]);

					int spell = this.spellMaster(SpellType, SpecialType, -1);
					Cnt = spell;
					Type = "continue";
					Code2 = "pt\\.MasteredSpell\\[" + Ary[0] + "\\]\\[" + Ary[1] + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.MasteredSpell\\[(-?[0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.MasteredSpell\\[(-?[0-9]+)\\]).*", "$2");
					int SpellType = Integer.parseInt(Str);

					int spell = this.spellMaster(SpellType, -1, -1);

					Cnt = spell;
					Type = "continue";
					Code2 = "pt\\.MasteredSpell\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.MasteredSpell).*")) {
					int spell = this.spellMaster(-1, -1, -1);

					Cnt = spell;
					Type = "continue";
					Code2 = "pt\\.MasteredSpell";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.spaceNum).*")) {
					// spaceNum is the number of free slots, counting only the leading block as
					// filled.
					Cnt = this.Gm.PARTY_MEMBER_MAX - this.getMemberNum();
					Type = "continue";
					Code2 = "pt\\.spaceNum";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				// stateNum gives getPossibleToActionMemberState's count, and State below reduces
				// it to 1 or 0.
				if (Result.matches(".*(pt\\.stateNum\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.stateNum\\[([0-9]+)\\]).*", "$2");
					int STATE_ID = Integer.parseInt(Str);

					int StateNum = this.getPossibleToActionMemberState(STATE_ID);

					Cnt = StateNum;
					Type = "continue";
					Code2 = "pt\\.stateNum\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.State\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.State\\[([0-9]+)\\]).*", "$2");
					int STATE_ID = Integer.parseInt(Str);
					int State = 0;

					if (this.getPossibleToActionMemberState(STATE_ID) > 0) {
						State = 1;
					}

					Cnt = State;
					Type = "continue";
					Code2 = "pt\\.State\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));
				}
			}

			if (Type.equals("")) {
				// attackAddNum counts able members with the added attack, and AttackAdd below
				// reduces that count to 1 or 0.
				if (Result.matches(".*(pt\\.attackAddNum\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.attackAddNum\\[([0-9]+)\\]).*", "$2");
					int AttackAddCode = Integer.parseInt(Str);

					int Num = this.getMemberAttackAdd(AttackAddCode, true);

					Cnt = Num;
					Type = "continue";
					Code2 = "pt\\.attackAddNum\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}

			if (Type.equals("")) {
				if (Result.matches(".*(pt\\.AttackAdd\\[([0-9]+)\\]).*")) {
					String Str = this.Gm.replaceStr(Result, ".*(pt\\.AttackAdd\\[([0-9]+)\\]).*", "$2");
					int AttackAddCode = Integer.parseInt(Str);
					int AttackAdd = 0;

					if (this.getMemberAttackAdd(AttackAddCode, true) > 0) {
						AttackAdd = 1;
					}

					Cnt = AttackAdd;
					Type = "continue";
					Code2 = "pt\\.AttackAdd\\[" + Str + "\\]";
					Result = this.Gm.replaceStr(Result, Code2, String.valueOf(Cnt));

				}
			}


			// "continue" means a token was replaced in place and the string is scanned again; an
			// empty Type means nothing was left to replace.
			if (Type.equals("continue")) {


			} else if (Type.equals("")) {

				return Result;

			} else {
				// Aggregate kinds collect one value per taking-part member: long values for marks,
				// gold and exp, indexed values for abilities, a match flag for sex, alignment,
				// race and class, and a double from the member's own gm formula for gm.
				long TmpL[] = new long[PcCount];
				double TmpD[] = new double[PcCount];

				boolean Flg = false;

				for (int i = 0; i < PcCount; i++) {
					if (Type.matches("marks|gold|exp")) {
						TmpL[i] = this.Gm.PC[this.PartyMember[PcRanArray.get(i)]].getValueLong(Type);

					} else if (Type.matches("ability|ability0|ability1")) {
						TmpL[i] = this.Gm.PC[this.PartyMember[PcRanArray.get(i)]].getValue(Type, Cnt);

					} else if (Type.matches("sex|alignment|race|pcClass")) {
						// For these kinds the loop stops at the first member whose value equals
						// Cnt, and only Flg is used afterwards.
						int Value = this.Gm.PC[this.PartyMember[PcRanArray.get(i)]].getValue(Type);

						if (Value == Cnt) {
							Flg = true;
							break;
						}

					} else if (Type.equals("gm")) {
						String GmValue = this.Gm.PC[this.PartyMember[PcRanArray.get(i)]].getValueStr("gm",Cnt);
						GmValue = this.Gm.substitutionPcGm(GmValue, "pc", this.PartyMember[PcRanArray.get(i)]);

						TmpD[i] = this.Gm.strCalculation(GmValue);
					} else {
						TmpL[i] = this.Gm.PC[this.PartyMember[PcRanArray.get(i)]].getValue(Type);
					}

				}

				if (Type.equals("gm")) {
					Arrays.sort(TmpD);
					double Value = 0;

					// A Type2 containing min takes the smallest value, one containing max the
					// largest, and any other the mean.
					if (Type2.indexOf("min") > -1) {
						Value = TmpD[0];

					} else if (Type2.indexOf("max") > -1) {
						Value = TmpD[PcCount-1];

					} else {
						double Sum = 0;
						for (int i = 0; i < PcCount; i++) {
							Sum += TmpD[i];
						}

						Value = (Sum)/(double)PcCount;
					}

					Result = this.Gm.replaceStr(Result, "pt\\." + Type2, String.valueOf(Value));

				} else {
					Arrays.sort(TmpL);
					long Value = 0;

					if (Type2.indexOf("min") > -1) {
						Value = TmpL[0];

					} else if (Type2.indexOf("max") > -1) {
						Value = TmpL[PcCount-1];

					} else {
						if (Type.matches("sex|alignment|race|pcClass")) {
							if (Flg) {
								Value = 1;

							} else {
								Value = 0;
							}

						} else {
							long Sum = 0;
							for (int i = 0; i < PcCount; i++) {
								Sum += TmpL[i];
							}

							// The mean of long values is truncated: levels 5, 6 and 8 give 19 / 3
							// = 6. Every occurrence of the token is replaced with the same number.
							Value = Sum/PcCount;
						}
					}

					Result = this.Gm.replaceStr(Result, "pt\\." + Type2, String.valueOf(Value));
				}
			}
		}
	}

	/**
	 * Floored mean level over leading members: State 1 counts members with state below 4, State 2
	 * members in state 0 and awake, any other State everyone. Levels 3, 4 and 6 give 13 / 3 =
	 * 4.33, returned as 4; with no counted member the result is 0.
	 */
	public int averageLevel(int State) {
		double Sum = 0;
		double Num = 0;

		int PtNum = this.getMemberNum();
		for (int i = 0; i < PtNum; i++) {
			int PcState = this.Gm.PC[this.PartyMember[i]].getValue("state");
			int Sleep = this.Gm.PC[this.PartyMember[i]].getValue("asleep");
			int Lv = this.Gm.PC[this.PartyMember[i]].getValue("level");

			if (State == 1) {
				if (PcState < 4) {
					Sum = Sum + Lv;
					Num++;
				}

			} else if (State == 2) {
				if (PcState == 0 &&
						Sleep == 0) {
					Sum = Sum + Lv;
					Num++;
				}
			} else {
				Sum = Sum + Lv;
				Num++;
			}
		}
		if (Num == 0) {
			return 0;
		}

		return (int)Math.floor(Sum / Num);
	}

	/**
	 * Counts leading members that PcModel.possibleToAction accepts; ptReplace's memberNum tokens
	 * and boxTrapMember's array size rest on it.
	 */
	public int possibleToAction () {
		int Result = 0;

		int PcNum = this.getMemberNum();
		for (int i = 0; i < PcNum; i++) {
			if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
				Result++;
			}
		}

		return Result;
	}

	/**
	 * Counts members with a positive breathBarrier; with ThisTurnlOnly true only members able to
	 * act count.
	 */
	public int getBreathBarrier(boolean ThisTurnlOnly) {
		int Result = 0;

		int PcNum = this.getMemberNum();
		for (int i = 0; i < PcNum; i++) {
			if (ThisTurnlOnly) {
				if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
					if (this.Gm.PC[this.PartyMember[i]].getValue("breathBarrier") > 0) {
						Result++;
					}
				}

			} else {
				if (this.Gm.PC[this.PartyMember[i]].getValue("breathBarrier") > 0) {
					Result++;
				}
			}
		}

		return Result;
	}

	/**
	 * Slot index of the first member whose boxSpell is 0 or more, or -1.
	 */
	public int boxSpell () {
		int Result = -1;
		int PtNum = this.getMemberNum();

		for (int i = 0; i < PtNum; i++) {
			int SpCredit = this.Gm.PC[this.PartyMember[i]].boxSpell();
			if (SpCredit > -1) {
				Result = i;
				break;
			}
		}

		return Result;
	}

	/**
	 * Slot index of the first member whose boxItem is above 0, or -1; the threshold differs from
	 * boxSpell's.
	 */
	public int boxItem () {
		int Result = -1;
		int PtNum = this.getMemberNum();

		for (int i = 0; i < PtNum; i++) {
			int SpCredit = this.Gm.PC[this.PartyMember[i]].boxItem();
			if (SpCredit > 0) {
				Result = i;
				break;
			}
		}

		return Result;
	}

	/**
	 * Picks the able member with the highest chance under Formula, clamped to 0..100, and returns
	 * its slot index. Each code is (100 - chance) * 10 + slot, so the smallest code wins: chances
	 * 40 in slot 0 and 90 in slot 2 give 600 and 102, and slot 2 is chosen. Equal chances go to
	 * the lower slot. With no able member the array is empty and reading its first element throws.
	 */
	public int boxTrapMember (String Formula) {
		int PtNum = this.possibleToAction();

		int[] TrapGetArray = new int[PtNum];
		int PcRanCount = 0;

		int PtMemberNum = this.getMemberNum();
		for (int i = 0; i < PtMemberNum; i++) {

			if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
				int Prob = this.Gm.pcCalculation(Formula, this.Gm.PC[this.PartyMember[i]].PC_NUM);
				if (Prob > 100) {
					Prob = 100;
				} else if (Prob < 0) {
					Prob = 0;
				}
				TrapGetArray[PcRanCount] = (100-Prob) * 10 + i;
				PcRanCount++;
			}
		}

		Arrays.sort(TrapGetArray);
		int TrapGetCode = TrapGetArray[0] % 10;

		return TrapGetCode;
	}

	/**
	 * True when a leading member's sex, alignment, race or class equals Param, the field being the
	 * first of those words found inside Action in that order; with AbleToBattle only members able
	 * to act count.
	 */
	public boolean conditionCheckPc (String Action, int Param, boolean AbleToBattle) {
		boolean Result = false;

		int PcMemberNum = this.getMemberNum();
		for (int i = 0; i < PcMemberNum; i++) {

			if (Action.indexOf("sex") > - 1) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("sex") == Param) {

					if (!AbleToBattle) {
						Result = true;
						break;
					} else {
						if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
							Result = true;
							break;
						}
					}
				}

			} else if (Action.indexOf("alignment") > - 1) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("alignment") == Param) {

					if (!AbleToBattle) {
						Result = true;
						break;
					} else {
						if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
							Result = true;
							break;
						}
					}
				}

			} else if (Action.indexOf("race") > - 1) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("race") == Param) {

					if (!AbleToBattle) {
						Result = true;
						break;
					} else {
						if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
							Result = true;
							break;
						}
					}
				}

			} else if (Action.indexOf("class") > - 1) {
				if (this.Gm.PC[this.PartyMember[i]].getValue("pcClass") == Param) {

					if (!AbleToBattle) {
						Result = true;
						break;
					} else {
						if (this.Gm.PC[this.PartyMember[i]].possibleToAction()) {
							Result = true;
							break;
						}
					}
				}
			}
		}

		return Result;
	}

	/**
	 * Reorders members into three groups, keeping slot order within each: those in a state below 2
	 * and awake, then those in state 2 or 3 or with any nonzero sleep, then those in a state above
	 * 3. An empty PcMember uses the current slots, otherwise it is a comma list of PC numbers;
	 * reading stops at the first -1.
	 */
	public void sortNoAction (String PcMember) {
		ArrayList<Integer> PcArray = new ArrayList<Integer>();
		int[] TmpArray = new int[this.PartyMember.length];

		if (PcMember.equals("")) {
			for (int i = 0; i < TmpArray.length; i++) {
				TmpArray[i] = this.PartyMember[i];
			}

		} else {
			String[] TmpStrArray = PcMember.split(",");
			for (int i = 0; i < TmpStrArray.length; i++) {
				TmpArray[i] = Integer.parseInt(TmpStrArray[i]);
			}
		}


		int Length = TmpArray.length;
		for (int i = 0; i < Length; i++) {

			if (TmpArray[i] == -1) {
				break;
			}

			int tmpState = this.Gm.PC[TmpArray[i]].getValue("state");
			int sleep = this.Gm.PC[TmpArray[i]].getValue("asleep");

			if (tmpState < 2 && sleep == 0) {
				PcArray.add(TmpArray[i]);
			}
		}

		for (int i = 0; i < Length; i++) {

			if (TmpArray[i] == -1) {
				break;
			}

			int tmpState = this.Gm.PC[TmpArray[i]].getValue("state");
			int sleep = this.Gm.PC[TmpArray[i]].getValue("asleep");

			if (tmpState == 2 || tmpState == 3 || sleep != 0) {
				PcArray.add(TmpArray[i]);
			}
		}


		for (int i = 0; i < Length; i++) {
			if (TmpArray[i] == -1) {
				break;
			}

			if (this.Gm.PC[TmpArray[i]].getValue("state") > 3) {
				PcArray.add(TmpArray[i]);
			}
		}

		// The grouped list is written from slot 0 upward through setMember, which mirrors into
		// Gm.Sd; slots past the list's length keep their old contents.
		int QCount = 0;
		while (PcArray.size() > 0) {
			int tmpValue = 0;
			tmpValue = (int)PcArray.get(0);

			this.setMember(QCount, tmpValue);
			PcArray.remove(0);
			QCount++;
		}
	}

	/**
	 * Builds a comma list of codes slot * 100 + item index, so slot 2 with item 5 gives 205.
	 * ExceptDoublePc is a slot index whose member is listed first with itemDecidedList(true);
	 * other members pass IDENTIFY_NOT_CURSED. The leading comma is removed at the end.
	 */
	public String itemDecidedList(int ExceptDoublePc) {
		StringBuffer matBuff = new StringBuffer();
		int PtNum = this.getMemberNum();

		String cursePcList = this.Gm.PC[this.PartyMember[ExceptDoublePc]].itemDecidedList(true);

		if (!cursePcList.equals("")) {
			String[] cursePcAry = cursePcList.split(",");

			int Length = cursePcAry.length;
			for (int j = 0; j < Length; j++) {
				int tmpValue = 0;
				tmpValue = Integer.parseInt(cursePcAry[j]);

				int pcItemId = (ExceptDoublePc * 100) + tmpValue;
				matBuff.append(",");
				matBuff.append(String.valueOf(pcItemId));
			}
		}



		for (int i = 0; i < PtNum; i++) {
			if (i == ExceptDoublePc) {
				continue;
			}

			String cursePcList2 = "";
			if (this.Gm.IDENTIFY_NOT_CURSED) {
				cursePcList2 = this.Gm.PC[this.PartyMember[i]].itemDecidedList(true);
			} else {
				cursePcList2 = this.Gm.PC[this.PartyMember[i]].itemDecidedList(false);
			}

			if (!cursePcList2.equals("")) {
				String[] cursePcAry2 = cursePcList2.split(",");

				int Length = cursePcAry2.length;
				for (int j = 0; j < Length; j++) {
					int tmpValue = 0;
					tmpValue = Integer.parseInt(cursePcAry2[j]);

					int pcItemId = (i * 100) + tmpValue;
					matBuff.append(",");
					matBuff.append(String.valueOf(pcItemId));
				}
			}
		}

		return this.Gm.replaceStr(matBuff.toString(), "^,", "");
	}

	/**
	 * True unless a member has a state below 2 and a sleep value of 0 or more; unlike
	 * annihilateCheck, members with a negative sleep value count as out. An empty party gives
	 * true.
	 */
	public boolean checkAnnihilation() {
		boolean Result = true;

		int Length = this.getMemberNum();
		for (int i = 0; i < Length; i++) {
			int PcId = this.getMember(i);

			if (this.Gm.PC[PcId].getValue("state") < 2 &&
					this.Gm.PC[PcId].getValue("asleep") > -1) {
				Result = false;
				break;
			}
		}

		return Result;
	}

	/**
	 * Delegates to each leading member's actionReset.
	 */
	public void actionReset () {
		int Length = this.getMemberNum();
		for (int i = 0; i < Length; i++) {
			this.Gm.PC[this.PartyMember[i]].actionReset();
		}
	}

	/**
	 * Delegates to each leading member's reset.
	 */
	public void reset () {
		int Length = this.getMemberNum();
		for (int i = 0; i < Length; i++) {
			this.Gm.PC[this.PartyMember[i]].reset();
		}
	}
}
