package classFile;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * Plays background music (MIDI through a Sequencer or AudioClip, or MP3) and sound effects (MP3,
 * or WAV through Clip or AudioClip). Setup methods register files under a key, the play methods
 * set flags and hand-off fields, and the run() loop started by runStart() fires queued effects and
 * restarts music that has ended.
 */
public class GameSound extends Thread implements LineListener{

	/**
	 * Supplies the base directory, save directory, OS and VM names, the global BGM switch and the
	 * DES key used by decryptData().
	 */
	private GameMode Gm;
	private boolean ThreadStart =true;			//Thread実行するかフラグ

	private AudioClip MidiAc =null;				//AudioClip（Midi演奏）
	/**
	 * Filled by bgmSet() only in MIDI_AC_HASH mode, keyed by BGM number, so playback needs no file
	 * work.
	 */
	private HashMap<String,AudioClip> MidiAcHash =new HashMap<String,AudioClip>();
														//AudioClip（Midi演奏）メモリ上に展開(Hash形式)
	private HashMap<String,Sequence> MidiSequence=new HashMap<String,Sequence>();
														//MidiのSequence

	private Sequencer Midi =null;				//Midi演奏

	/**
	 * Volatile because bgmPlay() and mp3Stop() replace or null it on the caller's thread while
	 * run() swaps in a new player when a track ends.
	 */
	private volatile Mp3Player Mp3		=null; 			//Mp3BGM演奏
	/**
	 * sePlay() keeps at most three players here; seStop() empties it.
	 */
	private ArrayList<Mp3Player> SeMp3 =new ArrayList<Mp3Player>();//Mp3Se演奏

	private HashMap<String,AudioClip> Se		=new HashMap<String,AudioClip>();//ＳＥ用
	private HashMap<String,Boolean> SeNow =new HashMap<String,Boolean>();	//現在SE再生中フラグ
	private HashMap<String,Clip> SeClip =new HashMap<String,Clip>();			//Clip使うＳＥ用
	/**
	 * Only the File is kept; each sePlay() builds a fresh player from it.
	 */
	private HashMap<String,File> SeHashMp3 =new HashMap<String,File>();	//Mp3SE用のFileインスタンス(Hash形式)

	/**
	 * bgmPlay() looks here before Bgm2, so a number with both a MIDI and an MP3 entry plays the
	 * MIDI.
	 */
	private HashMap<String,String> Bgm=new HashMap<String,String>();		//BGM(MIDI)のパス
	private HashMap<String,String> Bgm2=new HashMap<String,String>();		//BGM(MP3)のパス
	private boolean BgmPlay=true;				//再生フラグ(BGM演奏)
	/**
	 * Read by run() on the sound thread and cleared by mp3Stop(), so it is volatile.
	 */
	private volatile boolean Bgm2Play=false;			//再生フラグ(BGM2mp3演奏)
	private boolean SePlay =true;				//再生フラグ（ＳＥ演奏フラグ）

	private boolean MidiAcFlag			=false;	//Midiを常にAudioClipとして演奏するフラグ
	private boolean MidiAcHashFlag	=false;	//MidiのAudioClipを事前にHashへ展開するフラグ
	private boolean MidiPlay				=false;	//Midi演奏フラグ
	/**
	 * Set when a new MIDI starts; run() uses it to wait 50 ms before the first Sequencer start, or
	 * to build the AudioClip in non-hash mode.
	 */
	private boolean MusicFirst	=false;		//Musicの１回目フラグ（スレッド内のみで使う）
	private boolean SeAcFlag =false;			//ＳＥを常にAudioClipとして演奏するフラグ

	private String BgmNow	="";					//現在のBGM
	/**
	 * One-slot hand-off: sePlay() writes a key and run() reads and clears it, so if two requests
	 * arrive before the loop runs, only the later one plays.
	 */
	private volatile String SeStart =""; 				//ＳＥあり？
	/**
	 * Zero means no timed replay; run() replays only when this is above zero.
	 */
	private long MidiTime =0;					//Midi演奏開始時刻（AudioClip利用による）
	private long MidiLength =0;				//Midi演奏時間（AudioClip利用による）

