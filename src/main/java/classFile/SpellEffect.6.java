package classFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpellEffect {
	private GameMode Gm;
	private StringBuffer[][] StackMon;
	private StringBuffer[][] StackSummon;

	//replacing ("attackDamageMain" / "attackDamageSub") in the string of the spell effect.
	private String replaceNormalDamage(String str ,String type ,int A ,int T) {
		int damage;
		if (str.indexOf( "attackDamageMain" ) > -1 ) {
			damage = normalAttackDamage( type ,A ,T ,false );
			str = Gm.replaceStr( str ,    "attackDamageMain" , String.valueOf(damage) );
		}
		if (str.indexOf( "attackDamageSub" ) > -1 ) {
			damage = normalAttackDamage( type ,A ,T ,true );
			str = Gm.replaceStr( str ,    "attackDamageSub" , String.valueOf(damage) );
		}
		return str;
	}
	//replacing ("UseItemEquip[n]") in the string of the spell effect.
	private String replaceUseItemEquip(String str ,int useItemEquip) {
		String check01 = ".*UseItemEquip\\[([0-9]+)\\].*";
		Pattern p1 = Pattern.compile( check01 );
		Matcher m1;
		String str2;
		int num;
		while (true) {
			m1 = p1.matcher( str );
			if ( !m1.matches() )
				return str;  //end of calculation
			String numstr = m1.group(1);
			num = Integer.parseInt(numstr);
			str2 = "0";
			if (num == 0) {
				if (useItemEquip == 0) str2 = "1";
			} else if (num == 1) {
				if (useItemEquip == 1 || useItemEquip == 3) str2 = "1";
			} else if (num == 2) {
				if (useItemEquip == 2) str2 = "1";
			} else if (num == 3) {
				if ( !(useItemEquip == 0) ) str2 = "1";
			}
			str = Gm.replaceStr( str ,    "UseItemEquip\\["+num+"\\]" , str2 );
		}
	}

	//Calculate the attack damage.
	private int normalAttackDamage(String type ,int A ,int T ,boolean subweapon) {

		int grossDamage = 0;

//                                               ----- Player's Attack -----
		if ( type.equals( "pcToMonster" ) ) {

			PcModel    pcList     = null;
			MonsterModel         eList          = null;
			MonsterDataModel data           = null;
			int                 hitDecision    , hitCount = 0;
			int                 decision       , getDamage;

			pcList    = Gm.PC[A];  //attack person
			//If this is sub-weapon attack and there is no sub weapon, stop damage calculation.
			if (subweapon == true   &&   pcList.getValueStr("dmgSub").equals("") )
				return 0;
			eList     = Gm.MONSTER[T];
			data      = Gm.MONSTER_DATA[ eList.getValue("setMonster") ];
			if ( pcList.getValueBoolean("hide") == true )  Gm.BATTLE.setValueBoolean( "ambush" , true );
			//substitute formula for hit decision.
			String ad1 = Gm.replaceStr( Gm.HIT_DECISION , "my\\." , "pc." );
			ad1 = Gm.replaceStr( ad1 , "target\\." , "monster." );
			hitDecision = Gm.pcCalculation( ad1 ,A ,T);

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true){
				String target = "["+pcList.getName()+"] -> ["+eList.getValueStr("name",1)+"]";
				if (subweapon == true)
					target = target + " (SubWeapon)";
				else
					target = target + " (MainWeapon)";
				System.out.println(target );
				System.out.println(" attack rate: "+hitDecision+"%");
			}
			//Damage formula of the main or sub weapon.
			String dmgStr;
			if (subweapon == true)   dmgStr = pcList.getValueStr("dmgSub");
			else                                     dmgStr = pcList.getValueStr("dmg");
			int att = pcList.getValue("at");
			if ( (subweapon == true)   &&   (pcList.getValueBoolean("subweaponHalf") == true) ) { //Halve attacks if sub-weapon.
				if (att % 2 == 1) att = att + 1;
				att = att / 2;
			}

			String[] d = dmgStr.split(",");
			//Dice number (n of nDm+p), input number and target number and decide number.
			String correction = Gm.replaceStr( d[0] ,"my\\." ,"pc." );
			correction        = Gm.replaceStr( correction ,"target\\." ,"monster." );
			int diceNum       = Gm.pcCalculationNoDice( correction ,A ,T );
			if (diceNum < 0) diceNum = 0;

			StringBuffer dmg = new StringBuffer( String.valueOf(diceNum) );
			dmg.append("D");
			//Dice number (m of nDm+p), input number and target number and decide number.
			correction      = Gm.replaceStr( d[1] ,"my\\." ,"pc." );
			correction      = Gm.replaceStr( correction ,"target\\." ,"monster." );
			int diceSize    = Gm.pcCalculationNoDice( correction ,A ,T );
			if (diceSize < 0)   diceSize = 0;
			dmg.append( String.valueOf(diceSize) );
			//An addtional number (p of nDm+p), input number and target number and decide number.
			correction          = Gm.replaceStr( d[2] ,"my\\." ,"pc." );
			correction          = Gm.replaceStr( correction ,"target\\." ,"monster." );
			int additionalNum = Gm.pcCalculationNoDice(correction ,A ,T);

			if (additionalNum > 0) {
				dmg.append("+");
				dmg.append(String.valueOf(additionalNum));
			} else if (additionalNum < 0) {
				dmg.append(String.valueOf(additionalNum));
			}

			String calDamage = dmg.toString();

			correction = Gm.replaceStr( Gm.CORRECTION_DMG ,"my\\." ,"pc." );
			correction = Gm.replaceStr( correction ,"target\\." ,"monster." );
			for (int count = 0; count < att; count = count + 1) {
				decision = Gm.dice( 1 ,100 );
				if (hitDecision >= decision) { //hit
					hitCount = hitCount + 1;
					getDamage = Gm.pcCalculation( calDamage ,A ,T ); //roll dice for damage
					getDamage = getDamage + pcList.getValue("dmgPlus"); //additonal number
					getDamage = Gm.pcCalculation( Gm.replaceStr( correction ,"damage" ,String.valueOf(getDamage) ) ,A ,T ); //correction

					if (getDamage < 0)   getDamage = 0;
					grossDamage = grossDamage + getDamage; //sum
				}
			}
			//In non-action state, a certain amount of damage is reduced.
			if ( (eList.possibleToAction() == false)   ||   (pcList.getValueBoolean("hide") == true) ) {
				grossDamage = (int)(Math.floor( grossDamage * Gm.NON_MOVE_DMG ));
			}
			//When PC is attacking.
			if ( pcList.getValueBoolean( "attack" ,data.TYPE ) == true ) {
				int ai = Gm.pcCalculation( Gm.BATTLE_ATTACK_EFFECT ,A ,T );
				if (ai < 0) ai = 0;
				else if (ai > 1000) ai = 1000;
				grossDamage = (int)(Math.floor( grossDamage * (ai / 100.0) ));
			}

			if (grossDamage < 0)   grossDamage = 0;

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
				System.out.println(" hit: "+hitCount+"  damage: "+grossDamage );
			}

			Gm.BATTLE.setValueBoolean( "ambush" , false );
        }

