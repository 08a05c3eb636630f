/*
 * Holds one save's game state as public fixed-size arrays that other code reads and writes
 * directly. Its only methods are the accessor pair for ReadKeyword. The character-related arrays
 * have a first dimension of 120, so one index reaches the matching entry in Name, Hp, Level, Equip
 * and the rest. Dungeon-wide flags use a leading [10][16] shape, the same as the per-dungeon BGM
 * table. Everything starts at Java defaults: false, zero, or null for strings.
 */
package classFile;

import java.util.ArrayList;

public class SaveData
{
	///メンバー変数 ////////////////////////////
	///中間セーブフラグ ////////////////////////
	//スペース
	public boolean[][][][] CheckedSpace = new boolean[10][16][20][20];
	//壁
	public boolean[][][] SecretDoor = new boolean[10][16][512],LockedDoor = new boolean[10][16][512],WallFlag = new boolean[10][16][512];
	public boolean MapView,ItemListFull;
	/////////////////////////////////////////////////////////////////////

	public void setReadKeyword(String readKeyword)
	{
		// No check is made; ReadKeyword stays null until this is called.
		ReadKeyword = readKeyword;
	}

	public String getReadKeyword()
	{
		return ReadKeyword;
	}
	private String ReadKeyword;
	///ストーリーイベントフラグ
	public boolean[] GameFlag = new boolean[10000];
	///ゲーム内システムフラグ
	public boolean[] GameFlagS = new boolean[2];
	///アイテムを持ってるかどうかフラグ
	public boolean[] ItemFlag = new boolean[10000];
	///モンスターを倒しているかどうかフラグ
	public boolean[] MonsterFlag = new boolean[10000];
	//-キャラクター関係---------------------------------------------------------------------
	public byte PcMax,ActiveParty;//キャラクターの数と現在の番号
	/**
	 * PcMax and ActiveParty are bytes, so they cannot go above 127, which exceeds the 120 slots
	 * here.
	 */
	public byte[] PcNum = new byte[120];
	//各ダンジョンのBGM
	public String[][] DungeonNewMusic = new String[10][16];
	//使用済みトレジャー
	public ArrayList<String> GarbageItem = new ArrayList<String>();
	/**
	 * Many fields ending in P further down repeat names from this block, and they share the same
	 * first dimension of 120.
	 */
	public boolean[] SealSpell = new boolean[120];
	public boolean[][] AttackAddPlus = new boolean[120][6];
	/**
	 * Spell, Mp and MpMax share the [4][10] inner shape, so one index pair fits all three; Spell
	 * adds 6 flags per pair.
	 */
	public boolean[][][][] Spell = new boolean[120][4][10][6];
	public byte[] Sex = new byte[120],Race = new byte[120],Alignment = new byte[120],PcClass = new byte[120],State = new byte[120],PartyNum = new byte[120];
	public byte[][] Equip = new byte[120][99], ItemDecided = new byte[120][99];
	public byte[][] ResistPlus = new byte[120][14];
	public byte[][][] Mp = new byte[120][4][10],MpMax = new byte[120][4][10];
	public int[] Age = new int[120],Days = new int[120],HpMax = new int[120],Hp = new int[120],SealSpellInt = new int[120],Level = new int[120],Rip = new int[120],Poison = new int[120],Protect = new int[120],AcPlus = new int[120],HitRate = new int[120],HitPlus = new int[120],AddDmgRate = new int[120],AddDmgPlus = new int[120],HealRate = new int[120],HealPlus = new int[120];
	public int[][] Ability = new int[120][36],AbiRate = new int[120][36],AbiPlus = new int[120][36];
	public int[] SpellCancelRate = new int[120],SpellCancelPlus = new int[120],SpellResist = new int[120],SResistPlus = new int[120],BreathResist = new int[120],BResistPlus = new int[120],TmpHp = new int[120],TmpHpRate = new int[120],AtCountPlus = new int[120],AtCountRate = new int[120],PoisonPlus = new int[120];
	public int[][] Item = new int[120][99],ResistRate = new int[120][14],AttackAddRate = new int[120][6];
	/**
	 * These are long, unlike the int counters, so they can hold values past 2,147,483,647.
	 */
	public long[] Exp = new long[120],Gold = new long[120],Marks = new long[120];
	public String[] Name = new String[120],Title = new String[120],Transmigrates = new String[120];
	public boolean[] LightP = new boolean[120],ViewDarkZone = new boolean[120];
	public boolean[][] AttackAddPlusP = new boolean[120][6];
	public byte[] DungeonNumber = new byte[120],DungeonFloor = new byte[120],X = new byte[120],Y = new byte[120],Direction = new byte[120];
	public byte[][] PartyMember = new byte[120][6],ResistPlusP = new byte[120][14];
	public int[] IdentifyCountP = new int[120],IdentifyP = new int[120];
	public int[] ProtectP = new int[120],AcPlusP = new int[120],FlyingP = new int[120],Vision = new int[120],HitRateP = new int[120],HitPlusP = new int[120],AddDmgRateP = new int[120],AddDmgPlusP = new int[120],HealRateP = new int[120],HealPlusP = new int[120],EncounterRateP = new int[120],EncounterPlusP = new int[120];
	public int[][] AbiRateP = new int[120][36],AbiPlusP = new int[120][36];
	public int[] SpellCancelRateP = new int[120],SpellCancelPlusP = new int[120],SpellResistP = new int[120],SResistPlusP = new int[120],BreathResistP = new int[120],BResistPlusP = new int[120],PreemptiveCountP = new int[120],PreemptiveP = new int[120],SecretDoorRateP = new int[120],SecretDoorP = new int[120],LockedDoorRateP = new int[120],LockedDoorP = new int[120],AtCountRateP = new int[120],AtCountPlusP = new int[120],TmpHpP = new int[120],TmpHpRateP = new int[120],PoisonPlusP = new int[120];
	public int[][] ResistRateP = new int[120][14],AttackAddRateP = new int[120][6];
	public String[] FlyingEffectP = new String[120],DungeonMusicP = new String[120];
	///マップデータ /////////////////////////////
	public byte[] Stock = new byte[10000];
}