	/**
	 * MIDI演奏モード（指定用　定数）
	 */
	final static int MIDI_AC_HASH			=1;	//AudioClip－Hashタイプ（MIDI再生）
	final static int MIDI_AC					=2;	//AudioClip（MIDI再生）
	final static int MIDI_SEQ					=0;	//シーケンサータイプ（通常手段 MIDI再生）

	/**
	 * A MidiMode outside 0 to 2, such as 5, leaves both AudioClip flags false and prints nothing,
	 * so it behaves like MIDI_SEQ; any SeMode other than 1 likewise selects Clip.
	 */
	GameSound(GameMode Gm,int MidiMode,int SeMode){

		this.Gm=Gm;		//GameModeインスタンス呼び出しと格納
		//MIDI設定
		if (MidiMode<0) MidiMode=MIDI_SEQ;	//引数不正の場合
		// MIDI_AC_HASH sets both flags; MIDI_AC sets only MidiAcFlag, so the clip is built at play
		// time.
		if ((MidiMode==MIDI_AC_HASH)||(MidiMode==MIDI_AC)){
			MidiAcFlag=true;								//Midiを常にAudioClipとして演奏フラグ
			if (MidiMode==MIDI_AC_HASH) MidiAcHashFlag=true;
																//MidiAudioClipモードでHASHバージョン演奏の設定
		}
		if (MidiMode==MIDI_SEQ){
				System.out.println("Play MIDI with Sequencer.");
			}else if(MidiMode==MIDI_AC_HASH){
				System.out.println("Prefetch and play MIDI with AudioClip.");
			}else if(MidiMode==MIDI_AC){
				System.out.println("Play MIDI with AudioClip.");
		}

		//SE設定　モード：0 波形データはClip 1 まとめてAudioClip
		if (SeMode<0){
			//引数不正の時、VM名を元に設定
			if (Gm.VM_NAME.indexOf("OpenJDK")>-1)
				SeMode=1;
			else
				SeMode=0;
		}
		if (SeMode==1) SeAcFlag=true;		//ＳＥを常にAudioClipとして演奏するフラグ
		if (SeMode==0)
				System.out.println("Play SE(WAVE) with Clip.");
			else if(SeMode==1)
				System.out.println("Play SE(WAVE) with AudioClip.");

		//MIDI常にAudioClip場合は、シーケンサーのインスタンスは作らない
		if (MidiAcFlag==false){
			// If no sequencer is available, Midi stays null.
			try{Midi=MidiSystem.getSequencer();}catch(MidiUnavailableException e){}
		}

	}

	/**
	 * 各種文字列データを取得
	 * @param str	取得キー
	 */
	public String getValueStr(String str){
		// Only the key "bgmNow" is recognized; every other key returns an empty string.
		if(str.equals("bgmNow"))	return BgmNow;
		return "";
	}

	/**
	 * 他クラスからスレッドスタート用
	 */
	public void runStart(){
		// Thread.start() may be called only once per instance, so a second call throws
		// IllegalThreadStateException.
		start();		//スレッドスタート
	}

	/**
	 * BGM（MIDI）再生制御　BGM（mp3）再生制御　ＳＥのＯＮＯＦＦ
	 * @param Name		オブジェクト指定
	 * @param Val			フラグ値
	 */
	public void offOnSet(String Name,boolean Val){
	 	// Only "bgm" controls music; any other name toggles sound effects.
	 	if (Name.equals("bgm")){
			if ((Val) && (!BgmNow.equals(""))){
				String WkBgmNow=BgmNow;		//現在のBGMを一時格納
				// bgmPlay() ignores a name equal to BgmNow, so clearing it first forces the same
				// track to restart.
				BgmNow="";				//bgmPlay()で同じBGMとして無視されないように、空にする
				bgmPlay(WkBgmNow);
			}else{
				// Turning off keeps BgmNow, so a later offOnSet("bgm",true) resumes that track;
				// turning on with no current BGM does nothing.
				if (!Val){
					if(MidiPlay) midiStop();	//Midi演奏なら、
					if(Bgm2Play) mp3Stop(); 				//Mp3演奏中なら
				}
			}
		}else{	//ＳＥは、ＢＧＭが無くても、ＯＮＯＦＦできるように・・
			SePlay=Val;
			if (SePlay==false){
				// Also clears any queued SeStart so run() does not replay it.
				seStop();
			}
		}
	}