//                                               ----- Monster's Attack on Player -----
		else if ( type.equals( "monsterToPc" ) ) {

			MonsterModel    eList       = null;
			MonsterDataModel data       = null;
			PcModel    pcList      = null;
			int                 hitDecision, hitCount = 0;
			int                 decision   , getDamage;

			eList      = Gm.MONSTER[A]; //attack monster
			data       = Gm.MONSTER_DATA[ eList.getValue("setMonster") ]; //attack monster's data
			if ( (subweapon == true)   &&   (data.TWICE_ATTACKS == false) ) //If this is sub-weapon attack and normal monster
				return 0;
			pcList     = Gm.PC[T]; //target
			//substitute formula for hit decision.
			String ad1 = Gm.replaceStr( Gm.HIT_DECISION , "my\\." , "monster." );
			ad1 = Gm.replaceStr( ad1 , "target\\." , "pc." );
			hitDecision = Gm.pcCalculation( ad1 ,T ,A );

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
				System.out.println( "["+eList.getValueStr("name",1)+"] -> ["+pcList.getName()+"]" );
				System.out.println(" attack rate: "+hitDecision+"%");
			}
			//Calculate the attack damage.
			String dmgStr = data.DMG;
			//How to input my.power and target.power
			dmgStr     = Gm.replaceStr( dmgStr ,"my\\." ,"monster." );
			dmgStr     = Gm.replaceStr( dmgStr ,"target\\." ,"pc." );
			//Damage additional number.
			String correction = Gm.replaceStr( Gm.DMG_PLUS ,"my\\." ,"monster." );
			int plus = eList.getValue("addDmgPlus"); //Special damage additional number
			correction    = Gm.replaceStr( correction ,"plus" ,String.valueOf(plus) );
			getDamage     = Gm.monsterCalculationNoDice( correction ,A );
			if (getDamage < -9999)       getDamage = -9999;
			else if (getDamage > 9999)   getDamage = 9999;

			correction = Gm.replaceStr( Gm.CORRECTION_DMG ,"my\\." ,"monster." );
			correction = Gm.replaceStr( correction ,"target\\." ,"pc." );

			int att   = eList.getValue("at");
			for (int count = 0; count < att; count = count + 1) {
				decision = Gm.dice( 1 ,100 );
				if (hitDecision >= decision) { // hit
					hitCount = hitCount + 1;
					int getDamage2 = Gm.pcCalculation( dmgStr ,T ,A ); //roll dice for damage
					getDamage2 = getDamage2 + getDamage;
					getDamage2 = Gm.pcCalculation( Gm.replaceStr( correction ,"damage" ,String.valueOf(getDamage2) ) ,T ,A ); //correction
					if (getDamage2 < 0)   getDamage2 = 0;
					grossDamage = grossDamage + getDamage2; //sum
				}
			}
			//In non-action state, a certain amount of damage is reduced.
			if (pcList.possibleToAction() == false) {
				grossDamage = (int)(Math.floor( grossDamage * Gm.NON_MOVE_DMG ));
			}
			//When PC is defending.
			if ( pcList.getValueBoolean( "defense" ,data.TYPE ) == true ) {
				int di = Gm.pcCalculation( Gm.BATTLE_DEFENSE_EFFECT ,T ,A );
				if (di < 0) di = 0;
				else if (di > 1000) di = 1000;
				grossDamage = (int)(Math.ceil( grossDamage * (di / 100.0) ));
			}

			if (grossDamage < 0)   grossDamage = 0;

			if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
				System.out.println(" hit: "+hitCount+"  damage: "+grossDamage );
			}
		} //End of monsterToPc

