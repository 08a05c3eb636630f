package classFile;

public class SpellEffect {

	private GameMode Gm;

	/**
	 * 各スペルコードの動作を標準出力にデバッグ表示する
	* @param SpellCode スペルコード
	* @param strData 一部のメッセージに付け加えて表示する文字列
	 */
	private void printSpellEffectDebugMessege(int SpellCode, String strData) {
		if (Gm.DEBUG && Gm.FRAME.DebugView ) { //デバッグモード時のみ実行する
			if(SpellCode == 1) System.out.println("[SpellEffect] heal");
			else if(SpellCode == 2) System.out.println("[SpellEffect] heal state");
			else if(SpellCode == 3) System.out.println("[SpellEffect] revive");
			else if(SpellCode == 4) System.out.println("[SpellEffect] heal mp");
			else if(SpellCode == 10) System.out.println("[SpellEffect] change ability");
			else if(SpellCode == 11) System.out.println("[SpellEffect] change max HP");
			else if(SpellCode == 12) System.out.println("[SpellEffect] change state");
			else if(SpellCode == 13) System.out.println("[SpellEffect] change age");
			else if(SpellCode == 14) System.out.println("[SpellEffect] change sex");
			else if(SpellCode == 15) System.out.println("[SpellEffect] change alignment");
			else if(SpellCode == 16) System.out.println("[SpellEffect] change race and class");
			else if(SpellCode == 17) System.out.println("[SpellEffect] level drain");
			else if(SpellCode == 18) System.out.println("[SpellEffect] increase EXP");
			else if(SpellCode == 19) System.out.println("[SpellEffect] change money");
			else if(SpellCode == 20) System.out.println("[SpellEffect] learn spell");
			else if(SpellCode == 21) System.out.println("[SpellEffect] forget spell");
			else if(SpellCode == 22) System.out.println("[SpellEffect] add item");
			else if(SpellCode == 23) System.out.println("[SpellEffect] delete item");
			else if(SpellCode == 24) System.out.println("[SpellEffect] change item");
			else if(SpellCode == 25) System.out.println("[SpellEffect] synthesis item");
			else if(SpellCode == 26) System.out.println("[SpellEffect] lost item");
			else if(SpellCode == 27) System.out.println("[SpellEffect] identify item");
			else if(SpellCode == 28) System.out.println("[SpellEffect] uncurse item");
			else if(SpellCode == 29) System.out.println("[SpellEffect] change days");
			else if(SpellCode == 30) System.out.println("[SpellEffect] fluctuation MP");
			else if(SpellCode == 31) System.out.println("[SpellEffect] change max MP");
			else if(SpellCode == 32) System.out.println("[SpellEffect] remove equipment");
			else if(SpellCode == 33) System.out.println("[SpellEffect] forced equipment");
			else if(SpellCode == 50) System.out.println("[SpellEffect] correct AC");
			else if(SpellCode == 51) System.out.println("[SpellEffect] correct AC");
			else if(SpellCode == 52) System.out.println("[SpellEffect] correct hit");
			else if(SpellCode == 53) System.out.println("[SpellEffect] correct hit (battle)");
			else if(SpellCode == 54) System.out.println("[SpellEffect] correct spell cancel");
			else if(SpellCode == 55) System.out.println("[SpellEffect] correct spell cancel (battle)");
			else if(SpellCode == 56) System.out.println("[SpellEffect] correct resist");
			else if(SpellCode == 57) System.out.println("[SpellEffect] correct resist (battle)");
			else if(SpellCode == 58) System.out.println("[SpellEffect] correct breath resist");
			else if(SpellCode == 59) System.out.println("[SpellEffect] correct breath resist (battle)");
			else if(SpellCode == 60) System.out.println("[SpellEffect] seal spell");
			else if(SpellCode == 61) System.out.println("[SpellEffect] correct continuing heal");
			else if(SpellCode == 62) System.out.println("[SpellEffect] correct continuing heal (battle)");
			else if(SpellCode == 63) System.out.println("[SpellEffect] breath barrier");
			else if(SpellCode == 64) System.out.println("[SpellEffect] correct ability " + strData);
			else if(SpellCode == 65) System.out.println("[SpellEffect] correct ability " + strData + " (battle)");
			else if(SpellCode == 66) System.out.println("[SpellEffect] correct additional damage");
			else if(SpellCode == 67) System.out.println("[SpellEffect] correct additional damage");
			else if(SpellCode == 68) System.out.println("[SpellEffect] temporary change max hp");
			else if(SpellCode == 69) System.out.println("[SpellEffect] temporary change max hp (battle)");
			else if(SpellCode == 70) System.out.println("[SpellEffect] correct attack count");
			else if(SpellCode == 71) System.out.println("[SpellEffect] correct attack count (battle)");
			else if(SpellCode == 72) System.out.println("[SpellEffect] resistance is given");
			else if(SpellCode == 73) System.out.println("[SpellEffect] resistance is given (battle)");
			else if(SpellCode == 74) System.out.println("[SpellEffect] enchanted weapons");
			else if(SpellCode == 75) System.out.println("[SpellEffect] enchanted weapons (battle)");
			else if(SpellCode == 80) System.out.println("[SpellEffect] clear party spell effect");
			else if(SpellCode == 81) System.out.println("[SpellEffect] clear spell effect");
			else if(SpellCode == 82) System.out.println("[SpellEffect] clear spell effect battle");
			else if(SpellCode == 100) System.out.println("[SpellEffect] light");
			else if(SpellCode == 101) System.out.println("[SpellEffect] flying");
			else if(SpellCode == 102) System.out.println("[SpellEffect] identify monster");
			else if(SpellCode == 103) System.out.println("[SpellEffect] correct preemptive attack rate");
			else if(SpellCode == 104) System.out.println("[SpellEffect] correct secret door find rate");
			else if(SpellCode == 105) System.out.println("[SpellEffect] correct pick rate");
			else if(SpellCode == 106) System.out.println("[SpellEffect] correct encounter rate");
			else if(SpellCode == 200) System.out.println("[SpellEffect] damage");
			else if(SpellCode == 201) System.out.println("[SpellEffect] punish or death or HP drain");
			else if(SpellCode == 202) System.out.println("[SpellEffect] breath");
			else if(SpellCode == 203) System.out.println("[SpellEffect] asleep or silence or suppress");
			else if(SpellCode == 204) System.out.println("[SpellEffect] damage mp");
			else if(SpellCode == 205) System.out.println("[SpellEffect] lost spell cancel");
			else if(SpellCode == 206) System.out.println("[SpellEffect] poison");
			else if(SpellCode == 207) System.out.println("[SpellEffect] continuing damage");
			else if(SpellCode == 208) System.out.println("[SpellEffect] clear continuing damage (battle)");
			else if(SpellCode == 209) System.out.println("[SpellEffect] paralyzed or stoned");
			else if(SpellCode == 210) System.out.println("[SpellEffect] expel monster");
			else if(SpellCode == 211) System.out.println("[SpellEffect] summon");
			else if(SpellCode == 212) System.out.println("[SpellEffect] taunt");
			else if(SpellCode == 213) System.out.println("[SpellEffect] Targeted Fixation: " + strData);
			else if(SpellCode == 250) System.out.println("[SpellEffect] damage in event");
			else if(SpellCode == 251) System.out.println("[SpellEffect] damage mp in event");
			else if(SpellCode == 400) System.out.println("[SpellEffect] party location");
			else if(SpellCode == 401) System.out.println("[SpellEffect] teleport");
			else if(SpellCode == 402) System.out.println("[SpellEffect] search for PC");
			else if(SpellCode == 403) System.out.println("[SpellEffect] return");
			else if(SpellCode == 404) System.out.println("[SpellEffect] return of other parties");
			else if(SpellCode == 405) System.out.println("[SpellEffect] coordinate teleport");
			else if(SpellCode == 410) System.out.println("[SpellEffect] alarm");
			else if(SpellCode == 411) System.out.println("[SpellEffect] clear monster room's monster [" + strData +"]");
			else if(SpellCode == 412) System.out.println("[SpellEffect] relocate monster room's monster [" + strData +"]");
			else if(SpellCode == 413) System.out.println("[SpellEffect] probe space");
			else if(SpellCode == 425) System.out.println("[SpellEffect] set title [" + strData +"]");
			else if(SpellCode == 426) System.out.println("[SpellEffect] control stock");
			else if(SpellCode == 428) System.out.println("[SpellEffect] Registration to a monster catalog");


		}

	}


}