	/**
	 * BGM（MIDI/MP3）再生の前準備用
	 * @param str	BGMナンバー
	 * @param fileName	セットするファイル名
	 */
	public void bgmSet(String str,String fileName){

		boolean flag=false;								//拡張子再生可能かflag

		//拡張子繰り返しチェック用
		final String[] fileEx=("mid,MID,midi,MIDI,midDat").split(",");
		final int fileExCount=fileEx.length;
		// Extensions are tried in array order and the first existing file wins, e.g. "title.mid"
		// is used even if "title.midDat" also exists.
		for (int i=0;i<fileExCount;i++){
			// Path is DIR_PATH + "music/" + name + "." + extension, e.g. name "title" with "mid"
			// gives DIR_PATH + "music/title.mid".
			StringBuffer str2=new StringBuffer(Gm.DIR_PATH+"music/");	//パス＋ファイル
			str2.append(fileName);
			str2.append(".");
			str2.append(fileEx[i]);
			String str3=str2.toString();
			File f=new File(str3);
			if (f.exists()) {
				// The path is stored before parsing, so a file that fails to parse still counts as
				// found and leaves no Sequence for this key.
				Bgm.put(str,str3);				//Bgmのパス情報保存
				//事前読み込み midを利用
				try {
					// The extension match is case-sensitive; only exactly "midDat" is decrypted.
					if (str3.substring(str3.lastIndexOf(".")+1).equals("midDat")){
						// decryptData() returns null on failure; the stream constructor then
						// throws and the catch below leaves this key without a Sequence.
						byte[] data =decryptData(f);
						ByteArrayInputStream strBin=new ByteArrayInputStream(data);
						MidiSequence.put(str,MidiSystem.getSequence(strBin));	//BGMを用意しておく(早く動作させるため)
						strBin.close();
						//Hashモードの場合
						if (MidiAcHashFlag){
							// AudioClip needs a URL, so the decrypted bytes go to a shared
							// temporary file that is overwritten on every load and deleted after
							// the clip is created.
							String wavPath=Gm.SaveDir+"music.tmp";
							//一時ファイル（バイナリ）
							FileOutputStream fous=new FileOutputStream(wavPath);
							fous.write(data);
							fous.close();
							File labBgm=new File(wavPath);
							// With ownerOnly false, write permission is removed for all users.
							labBgm.setWritable(false,false);
							MidiAcHash.put(str,Applet.newAudioClip(labBgm.toURI().toURL()));
							labBgm.delete();
						}
					}else{
						MidiSequence.put(str,MidiSystem.getSequence(f));	//BGMを用意しておく(早く動作させるため)
						if (MidiAcHashFlag){
							MidiAcHash.put(str,Applet.newAudioClip(f.toURI().toURL()));
						}
					}
				} catch (Exception e) {}
				//AudioClipモード(非Hash)の場合は、再生時にスレッド内で
				//FileをAudioClip化
				flag=true;
				// flag and break run even when loading threw, so the MP3 search below is skipped.
				break;
			}
		}

		//Midiファイルが無い場合 Mp3ファイルを確認
		if (flag) return;
		// Reached only when no MIDI file exists; MP3 is just recorded here and decoded when
		// played.
		final String[] fileEx2=("mp3,MP3,mp3Dat").split(",");
		final int fileEx2Count=fileEx2.length;
		for (int i=0;i<fileEx2Count;i++){
			StringBuffer str2=new StringBuffer(Gm.DIR_PATH+"music/");	//パス＋ファイル
			str2.append(fileName);
			str2.append(".");
			str2.append(fileEx2[i]);
			String str3=str2.toString();
			File f2=new File(str3);
			if (f2.exists()) {
				Bgm2.put(str,str3);				//Bgmのパス情報保存
				break;
			}
		}
	}