//                                         ----- Monster's Attack on Summon  OR Summon's Attack on Monster ----
	else if ( type.equals( "monsterToSummon" )   ||   type.equals( "summonToMonster" ) ) {
		MonsterModel    eList        = null;
		MonsterDataModel data       = null;
		MonsterModel    eList2     = null;
		int               a ,t;
		int               hitDecision, hitCount = 0;
		int               decision   , getDamage;

		//Summons are numbered from 50 in the calculation.
		if ( type.equals( "summonToMonster" ) ) {  //If Summon is the attacker.
			a = A + 50;
			eList  = Gm.SUMMON[A]; //attack summon
			t = T; //target is a monster
			eList2    = Gm.MONSTER[T];
		} else {
			a = A; //attack monster
			eList  = Gm.MONSTER[A];
			t = T + 50; //target is a summon
			eList2 = Gm.SUMMON[T];
		}
		data =  Gm.MONSTER_DATA[ eList.getValue("setMonster") ]; //attack monster's data
		if ( (subweapon == true)   &&   (data.TWICE_ATTACKS == false )) //If this is sub-weapon attack and normal monster
			return 0;
		//substitute formula for hit decision.
		String ad1 = Gm.replaceStr( Gm.HIT_DECISION ,"my\\." ,"monster." );
		ad1 = Gm.replaceStr( ad1 ,"target\\." ,"monster2." );
		hitDecision = Gm.monsterCalculation( ad1 ,a ,t );

		if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
			System.out.println( "["+eList.getValueStr("name",1)+"] -> ["+eList2.getValueStr("name",1)+"]" );
			System.out.println(" attack rate: "+hitDecision+"%");
		}
		//Calculate the attack damage.
		String dmgStr    = data.DMG;
		//How to input my.power and target.power
		dmgStr    = Gm.replaceStr( dmgStr ,"my\\." ,"monster." );
		dmgStr    = Gm.replaceStr( dmgStr ,"target\\." ,"monster2." );
		//Damage additional number.
		String correction = Gm.replaceStr( Gm.DMG_PLUS ,"my\\." ,"monster." );
		int plus  = eList.getValue("addDmgPlus"); //Special damage additional number
		correction    = Gm.replaceStr( correction ,"plus" ,String.valueOf(plus) );
		getDamage = Gm.monsterCalculationNoDice( correction ,a );
		if ( getDamage < -9999 )       getDamage = -9999;
		else if ( getDamage > 9999 )   getDamage = 9999;

		correction = Gm.replaceStr( Gm.CORRECTION_DMG ,"my\\." ,"monster." );
		correction = Gm.replaceStr( correction ,"target\\." ,"monster2." );

		int att  = eList.getValue("at");
		for (int count = 0; count < att; count = count + 1) {
			decision = Gm.dice( 1 ,100 );
			if (hitDecision >= decision) { // hit
				hitCount = hitCount + 1;
				int getDamage2 = Gm.monsterCalculation( dmgStr ,a ,t ); //roll dice for damage
				getDamage2 = getDamage2 + getDamage;
				getDamage2 = Gm.monsterCalculation( Gm.replaceStr( correction ,"damage" ,String.valueOf(getDamage2) ) ,a ,t ); //correction
				if (getDamage2 < 0)   getDamage2 = 0;
				grossDamage = grossDamage + getDamage2; //sum
			}
		}
		//In non-action state, a certain amount of damage is reduced.
		if (eList2.possibleToAction() == false)
			grossDamage = (int)(Math.floor( grossDamage * Gm.NON_MOVE_DMG ));

		if (grossDamage < 0)   grossDamage = 0;

		if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true) {
			System.out.println(" hit: "+hitCount+"  damage: "+grossDamage );
		}
	}

	return grossDamage;
	} //End of Calculate the attack damage.

	//A name is added in StackMon or StackSummon.
	private void addStackMonsterOrSummon(boolean monsterOrSummon ,int enemyGroup1or2 ,int number ,String name) {
		if (monsterOrSummon == true) {
			StackMon[ enemyGroup1or2 ][ number ].append( name );
		} else {
			StackSummon[ enemyGroup1or2 ][ number ].append( name );
		}
	}
	//monsterNum or summonNum decreases. A dead monster gives Exp.
	private void deadMonsterOrSummon(boolean monsterOrSummon ,int number ,MonsterModel eList) {
		if (monsterOrSummon == true) {
			Gm.BATTLE.setValueBoolean( "monsterKill" ,true );
			// -1=dead
			int dead = Gm.BATTLE.getValue( "monsterNum" ,number ) - 1;
			Gm.BATTLE.setValue( "monsterNum" ,number ,dead );
			if (dead < 1) {
				//Check hate, if group is extinct.
				Gm.BATTLE.hateCheck( 200 + number );
			}
			//Register it with a calalog.
			if ( ( ((Gm.REGISTRATION_MONSTER_CATALOG == 2)   &&   (Gm.BATTLE.getValueBoolean( "decided" ,number ) == true))   ||   (Gm.REGISTRATION_MONSTER_CATALOG == 3) )   &&
				 (Gm.getValueBoolean( "monsterFlag" ,eList.getValue("setMonster") ) == false) ) {
				if (Gm.DEBUG   &&   Gm.FRAME.DebugView == true)
					System.out.println(eList.getValue("setMonster")+":"+eList.getValueStr("name",1)+" was registered with a catalog." );
				Gm.setValueBoolean( "monsterFlag" ,eList.getValue("setMonster") , true );
			}
			//Charge Exp.
			long exp = Gm.BATTLE.getValueLong( "getExp" );
			exp = exp + eList.getValueLong("exp");
			Gm.BATTLE.setValueLong( "getExp" ,exp );
		} else {
			int dead = Gm.BATTLE.getValue( "summonNum" ,number ) - 1; // -1=dead
			Gm.BATTLE.setValue( "summonNum" ,number ,dead );
			if (dead < 1) {
				//Check hate, if group is extinct.
				Gm.BATTLE.hateCheck( 210 + number );
			}
		}
	}

} //end of class
