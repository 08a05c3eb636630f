package classFile;
import java.util.ArrayList;
import java.util.Arrays;

public class SpellEffect {
	private GameMode Gm;
	
	private int UseSituation;	//使用状況
	private int CastKind;		//術者種別
	private int CastChar;		//術者
	private int TargetMon;
	private int FixingTargetOneEnemy, FixingTargetEnemy, FixingTargetEnemyGroup;	//敵の狙い
	private int FixingTargetOneAlly, FixingTargetAlly;
	
	//スペース移動チェック
	private boolean spaceTeleportCheck(int dnm, int floor, int floorIndex) {
		return Arrays.asList(Gm.DUNGEON.getValueStr("space", dnm, floor, floorIndex).split("<>")[0].split(",")).contains("b");
	}
	
	//PC・召喚側を対象とするスペルの適用範囲
	private int[] getPcTarget(int MagicType, int targetIndex, int partyNum, boolean forDead) {
		//{PC開始, PC終了, 召喚開始, 召喚終了} を格納(半開区間)
		int[] ret = new int[4];
		for(int i = 0; i < ret.length; i++) ret[i] = 0;
		
		int memberNum = Gm.PARTY[partyNum].getMemberNum();
		if(CastKind == 1 || CastKind == 6) {
			if(CastKind == 6) {	//召喚が術者の場合
				if(MagicType == 9) {//自分
					ret[2] = CastChar;
					ret[3] = ret[2] + 1;
				}
				else if(MagicType == 3) {//全体
					ret[0] = 0;
					ret[1] = memberNum;//メンバー全体(PC)
					ret[2] = 0;
					ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
				}
				else if(MagicType == 1 && 0 <= targetIndex && targetIndex < memberNum) {//単体(指定)
					ret[0] = targetIndex;
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
				else if(MagicType == 1 && TargetMon > 49) {//単体(召喚)
					ret[0] = 0;
					ret[1] = 0;
					if(FixingTargetOneAlly > -1) {//狙い固定
						ret[2] = FixingTargetOneAlly - 10;
					}
					else {		//召喚獣対象
						int summonIndex = (TargetMon > 59) ? TargetMon - 60 : TargetMon - 50;	//召喚の順序コード
						ret[2] = -1;//条件:生き残っているモノ
						int sNum = Gm.BATTLE.getValue("summonNum", summonIndex);
						for(int i = 0; i < sNum; i++) {
							int sm = Gm.BATTLE.getValue("summon", summonIndex, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = summonIndex * 10 + i;	//召喚の順序コード*10+位置
								break;
							}
						}
						if(ret[2] < 0) ret[2] = summonIndex * 10;//生き残り無しの場合は便宜上の代入
						if(FixingTargetOneAlly == -1) FixingTargetOneAlly = ret[2] + 10;//狙い永続
					}
					ret[3] = ret[2] + 1;
				}
				else if(FixingTargetAlly > -1) {//狙い固定
					if(FixingTargetAlly >= 10) {//召喚が狙い
						ret[0] = 0;
						ret[1] = 0;
						ret[2] = FixingTargetAlly - 10;
						ret[3] = ret[2] + 1;
					}
					else {
						ret[0] = FixingTargetAlly;
						ret[1] = ret[0] + 1;
						ret[2] = 0;
						ret[3] = 0;
					}
				}
				else {//生存者への適用(PC、召喚)
					int pm, sm, sNum;
					ArrayList<Integer> tmp = new ArrayList<Integer>();//リスト化(仮の値)
					//生存者PC
					for(pm = 0; pm < memberNum; pm++)
						if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4 || forDead)
							tmp.add(pm);
					//召喚(2体ごとに1件)
					sNum = Gm.BATTLE.getValue("summonNum", 0);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(50);
					sNum = Gm.BATTLE.getValue("summonNum", 1);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(51);
					if(tmp.size() < 1) tmp.add(0);	//候補が無い場合
					int who = tmp.get(Gm.dice(1, tmp.size()) - 1);//対象を無作為抽出
					if(who > 49) {//召喚順序コードの場合
						ret[0] = 0;
						ret[1] = 0;
						int su = who - 50;
						ret[2] = -1;
						sNum = Gm.BATTLE.getValue("summonNum", su);
						for(int i = 0; i < sNum; i++) {
							sm = Gm.BATTLE.getValue("summon", su, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = su * 10 + i;
								break;
							}
						}
						if(ret[2] < 0) ret[2] = su * 10;
						if(FixingTargetAlly == -1) FixingTargetAlly = ret[2] + 10;//狙い通しあり
						ret[3] = ret[2] + 1;
						return ret;
					}
					//PCの場合
					ret[0] = who;
					if(FixingTargetAlly == -1) FixingTargetAlly = ret[0];//狙い通しあり
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
			}
			else {//モンスターが術者の場合
				if(MagicType == 6 || MagicType == 7) {//グループ対象
					if(Gm.GROUP_SPELL_OF_MONSTER_AIMS_AT_ALL) {//全体
						ret[0] = 0;
						ret[1] = memberNum;//メンバー全体(PC)
						ret[2] = 0;
						ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
					}
					else {
						int target;
						int pm, sm;
						int fr = memberNum;
						if(fr > Gm.FRONT_RANK_NUM) fr = Gm.FRONT_RANK_NUM;

						if(FixingTargetEnemyGroup > -1) {
							if(FixingTargetEnemyGroup == 1) {
								target = 10;
							}
							else {
								target = 0;
							}
						}
						else {
							sm = CastChar;//術者(index)
							int smElm = sm % 10;
							sm = (sm - smElm) / 10;
							target = Gm.BATTLE.getHateTarget("monster", sm, smElm, 3, true);//ヘイト対象
							if(target < 0) {//ヘイト対象無しの場合
								boolean[] living = new boolean[2];
								for(pm = 0; pm < fr; pm++)
									if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4) {
										living[0] = true;
										break;
									}
								if(Gm.BATTLE.getValue("summonNum", 0) > 0) living[0] = true;
								for(pm = Gm.FRONT_RANK_NUM; pm < memberNum; pm++)
									if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4) {
										living[1] = true;
										break;
									}
								if(Gm.BATTLE.getValue("summonNum", 1) > 0) living[1] = true;
								if(living[0] && living[1]) {
									if(Gm.dice(1, 100) <= 50) target = 0;//無作為
									else target = 10;
								}
								else if(living[0]) {
									target = 0;
								}
								else {
									target = 10;
								}
							}
							else if(target == 10) {
								target = 0;
							}
							else {
								target = 10;
							}
						}
						if(target == 0) {
							ret[0] = 0;
							ret[1] = fr;//PC(前衛のみ)
							ret[2] = 0;
							ret[3] = 9;
							if(FixingTargetEnemyGroup == -1) FixingTargetEnemyGroup = 0;//前衛狙い
						}
						else {
							ret[0] = Gm.FRONT_RANK_NUM;
							ret[1] = memberNum;//PC(後衛のみ)
							ret[2] = (Gm.BATTLE.getLength("summonNum") - 1) * 10;
							ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
							if(FixingTargetEnemyGroup == -1) FixingTargetEnemyGroup = 1;//後衛狙い
						}
					}
				}
				else if(MagicType == 8) {//全体
					ret[0] = 0;
					ret[1] = memberNum;//メンバー全体(PC)
					ret[2] = 0;
					ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
				}
				else if(MagicType == 4 && 0 <= targetIndex && targetIndex < memberNum) {//単体(指定)
					ret[0] = targetIndex;
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
				else if(MagicType == 4 && TargetMon > 49) {//単体(召喚)
					ret[0] = 0;
					ret[1] = 0;
					if(FixingTargetOneEnemy > -1) {//狙い固定
						ret[2] = FixingTargetOneEnemy - 10;
					}
					else {		//召喚獣対象
						int summonIndex = (TargetMon > 59) ? TargetMon - 60 : TargetMon - 50;	//召喚の順序コード
						ret[2] = -1;//条件:生き残っているモノ
						int sNum = Gm.BATTLE.getValue("summonNum", summonIndex);
						for(int i = 0; i < sNum; i++) {
							int sm = Gm.BATTLE.getValue("summon", summonIndex, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = summonIndex * 10 + i;	//召喚の順序コード*10+位置
								break;
							}
						}
						if(ret[2] < 0) ret[2] = summonIndex * 10;//生き残り無しの場合は便宜上の代入
						if(FixingTargetOneEnemy == -1) FixingTargetOneEnemy = ret[2] + 10;//狙い永続
					}
					ret[3] = ret[2] + 1;
				}
				else if(FixingTargetEnemy > -1) {//狙い固定
					if(FixingTargetEnemy >= 10) {//召喚が狙い
						ret[0] = 0;
						ret[1] = 0;
						ret[2] = FixingTargetEnemy - 10;
						ret[3] = ret[2] + 1;
					}
					else {
						ret[0] = FixingTargetEnemy;
						ret[1] = ret[0] + 1;
						ret[2] = 0;
						ret[3] = 0;
					}
				}
				else {//生存者への適用(PC、召喚)
					int pm, sm, sNum;
					ArrayList<Integer> tmp = new ArrayList<Integer>();//リスト化(仮の値)
					//生存者PC
					for(pm = 0; pm < memberNum; pm++)
						if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4 || forDead)
							tmp.add(pm);
					//召喚(2体ごとに1件)
					sNum = Gm.BATTLE.getValue("summonNum", 0);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(50);
					sNum = Gm.BATTLE.getValue("summonNum", 1);
					for(sm = 0; sm < sNum; sm += 2)
						tmp.add(51);
					if(tmp.size() < 1) tmp.add(0);	//候補が無い場合
					int who = tmp.get(Gm.dice(1, tmp.size()) - 1);//対象を無作為抽出
					if(who > 49) {//召喚順序コードの場合
						ret[0] = 0;
						ret[1] = 0;
						int su = who - 50;
						ret[2] = -1;
						sNum = Gm.BATTLE.getValue("summonNum", su);
						for(int i = 0; i < sNum; i++) {
							sm = Gm.BATTLE.getValue("summon", su, i);
							if(sm >= 0 && (Gm.SUMMON[sm].getValue("hp") > 0 || forDead)) {
								ret[2] = su * 10 + i;
								break;
							}
						}
						if(ret[2] < 0) ret[2] = su * 10;
						if(FixingTargetEnemy == -1) FixingTargetEnemy = ret[2] + 10;//狙い通しあり
						ret[3] = ret[2] + 1;
						return ret;
					}
					//PCの場合
					ret[0] = who;
					if(FixingTargetEnemy == -1) FixingTargetEnemy = ret[0];//狙い通しあり
					ret[1] = ret[0] + 1;
					ret[2] = 0;
					ret[3] = 0;
				}
			}
		}
		else {//PC側の術者(対象は味方PC)
			if(MagicType == 9) {//自分
				ret[0] = Gm.PARTY[partyNum].getMemberForPc(CastChar);
				ret[1] = ret[0] + 1;
				ret[3] = 0;
			}
			else if(MagicType == 3) {//全体
				ret[0] = 0;
				ret[1] = memberNum;//メンバー全体(PC)
				if(UseSituation == 2) {//召喚も対象
					ret[3] = (Gm.BATTLE.getLength("summonNum") - 1) * 10 + 9;
				}
				else {
					ret[3] = 0;
				}
			}
			else if(MagicType == 1 && 0 <= targetIndex && targetIndex < memberNum) {//単体(指定)
				ret[0] = targetIndex;
				ret[1] = ret[0] + 1;
				ret[3] = 0;
			}
			else {
				if(FixingTargetAlly > -1) {//狙い固定
					ret[0] = FixingTargetAlly;
				}
				else if(forDead) {
					ret[0] = Gm.dice(1, memberNum) - 1;
				}
				else {//生存者PCから無作為抽出
					ArrayList<Integer> tmp = new ArrayList<Integer>();
					for(int pm = 0; pm < memberNum; pm++)
						if(Gm.PC[Gm.PARTY[partyNum].getMember(pm)].getValue("state") < 4)
							tmp.add(pm);
					if(tmp.size() < 1) tmp.add(0);	//候補が無い場合
					ret[0] = tmp.get(Gm.dice(1, tmp.size()) - 1);
				}
				if(FixingTargetAlly == -1) FixingTargetAlly = ret[0];//狙い通しあり
				ret[1] = ret[0] + 1;
				ret[3] = 0;
			}
		}
		return ret;
	}
	
	//モンスター側を対象とするスペルの適用範囲({開始, 終了}を格納)
	private int[] getMonsterTarget(int MagicType, int targetIndex) {
		int red, monH = 0;
		int[] ret = new int[2];

		for(int i = 3; i >= 0; i--){
			if(Gm.BATTLE.getValue("setMonster", i) > -1) {
				monH = i;
				break;
			}
		}

		if(CastKind == 0 || CastKind == 3 || CastKind == 6) {//対象となるのは敵モンスター
			if (MagicType == 8){//全体
				ret[0] = 0;
				ret[1] = (monH) * 10 + 9;
			}
			else if (MagicType == 6 && 0 <= targetIndex && targetIndex <= monH) {//グループ(指定)
				ret[0] = 10 * targetIndex;
				ret[1] = 10 * targetIndex + 9;
			}
			else if (MagicType == 6 || MagicType ==7) {//グループ対象
				if(FixingTargetEnemyGroup > -1) {//狙い固定
					ret[0] = FixingTargetEnemyGroup * 10;
					ret[1] = FixingTargetEnemyGroup * 10 + 9;
				}
				else {
					ArrayList<Integer> living = new ArrayList<Integer>();
					for(red = 0; red <= monH; red++) {
						if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
							living.add(red);
						}
					}
					if(living.size() < 1) living.add(0);
					int who = living.get(Gm.dice(1, living.size()) - 1);
					if(FixingTargetEnemyGroup == -1) FixingTargetEnemyGroup = who;//狙い通しあり
					ret[0] = 10 * who;
					ret[1] = 10 * who + 9;
				}
			}
			else if (MagicType == 4) {//単体
				if(FixingTargetOneEnemy > -1) {//狙い固定
					ret[0] = FixingTargetOneEnemy;
				}
				else {
					if(targetIndex >= 10) targetIndex = (targetIndex - 10) / 10;//個体指定をグループ番号に変換
					int who;
					if(targetIndex > -1 && targetIndex <= monH) {
						who = targetIndex;
					}
					else {
						ArrayList<Integer> living = new ArrayList<Integer>();
						for(red = 0; red <= monH; red++) {
							if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
								living.add(red);
							}
						}
						if(living.size() < 1) living.add(0);
						who = living.get(Gm.dice(1, living.size()) - 1);
					}
					ret[0] = 10 * who;
					for(red = 0; red < 9; red++) {//グループ先頭の生存者
						int msElm = Gm.BATTLE.getValue("monster", who, red);
						if(msElm == -1) break;
						if(Gm.MONSTER[msElm].getValue("hp") > 0) {
							ret[0] += red;
							break;
						}
					}
					if(FixingTargetOneEnemy == -1) FixingTargetOneEnemy = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
			else {//生存者から無作為
				if(FixingTargetEnemy > -1) {//狙い固定
					ret[0] = FixingTargetEnemy;
				}
				else {
					ArrayList<Integer> living = new ArrayList<Integer>();
					for(red = 0; red <= monH; red++) {
						if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
							living.add(red);
						}
					}
					if(living.size() < 1) living.add(0);
					int who = living.get(Gm.dice(1, living.size()) - 1);
					living.clear();
					ret[0] = 10 * who;
					for(red = 0; red < 9; red++) {
						int msElm = Gm.BATTLE.getValue("monster", who, red);
						if(msElm == -1) break;
						if(Gm.MONSTER[msElm].getValue("hp") > 0) {
							living.add(ret[0] + red);
						}
					}
					if(living.size() > 0) ret[0] = living.get(Gm.dice(1, living.size()) - 1);
					if(FixingTargetEnemy == -1) FixingTargetEnemy = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
		}
		else if(CastKind == 1) {//モンスターが術者(対象は味方モンスター)
			if(MagicType == 9) {//自分
				ret[0] = CastChar;
				ret[1] = ret[0] + 1;
			}
			else if(MagicType == 3) {//全体
				ret[0] = 0;
				ret[1] = (monH) * 10 + 9;
			}
			else if(MagicType == 1) {//単体
				if(FixingTargetOneAlly > -1) {//狙い固定
					ret[0] = FixingTargetOneAlly;
				}
				else {
					if(targetIndex < 10) {//グループ指定
						int who;
						if(targetIndex > -1) {
							who = targetIndex;
						}
						else {
							ArrayList<Integer> living = new ArrayList<Integer>();
							for(red = 0; red <= monH; red++) {
								if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
									living.add(red);
								}
							}
							if(living.size() < 1) living.add(0);
							who = living.get(Gm.dice(1, living.size()) - 1);
						}
						ret[0] = 10 * who;
						for(red = 0; red < 9; red++) {//グループ先頭の生存者
							int msElm = Gm.BATTLE.getValue("monster", who, red);
							if(msElm == -1) break;
							if(Gm.MONSTER[msElm].getValue("hp") > 0) {
								ret[0] += red;
								break;
							}
						}
					}
					else {//個体指定
						ret[0] = targetIndex - 10;
					}
					if(FixingTargetOneAlly == -1) FixingTargetOneAlly = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
			else {//生存者から無作為
				if(FixingTargetAlly > -1) {//狙い固定
					ret[0] = FixingTargetAlly;
				}
				else {
					ArrayList<Integer> living = new ArrayList<Integer>();
					for(red = 0; red <= monH; red++) {
						if(Gm.BATTLE.getValue("monsterNum", red) > 0) {
							living.add(red);
						}
					}
					if(living.size() < 1) living.add(0);
					int who = living.get(Gm.dice(1, living.size()) - 1);
					living.clear();
					ret[0] = 10 * who;
					for(red = 0; red < 9; red++) {
						int msElm = Gm.BATTLE.getValue("monster", who, red);
						if(msElm == -1) break;
						if(Gm.MONSTER[msElm].getValue("hp") > 0) {
							living.add(ret[0] + red);
						}
					}
					if(living.size() > 0) ret[0] = living.get(Gm.dice(1, living.size()) - 1);
					if(FixingTargetAlly == -1) FixingTargetAlly = ret[0];//狙い通しあり
				}
				ret[1] = ret[0] + 1;
			}
		}
		return ret;
	}
	
	//とある座標に存在するモンスター識別
	private int getMonsterNum(int index) {
		int col = index % 10;
		int row = (index - col) / 10;
		return Gm.BATTLE.getValue("monster", row, col);
	}
	
}