	/**
 	 * BGM再生
 	 */
	public void bgmPlay(String bgmNt){
		// Repeating the current name is a no-op; offOnSet() clears BgmNow when a restart is
		// wanted.
		if (BgmNow.equals(bgmNt)) return;	//既にそのＢＧＭなら終了

		// Stored before the global switch is checked, so the name is remembered even when BGM is
		// disabled.
		BgmNow=bgmNt;				//現在のＢＧＭ格納

		//ＢＧＭを利用しない設定なら、ここで終了
		if (Gm.Bgm==false){
			return;
		}
		// "" or "none" means silence; bgmStop() also clears BgmNow.
		if ((BgmNow.equals("")) || (BgmNow.equals("none"))){
			//BGMなしなら、停止する
			bgmStop();
			return;
		}
		//ＢＧＭ再生
		if (BgmPlay){
			//現在の曲がすでに動いたらそれを止める。bgmStop()は、BgmNowを初期化してしまうので、ここではできない。
			if(MidiPlay) midiStop();		//MIDI演奏中なら、とめる。
			if(Bgm2Play) mp3Stop();			//MP3演奏中なら、とめる。
			// Whatever was playing is already stopped, so if the file vanished since bgmSet() the
			// early return leaves silence.
			if (Bgm.get(bgmNt)!=null){
				File f=new File(Bgm.get(bgmNt));
				if (!f.exists()) return;
				//MIDI(AudioClip)bgm
				if (MidiAcFlag){
					if (MidiAcHashFlag){	//Hash利用の場合
						// On Linux with HotSpot the clip repeats itself through loop(); elsewhere
						// it plays once and run() replays it by timer.
						if ((Gm.OS_NAME.indexOf("Linux")>-1)&&(Gm.VM_NAME.indexOf("Java HotSpot")>-1)){
							//Linux/HotSpotではloop()で繰り返す
							MidiAcHash.get(BgmNow).loop();
						}else{
							MidiTime=System.currentTimeMillis();
							// E.g. a 90,000,000 µs sequence gives 90,000 ms, and run() replays
							// once more than 90,100 ms have passed since MidiTime.
							MidiLength=MidiSequence.get(bgmNt).getMicrosecondLength()/1000;			//（マイクロ秒からミリ秒に変換）
							MidiAcHash.get(BgmNow).play();					//AudioClip演奏
						}
					}else{
						// Non-hash mode builds the clip on the sound thread in run().
						MusicFirst=true;	//スレッド内で処理
					}
				//Sequencer bgm
				}else{
					try {
						// The sequencer is only opened and loaded here; run() calls start() once
						// it sees it open and not running, and loops it by rewinding, hence a loop
						// count of 0.
						MusicFirst=true;	//スレッド内で処理
						Midi.open();
						Midi.setLoopCount(0);	// 繰り返しを行わない
						Midi.setSequence(MidiSequence.get(BgmNow));
					} catch (Exception e) {}
				}
				MidiPlay=true;				//Midi演奏中(再生フラグOn)

			//MP3 bgm
			}else if(Bgm2.get(bgmNt)!=null){
				File f2=new File(Bgm2.get(bgmNt));
				if (!f2.exists()) return;
				//ストリーム開始
				if (Bgm2.get(bgmNt).substring(Bgm2.get(bgmNt).lastIndexOf(".")+1).equals("mp3Dat")){
					try{
						byte[] bFile = decryptData(f2);
						ByteArrayInputStream strBin=new ByteArrayInputStream(bFile);
						Mp3=new Mp3Player(strBin); 									//BGM2演奏開始
						strBin.close();
					}catch(Exception e){		//例外エラーの場合でも、インスタンスだけ作っておく
						// The empty player keeps Mp3 non-null so start() below can still be
						// called.
						Mp3=new Mp3Player();
					}
				}else{
					Mp3=new Mp3Player(f2); 											//BGM2演奏開始
				}
				Mp3.start();
				Bgm2Play=true;	//MP3演奏中フラグ
			}else{
				// A number registered in neither map stops all music and clears BgmNow.
				bgmStop();		//正しく取得できなかったらStop
			}
		}
	}
	//データを復号して返す
	private byte[] decryptData(File f){
		// Null is returned on any failure; callers must expect it.
		byte[] rData =null;
		try{
			// The whole file is read into one buffer sized from its length.
			byte[] byteData=new byte[(int)f.length()];

			FileInputStream fis=new FileInputStream(f);
			fis.read(byteData);
			fis.close();

		  // "DES" uses the provider's default mode and padding, so data must have been encrypted
		  // with the same transformation and key.
		  Cipher cipher =Cipher.getInstance("DES");
		  cipher.init(Cipher.DECRYPT_MODE,Gm.getDesKey());

			rData=cipher.doFinal(byteData);
		}catch(Exception e){
		}
		return rData;
	}

