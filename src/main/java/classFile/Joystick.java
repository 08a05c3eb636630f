/*
 * Polls JInput controllers on a background thread and turns pressed buttons, analog stick
 * deflections and POV hat directions into integer key codes that it passes to Gm.EH.keyPressed2.
 * The constructor gathers stick, gamepad, wheel and fingerstick controllers and starts the thread
 * only when at least one was found. In gamepad mode each pass polls the controllers in order,
 * takes the first code found, and feeds it to a tap and auto-repeat state machine held in PrePush,
 * KeyCount and KeySame. When no controller polls, the gamepad menu is disabled and the thread
 * ends; reset() clears the repeat state.
 */
package classFile;

import java.util.ArrayList;

import net.java.games.input.Component;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;

/**
 * 本ゲームのジョイスティック制御クラス
 *
 */
public class Joystick extends Thread {
	private GameMode Gm;
	public boolean Gamepad;					// ゲームパッドキーモード
	/**
	 * Loop condition of run(); the shown code only sets it false, when no controller is found at
	 * construction or when every controller fails to poll.
	 */
	private boolean ThreadStart = true;	// スレッド終了フラグ
	/**
	 * Once true, every pass that still sees the same code fires keyPressed2 again and sleeps an
	 * extra 30 ms, giving auto-repeat.
	 */
	private boolean KeySame = false;		// 長押し時間経過フラグ 以降単押し処理
	private int PrePush = -1;				// 前回キー
	/**
	 * Counts passes with the same code held before auto-repeat begins; each pass sleeps at least
	 * 10 ms, so 10 passes is roughly 0.1 s.
	 */
	private int KeyCount = 0;				// 押しっぱなし回数
	private ArrayList<Controller> FoundControllers;

	/**
	 * コンストラクタ
	 * @param Gm GMインスタンス
	 * @param Gamepad ゲームパッドモードならtrueを入れる
	 */
	Joystick(GameMode Gm, boolean Gamepad) {
		FoundControllers = new ArrayList<Controller>();
		this.Gm = Gm;
		this.Gamepad = Gamepad;
		initialGamepad();

		// When no controller is found the thread is never started and ThreadStart is set false to
		// match.
		if(foundGamepad()) {
			// ゲームパッド発見時はスレッド起動
			this.start();
		} else {
			// ゲームパッド未接続
			ThreadStart = false;
		}
	}

	/**
	 * ゲームパッド有無を確認する
	 * @return ゲームパッドが接続中ならtrue、未接続ならfalse
	 */
	public boolean foundGamepad() {
		return !FoundControllers.isEmpty();
	}

	/**
	 * ゲームパッド情報を取得する
	 */
	private void initialGamepad() {
		// 接続されたゲームパッド情報を取得
		FoundControllers.clear();
		Controller[] controllers = ControllerEnvironment.getDefaultEnvironment().getControllers();
		for(int i = 0; i < controllers.length; i++) {
			// Only these four controller types are kept, so keyboards, mice and other JInput
			// devices never reach the polling loop.
			if(   (controllers[i].getType() == Controller.Type.STICK)
			   || (controllers[i].getType() == Controller.Type.GAMEPAD)
			   || (controllers[i].getType() == Controller.Type.WHEEL)
			   || (controllers[i].getType() == Controller.Type.FINGERSTICK)
			 ) {
				FoundControllers.add(controllers[i]);
			}
		}
	}