	/**
 	 * スレッド実行する
 	 */
	public void run(){
		// Each pass fires one pending effect, restarts a finished MP3, restarts or replays MIDI,
		// then sleeps 1 ms.
		while (ThreadStart){
		//ＳＥ
			String se=SeStart;
			if(!se.equals("")){
				// Cleared before playing so a request made during playback is kept for the next
				// pass.
				SeStart="";
				if (SeAcFlag){
					if (SeNow.get(se)){	//再生中なら
						Se.get(se).stop();	//再生停止
						SeNow.put(se,false);
						try {Thread.sleep(1);} catch (InterruptedException e) {}
					}
				}else{
					// A running Clip is stopped and flushed so the effect restarts; the STOP event
					// also reaches update(), which rewinds it.
					if (SeClip.get(se).isRunning()){
						SeClip.get(se).stop();			//再生中の場合は停止
						SeClip.get(se).flush();		//バッファをフラッシュ
						try {Thread.sleep(1);} catch (InterruptedException e) {}
					}
				}

				if (SeAcFlag){
					SeNow.put(se,true);
					Se.get(se).play();					//ＳＥ演奏開始
				}else{
					SeClip.get(se).start();	//ＳＥ再生開始
				}
			}

		//Mp3演奏 終わったら繰り返し
			synchronized(this){
				// Locked on this, like mp3Stop(), so Mp3 cannot be nulled between these checks and
				// the replacement.
				String bgm2Path=Bgm2.get(BgmNow);
				if ((Bgm2Play) && (Mp3!=null) && (bgm2Path!=null)){
					// A negative getAvailable() is taken as end of track, and the same path is
					// opened again to loop it.
					if (Mp3.getAvailable()<0){
						File f=new File(bgm2Path);
						if (f.exists()){
							Mp3.stopRunning();
							//ストリーム開始
							if (bgm2Path.substring(bgm2Path.lastIndexOf(".")+1).equals("mp3Dat")){
								try{
									byte[] bFile = decryptData(f);
									ByteArrayInputStream strBin=new ByteArrayInputStream(bFile);
									Mp3=new Mp3Player(strBin); 									//BGM2演奏開始
									strBin.close();
								}catch(Exception e){		//例外エラーの場合でも、インスタンスだけ作っておく
									Mp3=new Mp3Player();
								}
							}else{
								Mp3=new Mp3Player(f); 											//BGM2演奏開始
							}
							Mp3.start();
						}else{
							// If the file has gone, MP3 playback is stopped instead of retried.
							mp3Stop();
						}
					}
				}
			}
		//Midi繰り返し演奏処理
			if(MidiPlay){
				// Midi is null in the AudioClip modes, so the else branch handles them.
				if (Midi != null) {
					if ((Midi.isOpen()) && (Midi.isRunning()==false)){
						if (MusicFirst){
							//初回は少し待つ
							try {Thread.sleep(50);} catch (InterruptedException e) {}
							MusicFirst=false;
						}else{
							try {Thread.sleep(1);} catch (InterruptedException e) {}
						}
						// Rechecked under the lock because midiStop(), also synchronized, may
						// close the sequencer meanwhile.
						synchronized(this){
							if (Midi.isOpen()){
								//sequencerに再度スタンバイ
								if (Midi.isRunning()!=true){ Midi.setTickPosition(0);}
								if (Midi.isOpen()){
									if (Midi.isRunning()!=true){ Midi.start();}
								}
							}
						}
					}
				}else{													//Midi演奏（AudioClip）
					// Non-hash mode builds MidiAc once, on the first pass after bgmPlay().
					if ((MidiAcHashFlag==false) && (MusicFirst==true)){
						//Midi再生
						String s=Bgm.get(BgmNow);
						File f=new File(s);
						String extNow=s.substring(s.lastIndexOf(".")+1);
						//ここで動的にFileからAudioClipを作る
						try {
							//暗号化データ or mid
							if (extNow.equals("midDat")){
								//暗号化されている場合の処置
								byte[] data =decryptData(f);
								//一時ファイル
								String wavPath=Gm.SaveDir+"music.tmp";
								// Uses the same shared temporary file as bgmSet(); it is deleted
								// once the clip exists.
								FileOutputStream fous=new FileOutputStream(wavPath);
								fous.write(data);
								fous.close();
								File labBgm=new File(wavPath);
								labBgm.setWritable(false,false);
								MidiAc=Applet.newAudioClip(labBgm.toURI().toURL());
								labBgm.delete();
							}else{
								MidiAc=Applet.newAudioClip(f.toURI().toURL());
							}
						} catch (Exception e) {}
						if ((Gm.OS_NAME.indexOf("Linux")>-1)&&(Gm.VM_NAME.indexOf("Java HotSpot")>-1)){
							//Linux/HotSpotではloop()で繰り返す
							MidiAc.loop();
						}else{
							MidiTime=System.currentTimeMillis();
							MidiLength=MidiSequence.get(BgmNow).getMicrosecondLength()/1000;			//（マイクロ秒からミリ秒に変換）
							MidiAc.play();
						}
						// Cleared so later passes take the timed-replay branch.
						MusicFirst=false;	//スレッド内で処理
					}else{
						//演奏開始時刻を取得済みなら、終了を見て繰り返す
						if (MidiTime>0){
							long NowTime=System.currentTimeMillis();
							//音楽データ再生終了をまち、プラス100/1000秒程度
							if ((NowTime-MidiTime)>(MidiLength+100)){
								MidiTime=NowTime;	//開始時刻を更新
								if (MidiAcHashFlag){
									// stop() then play() restarts the clip from its start.
									MidiAcHash.get(BgmNow).stop();
									MidiAcHash.get(BgmNow).play();
								}else{
									MidiAc.stop();
									MidiAc.play();
								}
							}
						}
					}
				}
			}

			//CPUに負荷がかからないように
			try {Thread.sleep(1);} catch (InterruptedException e) {}
		}
	}

	/**
 	 * BGM終了用
 	 */
	public void bgmStop(){
		// Unlike offOnSet(false), this forgets the track, so a later bgmPlay() with the same name
		// starts it again.
		BgmNow="";	//現在のBGM　クリア

		//MIDI演奏中なら、とめる。
		if(MidiPlay) midiStop();			//とめる。

		//MP3演奏中なら、とめる。
		if(Bgm2Play) mp3Stop();
	}

	/**
	 * SE（効果音）再生準備用
 	 * @param str	SEナンバー
 	 * @param fileName	セットするファイル名
 	 */
	public void seSet(String str, String fileName) {
		//Effect
		AudioFormat format=null;
		Clip clip =null;

		boolean flag=false;

		//拡張子繰り返しチェック用
		final String[] fileEx=("mp3,MP3,mp3Dat").split(",");
		final int fileExCount=fileEx.length;
		// MP3 is searched first, so an MP3 effect wins over a WAV of the same name.
		for (int i=0;i<fileExCount;i++){
			StringBuffer str2=new StringBuffer(Gm.DIR_PATH+"sound/");	//パス＋ファイル
			str2.append(fileName);
			str2.append(".");
			str2.append(fileEx[i]);
			String str3=str2.toString();
			File f=new File(str3);
			if (f.exists()) {
				// Only the File is kept; players are built per playback in sePlay().
				SeHashMp3.put(str,f);
				flag=true;
				break;
			}
		}
		if (flag) return;

		//MP3が無い場合WAVを探しに行く
		final String[] fileEx2=("wav,WAV,wavDat").split(",");
		final int fileEx2Count=fileEx2.length;
		for (int i=0;i<fileEx2Count;i++){
			StringBuffer str2=new StringBuffer(Gm.DIR_PATH+"sound/");	//パス＋ファイル
			str2.append(fileName);
			str2.append(".");
			str2.append(fileEx2[i]);
			String str3=str2.toString();
			File f=new File(str3);
			if (f.exists()) {	// AudioClip/Clip準備
				// The extension match is case-sensitive.
				String extNow=str3.substring(str3.lastIndexOf(".")+1);
				if (SeAcFlag){
					try {
						//暗号化データ or wav(pcm)
						if (extNow.equals("wavDat")){
							//暗号化されている場合の処置
							byte[] data =decryptData(f);
							//一時ファイル（バイナリ）
							String wavPath=Gm.SaveDir+"sound.tmp";
							// A shared temporary file feeds AudioClip, which needs a URL, and is
							// deleted once the clip exists.
							FileOutputStream fous=new FileOutputStream(wavPath);
							fous.write(data);
							fous.close();
							File f2=new File(wavPath);
							f2.setWritable(false,false);
							Se.put(str,Applet.newAudioClip(f2.toURI().toURL()));
							f2.delete();
						}else{
							Se.put(str,Applet.newAudioClip(f.toURI().toURL()));
						}
					} catch (Exception e) {}
					// Set even when clip creation failed, so SeNow may hold keys that Se does not.
					SeNow.put(str,false);             //現在のSEは再生中じゃない
				}else{
					AudioInputStream wavAis=null;
					try {
							//暗号化データ or wav(pcm)
							if (extNow.equals("wavDat")){
								byte[] data =decryptData(f);
								ByteArrayInputStream strBin=new ByteArrayInputStream(data);
								wavAis=AudioSystem.getAudioInputStream(strBin);
							  strBin.close();
							}else{
								wavAis=AudioSystem.getAudioInputStream(f);
							}
							format = wavAis.getFormat();                // 音声フォーマットを取得する。
							// The line is requested in the WAV's own format, so each effect gets
							// its own Clip.
							clip=(Clip)AudioSystem.getLine(new DataLine.Info(Clip.class, format));
							// The listener lets update() rewind the clip after each stop.
							clip.addLineListener(this);	//リスナーセット
							clip.open(wavAis);	//クリップにデータ読み込み
							SeClip.put(str,clip);
							wavAis.close();        // 入力ストリームを閉じる。
					} catch (Exception e) {return;}
				}
					// Stops after the first existing WAV variant.
					break;
			}
		}
	}