	@Override
	public void run() {
		// 無限ループのスレッド
		while(ThreadStart) {
			// スレッド起動はゲームパッド発見時のみなので
			// ここではゲーム途中の切断のみに対応する。

			if(this.Gamepad) {
				// ゲームパッドモード
				int keyCode = -1;
				// Stays false only when every controller failed to poll on this pass, which is
				// taken as a disconnect below.
				boolean isPoll = false;		// コントローラー認識チェック
				int xAxis = 0;	// 1:右 -1:左
				int yAxis = 0;	// 1:上 -1:下
				int zAxis = 0;	// 1:奥 -1:手前
				float compVal;	// 現在値
				int sLen = FoundControllers.size();

				// 使用可能コントローラーすべてのボタンのON/OFF状態を調べる
				controllerLoop:
				for(int i = 0; i < sLen; i++) {
					Controller nowController = FoundControllers.get(i);
					if(!nowController.poll()) {
						continue;
					}
					isPoll = true;
					xAxis = 0;
					yAxis = 0;
					zAxis = 0;
					Component[] components = nowController.getComponents();

					// コントローラー内すべての認識可能コンポーネント（ボタン）のON/OFF状態を調べる
					componentsLoop:
					for(int j = 0; j < components.length; j++) {
						Component.Identifier p_name = components[j].getIdentifier();
						compVal = components[j].getPollData();

						// Digit-only identifiers are numbered buttons; at 0.75 or more a button
						// counts as pressed, and numbers 32 and up become -1. A later pressed
						// component in the same scan overwrites an earlier one.
						if(p_name.toString().matches("^[0-9]+$") && compVal >= 0.75f) {
							keyCode = Integer.parseInt(p_name.toString());
							if(keyCode >= 32) {
								keyCode = -1;
							}
						} else if(p_name == Component.Identifier.Button.A && compVal >= 0.75f) {
							// Named buttons get fixed codes (A, B, C to 50-52, X, Y, Z to 73-75,
							// the rest in groups from 100); the later +6000 turns A into 6050.
							keyCode = 50; // 2
						} else if(p_name == Component.Identifier.Button.B && compVal >= 0.75f) {
							keyCode = 51; // 3
						} else if(p_name == Component.Identifier.Button.C && compVal >= 0.75f) {
							keyCode = 52; // 4
						} else if(p_name == Component.Identifier.Button.X && compVal >= 0.75f) {
							keyCode = 73; // I
						} else if(p_name == Component.Identifier.Button.Y && compVal >= 0.75f) {
							keyCode = 74; // J
						} else if(p_name == Component.Identifier.Button.Z && compVal >= 0.75f) {
							keyCode = 75; // K
						} else if(p_name == Component.Identifier.Button.BASE && compVal >= 0.75f) {
							keyCode = 100; // 100
						} else if(p_name == Component.Identifier.Button.BASE2 && compVal >= 0.75f) {
							keyCode = 101; // 101
						} else if(p_name == Component.Identifier.Button.BASE3 && compVal >= 0.75f) {
							keyCode = 102; // 102
						} else if(p_name == Component.Identifier.Button.BASE4 && compVal >= 0.75f) {
							keyCode = 103; // 103
						} else if(p_name == Component.Identifier.Button.BASE5 && compVal >= 0.75f) {
							keyCode = 104; // 104
						} else if(p_name == Component.Identifier.Button.BASE6 && compVal >= 0.75f) {
							keyCode = 105; // 105
						} else if(p_name == Component.Identifier.Button.THUMB && compVal >= 0.75f) {
							keyCode = 110; // 110
						} else if(p_name == Component.Identifier.Button.THUMB2 && compVal >= 0.75f) {
							keyCode = 111; // 111
						} else if(p_name == Component.Identifier.Button.RIGHT_THUMB && compVal >= 0.75f) {
							keyCode = 120; // 120
						} else if(p_name == Component.Identifier.Button.RIGHT_THUMB2 && compVal >= 0.75f) {
							keyCode = 121; // 121
						} else if(p_name == Component.Identifier.Button.RIGHT_THUMB3 && compVal >= 0.75f) {
							keyCode = 122; // 122
						} else if(p_name == Component.Identifier.Button.LEFT_THUMB && compVal >= 0.75f) {
							keyCode = 130; // 130
						} else if(p_name == Component.Identifier.Button.LEFT_THUMB2 && compVal >= 0.75f) {
							keyCode = 131; // 131
						} else if(p_name == Component.Identifier.Button.LEFT_THUMB3 && compVal >= 0.75f) {
							keyCode = 132; // 132
						} else if(p_name == Component.Identifier.Button.TOP && compVal >= 0.75f) {
							keyCode = 140; // 140
						} else if(p_name == Component.Identifier.Button.TOP2 && compVal >= 0.75f) {
							keyCode = 141; // 141
						} else if(p_name == Component.Identifier.Button.TRIGGER && compVal >= 0.75f) {
							keyCode = 150; // 150
						} else if(p_name == Component.Identifier.Button.PINKIE && compVal >= 0.75f) {
							keyCode = 151; // 151
						} else if(p_name == Component.Identifier.Button.SELECT && compVal >= 0.75f) {
							keyCode = 152; // 152
						} else if(components[j].isAnalog()) {
							if(p_name == Component.Identifier.Axis.X
									|| p_name == Component.Identifier.Axis.RX) {
								if(compVal >= 0.75f) {
									// 右
									xAxis = 1;
									break componentsLoop;
								} else if(compVal <= -0.75f) {
									// 左
									xAxis = -1;
									break componentsLoop;
								}
							} else if(p_name == Component.Identifier.Axis.Y
									|| p_name == Component.Identifier.Axis.RY) {
								if(compVal >= 0.75f) {
									// 下
									yAxis = -1;
									break componentsLoop;
								} else if(compVal <= -0.75f) {
									// 上
									yAxis = 1;
									break componentsLoop;
								}
							} else if(p_name == Component.Identifier.Axis.Z
									|| p_name == Component.Identifier.Axis.RZ) {
								// Z軸の値で向きを取得
								float zVal = compVal;
								if(zVal >= 0.75f) {
									// 手前
									zAxis = -1;
									break componentsLoop;
								} else if(zVal <= -0.75f) {
									// 奥
									zAxis = 1;
									break componentsLoop;
								}
							}
						} else if(p_name == Component.Identifier.Axis.POV) {
							// デジタルの方向キー向き取得
							if(Float.compare(compVal, 0.25f) == 0) {
								// 上
								yAxis = 1;
								break componentsLoop;
							} else if(Float.compare(compVal, 0.75f) == 0) {
								// 下
								yAxis = -1;
								break componentsLoop;
							} else if(Float.compare(compVal, 0.5f) == 0) {
								// 右
								xAxis = 1;
								break componentsLoop;
							} else if(Float.compare(compVal, 1.0f) == 0) {
								// 左
								xAxis = -1;
								break componentsLoop;
							}
						}

					}

					// Button codes are shifted to 6000 and up, apart from direction codes
					// 5000-5005, and a pressed button wins over a direction. Z is used only when X
					// and Y are both zero, and a diagonal with both nonzero gives no code.
					if(keyCode > -1) {
						keyCode += 6000;
					} else if(xAxis == 0 && yAxis == 0) {
						if(zAxis == 1) {
							// 奥
							keyCode = 5004; // 追加キーコード
						} else if(zAxis == -1) {
							// 手前
							keyCode = 5005; // 追加キーコード
						}
					} else if(xAxis == 0 && yAxis == 1) {
						// 上
						keyCode = 5000; // 追加キーコード
					} else if(xAxis == 0 && yAxis == -1) {
						// 下
						keyCode = 5002; // 追加キーコード
					} else if(xAxis == 1 && yAxis == 0) {
						// 右
						keyCode = 5001; // 追加キーコード
					} else if(xAxis == -1 && yAxis == 0) {
						// 左
						keyCode = 5003; // 追加キーコード
					}
					// The first controller that yields a code ends the search, so later
					// controllers are not polled on this pass.
					if(keyCode > -1) {
						break controllerLoop; // コントローラーループ
					}

				}

				// Only when every controller failed to poll; returning ends run() for good, and
				// the Gamepad flag is left as it was.
				if(!isPoll) {
					// コントローラー認識チェック
					Gm.FRAME.MenuGamepad.setEnabled(false); // メニューの無効化
					FoundControllers.clear();
					ThreadStart = false; // スレッド終了
					return;
				}

				if(PrePush > -1) {
					// これ以前に何か押してるっぽい
					if(keyCode == -1) {
						// スティック類を戻す時
						if(!this.KeySame) {
							// A tap released before 10 passes fires once here; for example, a hold
							// of 4 passes fires on release, while a hold of 25 already fired at
							// pass 10 and fires nothing here.
							if(this.KeyCount < 10) {
								Gm.EH.keyPressed2(PrePush);
							}
							PrePush = -1;
							KeyCount = 0;
							KeySame = false;
							try {
								Thread.sleep(30); // 0.03秒
							} catch (InterruptedException e) {
							}
						} else {
							PrePush = -1;
							KeyCount = 0;
							KeySame = false;
							try {
								Thread.sleep(30); // 0.03秒
							} catch (InterruptedException e) {
							}
						}
					} else if(PrePush == keyCode) {
						// 同じ入力
						if(!this.KeySame) {
							// Pass 10 fires one press; past 60 passes (about 0.6 s) KeySame is set
							// and the counter reset, after which each pass fires, roughly every 40
							// ms with both sleeps.
							KeyCount++;
							if(KeyCount == 10) {
								// 0.1秒押ししている場合短押し。
								Gm.EH.keyPressed2(PrePush);
							} else if(KeyCount > 60) {
								// 0.6秒超、長押し処理
								this.KeySame = true;
								KeyCount = 0;
							}
						} else {
							// 引き続きキー入力
							Gm.EH.keyPressed2(PrePush);
							try {
								Thread.sleep(30); // 0.03秒
							} catch (InterruptedException e) {
							}
						}
					} else {
						// 別のキー(上下左右+ボタン込み)
						PrePush = keyCode;
						// Switching codes restarts counting without firing the old code, so an old
						// code held fewer than 10 passes is never sent.
						KeyCount = 0;
						this.KeySame = false;
					}
				} else {
					// まだ何も押してない
					if(keyCode > -1) {
						// 押したっぽい時
						PrePush = keyCode;
						// A first press is only recorded; it fires later at pass 10 or on release.
						KeyCount = 0;
	
						this.KeySame = false;
					}
				}
				try {
					// This 10 ms sleep is the base timing unit for the KeyCount thresholds above.
					Thread.sleep(10); // 0.01秒
				} catch (InterruptedException e) {
				}

			} else {
				// キーボードモード
				try {
					// The loop keeps running while Gamepad is false and resumes polling on the
					// first pass after it becomes true.
					Thread.sleep(1000); // 1秒待機
				} catch (InterruptedException e) {
				}
			}

		}
	}

	/**
	 * フラグやカウンタを初期化する
	 */
	public void reset() {
		// Only the repeat state is cleared, not ThreadStart or the controller list, so the next
		// code seen is handled as a fresh press.
		PrePush = -1;				// 前回キー
		KeyCount = 0;				// 押しっぱなし回数
		KeySame = false;		// 長押し時間経過フラグ 以降単押し処理
		return;
	}
}