	/**
	 * SE　汎用再生用
	 * @param str	SEナンバー
	 */
	public void sePlay(String str){
		// "" or "none" means no effect.
		if ((str.equals("")) || (str.equals("none"))) return;	//SEが無い場合、もしくはNONE指定時

		//ＳＥ再生
		if (SePlay){
			//Mp3SE演奏
			if (SeHashMp3.containsKey(str)){
				//３つ以上あったら古いものを止める
				if(SeMp3.size()>2){
					// With three players already, the oldest is stopped and dropped before adding,
					// so at most three play at once.
					SeMp3.get(0).stopRunning();
					SeMp3.remove(0);
				}
				File f=SeHashMp3.get(str);
				String extNow=f.getName();	//拡張子取得
				// The text after the last dot is the extension, e.g. "hit.mp3Dat" gives "mp3Dat".
				extNow=extNow.substring(extNow.lastIndexOf(".")+1);
				//MP3SE
				if (extNow.equals("mp3Dat")){
					try{
						byte[] bFile =decryptData(f);
						ByteArrayInputStream strBin=new ByteArrayInputStream(bFile);
						SeMp3.add(new Mp3Player(strBin)); 									//SE演奏準備
						strBin.close();
					}catch(Exception e){		//例外エラーの場合でも、インスタンスだけ作っておく
						SeMp3.add(new Mp3Player());
					}
				}else{
					SeMp3.add(new Mp3Player(f)); 											//SE演奏準備
				}
				// Only the newly added player is started.
				SeMp3.get(SeMp3.size()-1).start();	//最後に追加したものを演奏開始
			}else{
				//AudioClip版
				if (SeAcFlag){
					// Only prepared keys are queued; unknown keys are ignored without error.
					if (Se.containsKey(str)) SeStart=str;	//スレッドで再生
				}else{
					if (SeClip.containsKey(str)) SeStart=str;	//スレッドで再生
				}
			}
		}
	}

	/**
	 * SE効果音再生停止
	 */
	public void seStop(){

		//Mp3SE演奏
		while (SeMp3.size()>0){
			// Always removes index 0 until the list is empty, stopping every player.
			SeMp3.get(0).stopRunning();
			SeMp3.remove(0);
		}
		//その他ＳＥ演奏
		if (SeAcFlag){
			for (String keyStr:Se.keySet()){
				// Every prepared clip is stopped, not only those marked playing.
				Se.get(keyStr).stop();
				SeNow.put(keyStr,false);
			}
		}else{
			for (String keyStr:SeClip.keySet()){
					SeClip.get(keyStr).stop();
					SeClip.get(keyStr).flush();
			}
		}

		//SeStart止めとかないと、スレッド内で鳴り直しになる
		SeStart="";
	}

	/**
	 * ＳＥ(Clip)停止時に先頭へ戻す
	 */
    public void update(LineEvent le) {
       // Registered only on SE Clips by seSet(); on STOP it rewinds to frame 0 so the next start()
       // begins at the start.
       LineEvent.Type type = le.getType();
       if (type ==  LineEvent.Type.STOP) {
          Clip clip = (Clip)le.getSource();
          clip.stop();
          clip.setFramePosition(0);       // 演奏後にフレームの位置を明示的に戻す。
       }
    }

//======================================
// Midi停止用
//======================================
	private synchronized void midiStop(){
		// Cleared first so run() stops its restart and replay checks.
		MidiPlay=false;											//MIDI停止中
		if (MidiAcFlag){
			if (MidiAcHashFlag){							//Hashバージョンの場合
				for (String keyStr:MidiAcHash.keySet()){
					MidiAcHash.get(keyStr).stop();
				}
				// Every hashed clip is stopped, since any key may be the one playing.
				MidiTime=0;										//スレッドからの繰り返し判定を止める
			}else{															//動的にAudioClip化する場合
				if (MidiAc!=null){
					MidiAc.stop();
					MidiTime=0;										//スレッドからの繰り返し判定を止める
					MusicFirst=false;							//Musicの１回目フラグを戻す
				}
			}
		}else{
			if (Midi != null) {				//Midi演奏停止
				if(Midi.isOpen()){
					Midi.stop();
					// Closing makes run()'s isOpen() checks fail, so the sequencer is not
					// restarted.
					Midi.close();
					MusicFirst=false;							//Musicの１回目フラグを戻す
				}
			}
		}
	}

//======================================
// BGM２停止用
//======================================
	private synchronized void mp3Stop(){
	  // Flag cleared and player nulled under the same lock run() uses, so run() never swaps in a
	  // new player after this.
	  Bgm2Play=false;
	  if (Mp3!=null) Mp3.stopRunning();
		Mp3=null;
	}

}
