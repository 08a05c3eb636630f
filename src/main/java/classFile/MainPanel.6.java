package classFile;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;

/**---------------------*
 * メインパネルを表すクラス *
 *---------------------**/
public class MainPanel extends JPanel implements ActionListener, MouseMotionListener
{

	//--1.フィールド変数宣言----------------------

	private BufferedImage[ ] DungeonImage;  // ダンジョン画像

	private Graphics2D Bg = null;
	//---------------------------------------------

	private double[ ] MainWin = new double[ 6 ]; // メインウィンドウの座標

	private int[ ] Wall = new int[ 28 ];   // 各位置の壁の種類
	private int[ ] Space = new int[ 16 ];  // 各位置の空間の種類

	//-----------------------------------------------------------------------------------------

	
	private GameMode Gm;
	// フラグ
	public boolean WalkFlag = true; // 移動終了


	//--3.新しく定義したメソッド---------------------------------------------------------------------------------------------------------------------

	/**-----------------------*
	 * ダンジョングラフィック迷路描写関数 *
	 *-----------------------**/
	private void paintDungeonGraphic( double NaviX, double NaviY )
	{
		AffineTransform DnImage = new AffineTransform( );

		Bg.setColor( Color.black );
		
		// --------------------- 壁描画 ---------------------


		// 後ろの壁
		if( Space[ 0 ] != 1 ) // これが１のときは１歩前に空間がある
		{
			if( DungeonImage[ 30 ] != null ) // 手前中央壁
			{
				double WallX = DungeonImage[ 30 ].getWidth( ); // X
				double WallY = DungeonImage[ 30 ].getHeight( ); // Y
				double PX = MainWin[ 4 ] / WallX, PY = MainWin[ 5 ] / WallY; // ウィンドウサイズ変形率

				DnImage.setToScale( PX * NaviX, PY * NaviY ); // ウィンドウサイズ * ミニウィンドウ変形率
				DnImage.translate( MainWin[ 0 ] / PX, MainWin[ 1 ] / PY ); // X, Y // 初期値
				
				Bg.drawImage( DungeonImage[ 30 ], DnImage, this ); 

				// フロア
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 79 );

					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}
			}
			
			// 左奥
			if(	! WalkFlag && DungeonImage[ 31 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 31 ], NaviX, NaviY, 1 );

				Bg.drawImage( DungeonImage[ 31 ], DnImage, this );
			}
			else if( DungeonImage[ 9 ] != null ) 
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 9 ], NaviX, NaviY, 1 );

				Bg.drawImage( DungeonImage[ 9 ], DnImage, this );
			}

			// 右奥
			if(	! WalkFlag && DungeonImage[ 32 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 32 ], NaviX, NaviY, 2 );
				DnImage.rotate( Math.PI );

				Bg.drawImage( DungeonImage[ 32 ], DnImage, this );
			}
			else if( DungeonImage[ 10 ] != null ) 
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 10 ], NaviX, NaviY, 2 );
				DnImage.rotate( Math.PI );

				Bg.drawImage( DungeonImage[ 10 ], DnImage, this );
			}
		}
		// F 左奥 --------------------------
		if( ( Wall[ 24 ] > 0 ) && wallCheck( 24 ) && ( Space[ 11 ] != 1 ) )
		{
			// 正面
			if( ( Wall[ 24 ] >= 1 ) && ( Wall[ 24 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 3 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 24 ] == 2 ) && ( DungeonImage[ 3 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 3 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}								
			}
		}
		/*---------------------------------*
		 * 上空                                                 *
		 *---------------------------------**/
		if( ( Space[ 11 ] > 1 ) && spaceCheck( 11 ) )
		{
			// 入り口
			if( Space[ 11 ] == 2 )
			{
				// 左
				if( DungeonImage[ 36 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 82 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
				// 右
				if( DungeonImage[ 40 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 80 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 11 ] == 3 ) || ( Space[ 11 ] == 4 ) || Space[ 11 ] == 7 )
			{
				// 左
				if( ( ( Space[ 11 ] == 4) || (Space[ 11 ] == 7 ) ) && ( DungeonImage[ 33 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 82 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
				}
				// 右
				if( ( ( Space[ 11 ] == 3 ) || ( Space[ 11 ] == 7 ) ) && ( DungeonImage[ 37 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 80 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 37 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 11 ] == 5 )
			{
				if( ( DungeonImage[ 35 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 35 ], NaviX, NaviY, 80 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 35 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 35 ], DnImage, this );
				}
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 81 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 11 ] == 6 )
			{
				// 左
				if( DungeonImage[ 34 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 34 ], NaviX, NaviY, 82 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 34 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 34 ], DnImage, this );
				}
				// 右奥
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 83 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		// 左壁描画 --------------- left wall --------------
		if( ( Space[ 11 ] == 1 ) && ( Space[ 0 ] != 1 ) )
		{
			if( DungeonImage[ 25 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 28 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 20 ] < 1 ) && ( DungeonImage[ 26 ] != null ) ) 
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 20 );
				Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
			}
		}
		// E 右 --------------- 上 右 -----------------------------
		if( wallCheck( 25 ) ) // 右床
		{
			if( ( Wall[ 25 ] >= 1 ) && ( Wall[ 25 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null ) // 道路
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 4 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				// 正面
				if( ( Wall[ 25 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 4 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}
		}
		if( spaceCheck( 12 ) )
		{
			// 入口
			if( Space[ 12 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 23 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 7 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 5 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 12 ] == 3 ) || ( Space[ 12 ] == 4 ) || Space[ 12 ] == 7 )
			{
				// 左
				if( ( Space[ 12 ] == 4 ) || ( Space[ 12 ] == 7 ) )
				{
					if( DungeonImage[ 12 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 7 );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.55f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
					}
				}

				// 右
				if( ( ( Space[ 12 ] == 3) || (Space[ 12 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 5 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			}
			else if( Space[ 12 ] == 5 )
			{	
				// 上方左折
				if( ( DungeonImage[ 18 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 5 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
			}
			else if( Space[ 12 ] == 6 )
			{
				// 左
				if( ( DungeonImage[ 15 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 7 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
			}
			// 左壁
			else if( Space[ 12 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 29 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 21 ] < 1 ) && ( DungeonImage[ 26 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 22 );
					Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
				}
			}
		} // 壁
		/*----F-----*
		 * 右奥		*
		 *-----------*/
		if( ( Wall[ 27 ] > 0 ) && wallCheck( 27 ) && ( Space[ 15 ] != 1 ) )
		{
			if( ( Wall[ 27 ] >= 1 ) && ( Wall[ 27 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 9 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 27 ] == 2 ) && ( DungeonImage[ 3 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 9 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}								
			}
		}
		// 上空
		if( ( Space[ 15 ] > 1 ) && spaceCheck( 15 ) )
		{
			// 入り口
			if( Space[ 15 ] == 2 )
			{				
				// 左
				if( ( DungeonImage[ 40 ] != null ) ) // 上空中央
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 86 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
				
				// 右
				if( ( DungeonImage[ 36 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 84 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
			}
			else if( ( Space[ 15 ] == 3 ) || ( Space[ 15 ] == 4 ) || Space[ 15 ] == 7 )
			{
				// 左
				if( ( Space[ 15 ] == 4 ) || ( Space[ 15 ] == 7 ) )
				{
					if( ( DungeonImage[ 37 ] != null ) )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 86 );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else
							Bg.drawImage( DungeonImage[ 37 ], DnImage, this );

					}
				}
				// 右
				if( ( Space[ 15 ] == 3 ) || ( Space[ 15 ] == 7 ) )
				{
					if( ( DungeonImage[ 33 ] != null ) )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 84 );
						DnImage.rotate( Math.PI );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else
							Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
					}
				}
			}
			else if( Space[ 15 ] == 5 )
			{
				if( ( DungeonImage[ 39 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 39 ], NaviX, NaviY, 84 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 39 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 39 ], DnImage, this );
				}
				
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 85 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 15 ] == 6 )
			{
				if( ( DungeonImage[ 38 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 38 ], NaviX, NaviY, 86 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 38 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 38 ], DnImage, this );
				}
				
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 87 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		// 右壁描画 left right ---------- 右壁 ----------------- -------------------------
		if( ( Space[ 15 ] == 1 ) && ( Space[ 0 ] != 1 ) )
		{
			if( DungeonImage[ 25 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 34 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 23 ] < 1 ) && ( DungeonImage[ 27 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 26 );
				Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
			}
		}
		// B 左左
		if( wallCheck( 26 ) )
		{
			if( ( Wall[ 26 ] >= 1 ) && ( Wall[ 26 ] <= 4 ) ) // 通路
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 10 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 26 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 10 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}
		}
		// left right ---------- -------------------------
		if( spaceCheck( 14 ) )
		{
			if( Space[ 14 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 13 );
				
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 11 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 14 ] == 3 ) || ( Space[ 14] == 4 ) || Space[ 14 ]== 7 )
			{
				// 左
				if( ( ( Space[ 14 ] == 4 ) || (Space[ 14 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 13 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 14 ] == 3 ) || (Space[ 14 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 11 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 5 )
			{
				// 上方右折
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 11 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 6 )
			{
				// 右
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 13 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 35 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 22 ] < 1 ) && ( DungeonImage[ 27 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 24 );
					Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
				}
			}
		}// 壁
		// A 左 ----------------  ---------------------------------------------
		if( wallCheck( 19 ) )
		{
			// 左 正面
			if( ( Wall[ 19 ] >= 1 ) && ( Wall[ 19 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 15 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 19 ] == 2 ) && ( DungeonImage[ 3 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 15 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}

			// 左
			if( Space[ 13 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 18 );
					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 16 );
					DnImage_.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 22 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
						Bg.drawImage( DungeonImage_, DnImage_, this );
					}
					else
					{
						Bg.drawImage( DungeonImage[ 22 ], DnImage, this );
						Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
					}
				}
			}
			else if( ( Space[ 13 ] == 3 ) || ( Space[ 13] == 4 ) || Space[ 13 ]== 7 )
			{
				// 左
				if( ( Space[ 13 ] == 4 || ( Space[ 13 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 18 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}

				// 右
				if( ( Space[ 13 ] == 3 || ( Space[ 13 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 16 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 13 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 16 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 17 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 13 ] == 6 )
			{
				// 左
				if( DungeonImage[ 14 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 18 ); 
				
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 14 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}
		} // left ---------------------
		else if( ( Space[ 13 ] == 1 ) && ( Wall[ 10 ] == 0 ) && ( Space[ 0 ] != 1 ) )
		{
			if( ( DungeonImage[ 25 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 40 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}
		}
		// 1 left right ------------------------ left right -------------------------------
		if( ( Wall[ 20 ] > 0) && wallCheck( 20 ) )
		{
			// 正面
			if( ( Wall[ 20 ] >= 1 ) && ( Wall[ 20 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 20 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				// 左法線
				if( ( Wall[ 15 ] == 0 ) && ( Wall[ 11 ] == 0 ) && ( Space[ 6 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 21 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}

				if( ( Wall[ 20 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 20 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 4 ], DnImage, this ); 
				}
			}
		}// 左角
		if( spaceCheck( 12 ) )		
		{
			if( Space[ 12 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 6 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 12 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 8 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		} // 進む
		if( ( Wall[ 21 ] > 0 ) && wallCheck( 21 ) )
		{
			if( ( Wall[ 21 ] >= 1 ) && ( Wall[ 21 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 22 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				if( ( Wall[ 16 ] == 0 ) && ( Wall[ 12 ] == 0 ) && ( Space[ 7 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 23 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 21 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 22 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 4 ], DnImage, this );
				}
			}
		}
		if( ( Wall[ 23 ] > 0 ) && wallCheck( 23 ) )
		{
			if( ( Wall[ 23 ] >= 1 ) && ( Wall[ 23 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 26 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( ( Wall[ 18 ] == 0 ) && ( Wall[ 14 ] == 0 ) && ( Space[ 10 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 27 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 23 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 26 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this );
				}
			}
		}// right
		if( spaceCheck( 14 ) )		
		{
			if( Space[ 14 ] == 5 )
			{
				// 上方右折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 12 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 14 ] == 6 )
			{
				// 右
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 14 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		if( ( Wall[ 22 ] > 0 ) && wallCheck( 22 ) )
		{
			if( ( Wall[ 22 ] >= 1 ) && ( Wall[ 22 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 24 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( ( Wall[ 17 ] == 0 ) && ( Wall[ 13 ] == 0 ) && ( Space[ 9 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 25 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 22 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 24 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this );
				}
			}
		} // 左奥		
		if( wallCheck( 19 ) )
		{
			if( Space[ 13 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 17 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 13 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 19 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		} // 左
		// G right left ------ 右 左 --------------- -------------------------
		if( ( Wall[ 15 ] > 0 ) && wallCheck( 15 ) && ( Space[ 6 ] != 1 ) )
		{
			// 正面
			if( ( Wall[ 15 ] >= 1 ) && ( Wall[ 15 ] <= 4 ) )
			{
				if( ( Wall[ 20 ] == 0 ) && wallCheck( 20 ) && ( DungeonImage[ 28 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 20 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 28 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
				}

				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 28 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 15 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 28 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		} // 上空 上方							
		if( ( Space[ 6 ] > 1 ) && spaceCheck( 6 ) )
		{
			// 入り口
			if( Space[ 6 ] == 2 )
			{				
				// 左 右
				if( ( DungeonImage[ 36 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 89 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
				
				// 左
				if( ( DungeonImage[ 40 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 88 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
			}
			else if( ( Space[ 6 ] == 3 ) || ( Space[ 6 ] == 4 ) || Space[ 6 ] == 7 )
			{
				// 左
				if( ( ( Space[ 6 ] == 4 ) || ( Space[ 6 ] == 7 ) ) && ( DungeonImage[ 33 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 89 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
				}
				// 右
				if( ( ( Space[ 6 ] == 3 ) || ( Space[ 6 ] == 7 ) ) && ( DungeonImage[ 37 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 88 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 37 ], DnImage, this );
				}
			}
			else if( Space[ 6 ] == 5 )
			{
				if( ( DungeonImage[ 35 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 35 ], NaviX, NaviY, 88 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 35 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 35 ], DnImage, this );
				}			
			}
			else if( Space[ 6 ] == 6 )
			{
				if( ( DungeonImage[ 34 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 34 ], NaviX, NaviY, 89 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 34 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 34 ], DnImage, this );
				}
			}
		} // 左壁描画 -------- right left ----------- 壁 --------------------
		if( Space[ 6 ] == 1 )
		{
			if( Space[ 0 ] != 1 )
			{
				if( DungeonImage[ 26 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 45 );
					Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
				}
			}
		}
		// ______D 左奥+++++++++++
		if( wallCheck( 16 ) ) 
		{
			if( ( Wall[ 16 ] >= 1 ) && ( Wall[ 16 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 21 ] == 0 ) && wallCheck( 21 ) && ( DungeonImage[ 28 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 22 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 28 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
				}
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 29 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this ); 
				}

				if( ( Wall[ 16 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 29 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		}// 左角
		if( spaceCheck( 7 ) )		
		{
			// 左
			if( Space[ 7 ] == 2 )
			{
				if( ( DungeonImage[ 23 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 32 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}

				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 30 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 7 ] == 3 ) || ( Space[ 7 ] == 4 ) || Space[ 7 ] == 7 )
			{
				// 左
				if( ( ( Space[ 7 ] == 4 ) || ( Space[ 7 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 32 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 7 ] == 3 ) || ( Space[ 7 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 30 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			}
			else if( Space[ 7 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 18 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 30 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
			}
			else if( Space[ 7 ] == 6 )
			{
				// 左
				if( ( DungeonImage[ 15 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 32 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
			}
			// 左壁
			else if( Space[ 7 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 51 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 12 ] < 1 ) && ( DungeonImage[ 26 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 46 );
					Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
				}
			}
		}
		// ______E 左+++++++++++
		if( ( Wall[ 18 ] > 0 ) && wallCheck( 18 ) && ( Space[ 10 ] != 1 ) )
		{
			// 正面
			if( ( Wall[ 18 ] >= 1 ) && ( Wall[ 18 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 23 ] == 0 ) && wallCheck( 23 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 26 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 29 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				}
				
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 34 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 18 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 34 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		}// 左角
		if( Space[ 10 ] > 1 && spaceCheck( 10 ) )		
		{
			// 入り口
			if( Space[ 10 ] == 2 )
			{				
				// 左 右
				if( ( DungeonImage[ 40 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 40 ], NaviX, NaviY, 91 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 40 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 40 ], DnImage, this );
				}
				// 左
				if( ( DungeonImage[ 36 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 36 ], NaviX, NaviY, 90 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 36 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 36 ], DnImage, this );
				}
			}
			else if( ( Space[ 10 ] == 3 ) || ( Space[ 10 ] == 4 ) || Space[ 10 ] == 7 )
			{
				// 左
				if( ( ( Space[ 10 ] == 4 ) || ( Space[ 10 ] == 7 ) ) && ( DungeonImage[ 37 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 37 ], NaviX, NaviY, 91 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 37 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 37 ], DnImage, this );
				}
				// 右
				if( ( ( Space[ 10 ] == 3 ) || ( Space[ 10 ] == 7 ) ) && ( DungeonImage[ 33 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 33 ], NaviX, NaviY, 90 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 33 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 33 ], DnImage, this );
				}
			}
			else if( Space[ 10 ] == 5 )
			{
				if( ( DungeonImage[ 39 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 39 ], NaviX, NaviY, 90 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 39 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 39 ], DnImage, this );
				}
			}
			else if( Space[ 10 ] == 6 )
			{
				if( ( DungeonImage[ 38 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 38 ], NaviX, NaviY, 91 );
				
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 38 ], 0.55f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 38 ], DnImage, this );
				}
			}
		} // 壁 right left --------------------------- 
		else if( ( Space[ 10 ] == 1 ) && ( Space[ 0 ] != 1 ) )
		{
			if( ( DungeonImage[ 27 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 50 ); 
				Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
			}
		}
		// ------ left 左法線--------- 左法線 --------------------
		if( wallCheck( 17 ) )
		{
			if( ( Wall[ 17 ] >= 1 ) && ( Wall[ 17 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 22 ] == 0 ) && wallCheck( 22 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 24 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 29 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				} 
				
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 35 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 17 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 35 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						 Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}
		}//右側
		if( spaceCheck( 9 ) )		
		{
			if( Space[ 9 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 38 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 36 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 9 ] == 3 ) || ( Space[ 9 ] == 4 ) || Space[ 9 ] == 7 )
			{
				// 左
				if( ( ( Space[ 9 ] == 4 ) || ( Space[ 9 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 38 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 9 ] == 3) || ( Space[ 9] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 36 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			} // 上方右折
			else if( Space[ 9 ] == 5 )
			{
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 36 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
			}
			else if( Space[ 9 ] == 6 )
			{
				// 右
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 38 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
			}
			// 右壁
			else if( Space[ 9 ] == 1 )
			{
				if( DungeonImage[ 25 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 56 );
					Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
				}

				if( ( Wall[ 13 ] < 1 ) && ( DungeonImage[ 27 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 48 );
					Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
				}
			}
		}// 正面 ----------------- 左 ---------------------------
		if( wallCheck( 10 ) )
		{
			if( ( Wall[ 10 ] >= 1 ) && ( Wall[ 10 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 40 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}
				if( ( Wall[ 10 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 40 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}

			// 左
			if( Space[ 8 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 43 );
					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 41 );
					DnImage_.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 22 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
						Bg.drawImage( DungeonImage_, DnImage_, this );
					}
					else
					{
						Bg.drawImage( DungeonImage[ 22 ], DnImage, this );
						Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
					}
				}
			}
			else if( ( Space[ 8 ] == 3 ) || ( Space[ 8 ] == 4 ) || Space[ 8 ] == 7 )
			{
				// 左
				if( ( Space[ 8 ] == 4) || ( Space[ 8 ] == 7 ) )
				{
					if( DungeonImage[ 11 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 43 );

						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.7f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
					}
				}
				// 右
				if( ( Space[ 8 ] == 3) || ( Space[ 8 ] == 7 ) )
				{
					if( DungeonImage[ 11 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 41 );
						DnImage.rotate( Math.PI );
						
						if( Gm.PerspectiveView )
						{
							BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.7f );

							Bg.drawImage( DungeonImage_, DnImage, this );
						}
						else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
					}
				}
			}// 上方左折
			else if( Space[ 8 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 41 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 17 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 8 ] == 6 )
			{
				// 中央
				if( ( DungeonImage[ 14 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 43 );
                    
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 14 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}
		} // right
		else if( ( Space[ 8 ] == 1 ) && spaceCheck( 8 ) )
		{
			if( ( DungeonImage[ 25 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 61 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}
		}
		// left 左法線 -------------- 右法線 ---------------------
		if( ( Wall[ 11 ] > 0 ) && wallCheck( 11 ) )
		{
			if( ( Wall[ 11 ] >= 1 ) && ( Wall[ 11 ] <= 4 ) ) // 壁表示
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 45 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				} 

				if( ( Wall[ 11 ] == 2 ) && ( DungeonImage[ 4 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 45 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 4 ], DnImage, this );
				}
			}
		}
		// 右角
		if( spaceCheck( 7 ) )		
		{
			if( Space[ 7 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 31 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 7 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 33 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		if( ( Wall[ 12 ] > 0 ) && wallCheck( 12 ) )
		{
			if( ( Wall[ 12 ] >= 1 ) && ( Wall[ 12 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 46 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				// 右フロア
				if( ( Wall[ 8 ] == 0 ) && ( Wall[ 6 ] == 0 ) && ( Space[ 3 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 47 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				
				if( ( Wall[ 12 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 46 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 4 ], DnImage, this ); 
				}
			}
		}
		// right
		if( ( Wall[ 14 ] > 0 ) && wallCheck( 14 ) )
		{
			if( ( Wall[ 14 ] >= 1 ) && ( Wall[ 14 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 50 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( ( Wall[ 14 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 50 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this ); 
				}
			}
		} // right right
		if( spaceCheck( 9 ) )		
		{
			if( Space[ 9 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 37 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 9 ] == 6 )
			{
				// 右
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 39 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		}
		if( ( Wall[ 13 ] > 0 ) && wallCheck( 13 ) )
		{
			if( ( Wall[ 13 ] >= 1 ) && ( Wall[ 13 ] <= 4 ) ) 
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 48 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}
				// 左
				if( ( Wall[ 9 ] == 0 ) && ( Wall[ 7 ] == 0 ) && ( Space[ 5 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 49 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}

				if( ( Wall[ 13 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 48 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this ); 
				}
			}
		}// 左側
		if( wallCheck( 10 ) )		
		{
			if( Space[ 8 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 42 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 8 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20], NaviX, NaviY, 44 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.7f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		} // ------- C --------------+++++++++++++++
		if( wallCheck( 8 ) )
		{
			if( ( Wall[ 8 ] >= 1 ) && ( Wall[ 8 ] <= 4 ) )
			{
				if( ( Wall[ 12 ] == 0 ) && wallCheck( 12 ) && ( DungeonImage[ 28 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 46 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 28 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
				}

				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 51 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 8 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 51 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						 Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}

			if( Space[ 3 ] == 2 )
			{				
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 54 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
				
				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 52 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			}
			else if( ( Space[ 3 ] == 3 ) || ( Space[ 3 ] == 4 ) || Space[ 3 ] == 7 )
			{
				// 右
				if( ( ( Space[ 3 ] == 4) || ( Space[ 3] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 54 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
				// 左
				if( ( ( Space[ 3 ] == 3 ) || ( Space[ 3] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 52 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			}
			else if( Space[ 3 ] == 5 )
			{				
				if( DungeonImage[ 18 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 52 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
				// 右
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 53 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 3 ] == 6 )
			{
				if( DungeonImage[ 15 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 54 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
				
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 55 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		}
		else if( ( Space[ 3 ] == 1 ) && spaceCheck( 3 ) ) // 左壁描画
		{
			if( DungeonImage[ 25 ] != null ) 
			{
				// 左壁
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 70 );
				
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 6 ] < 1 ) && ( DungeonImage[ 26 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 66 );
				Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
			}
		}
		// ___3 -----------+++++++左++++
		if( wallCheck( 9 ) )
		{
			if( ( Wall[ 9 ] >= 1 ) && ( Wall[ 9 ] <= 4 ) ) // 通路
			{
				if( ( Wall[ 13 ] == 0 ) && wallCheck( 13 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 48 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 29 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				} // 左フロア
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 56 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 9 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 56 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						 Bg.drawImage( DungeonImage[ 3 ], DnImage, this ); 
				}
			}

			// 2奥
			if( Space[ 5 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 59 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
                // 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 57 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 5 ] == 3 ) || ( Space[ 5 ] == 4 ) || Space[ 5 ] == 7 )
			{
				// 右
				if( ( ( Space[ 5 ] == 4 ) || ( Space[ 5 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 59 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 左
				if( ( ( Space[ 5 ] == 3) || ( Space[ 5 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 57 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			}
			else if( Space[ 5 ] == 5 )
			{
				// 上方左折 左
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 57 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
				// 右
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 58 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 5 ] == 6 )
			{
				// 左
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 59 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
				// 右
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 60 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
		} // 右側
		else if( ( Space[ 5 ] == 1 ) && spaceCheck( 5 ) )
		{
			if( DungeonImage[ 25 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 71 );
				Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
			}

			if( ( Wall[ 7 ] < 1 ) && ( DungeonImage[ 27 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 68 );
				Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
			}
		}
		// 正面 ----------- 右方 ----------------------
		if( wallCheck( 5 ) )
		{
			if( ( Wall[ 5 ] >= 1 ) && ( Wall[ 5 ] <= 4 ) )
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 61 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 0 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( ( Wall[ 5 ] == 2 ) && ( DungeonImage[ 3 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 61 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 3 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
				}
			}
			// 右
			if( Space[ 4 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 64 );
					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 62 );
					DnImage_.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 22 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
						Bg.drawImage( DungeonImage_, DnImage_, this );
					}
					else
					{
						Bg.drawImage( DungeonImage[ 22 ], DnImage, this );
						Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
					}
				}
			}
			else if( ( Space[ 4 ] == 3 ) || ( Space[ 4 ] == 4 ) || Space[ 4 ] == 7 )
			{
				// 右
				if( ( Space[ 4 ] == 4 || ( Space[ 4 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 64 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}

				// 左
				if( ( Space[ 4 ] == 3 || ( Space[ 4 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 62 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 11 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}
			}// 上方右折
			else if( Space[ 4 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 62 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 17 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 4 ] == 6 )
			{
				// 中央
				if( ( DungeonImage[ 14 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 64 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 14 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}
		} // left	
		else if( ( Space[ 4 ] == 1 ) && spaceCheck( 4 ) && ( DungeonImage[ 25 ] != null ) )
		{
			DnImage = dungeonGraphicNum( DungeonImage[ 25 ], NaviX, NaviY, 72 );
			Bg.drawImage( DungeonImage[ 25 ], DnImage, this );
		}
		// 右左 --------------------正面---------------------
		if( ( Wall[ 6 ] > 0 ) && wallCheck( 6 ) )
		{
			// 正面
			if( ( Wall[ 6 ] >= 1 ) && ( Wall[ 6 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 66 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 1 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}

				// 左フロア
				if( ( Wall[ 3 ] == 0 ) && ( Wall[ 1 ] == 0 ) && ( Space[ 1 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 67 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}

				if( ( Wall[ 6 ] == 2 ) && ( DungeonImage[ 4 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 66 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 4 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 4 ], DnImage, this ); 
				}
			}
		}
		if( ( Wall[ 7 ] > 0 ) && wallCheck( 7 ) )
		{
			if( ( Wall[ 7 ] >= 1 ) && ( Wall[ 7 ] <= 4 ) ) // 通路
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 68 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 2 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				// 右フロア
				if( ( Wall[ 4 ] == 0 ) && ( Wall[ 2 ] == 0 ) && ( Space[ 2 ] != 1 ) && ( DungeonImage[ 21 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 21 ], NaviX, NaviY, 69 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 21 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 21 ], DnImage, this );
				}
				if( ( Wall[ 7 ] == 2 ) && ( DungeonImage[ 5 ] != null ) ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 68 ); 

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 5 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else
						Bg.drawImage( DungeonImage[ 5 ], DnImage, this ); 
				}
			}
		} // right
		if( wallCheck( 5 ) )
		{
			if( Space[ 4 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 63 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 4 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 65 );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 20 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		}
		// ___2 前方_________+++++++++++++++++++++++
		if( ( Wall[ 3 ] > 0 ) && wallCheck( 3 ) && ( Space[ 1 ] != 1 ) )
		{
			if( ( Wall[ 6 ] == 0 ) && wallCheck( 6 ) && ( DungeonImage[ 28 ] != null ) )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 28 ], NaviX, NaviY, 66 );

				Bg.drawImage( DungeonImage[ 28 ], DnImage, this );
			}

			if( DungeonImage[ 0 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 70 );

				Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
			}
		}
		if( spaceCheck( 1 ) && ( Space[ 1 ] > 1 ) )
		{
			if( Space[ 1 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 23 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 93 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
				// 右
				if( DungeonImage[ 24 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 92 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 1 ] == 3 ) || ( Space[ 1 ] == 4 ) || Space[ 1 ] == 7 )
			{
				// 左
				if( ( ( Space[ 1 ] == 4 ) || ( Space[ 1 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 93 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 1 ] == 3 ) || ( Space[ 1 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 92 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 1 ] == 5 )
			{
				if( ( DungeonImage[ 18 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 18 ], NaviX, NaviY, 92 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 18 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 18 ], DnImage, this );
				}
			}
			else if( Space[ 1 ] == 6 )
			{
				if( ( DungeonImage[ 15 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 15 ], NaviX, NaviY, 93 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 15 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 15 ], DnImage, this );
				}
			}
		}
		// 左壁+++++ left -----------
		if( spaceCheck( 1 ) && ( Space[ 1 ] == 1 ) )
		{
			if( DungeonImage[ 26 ] != null )
			{
				DnImage = dungeonGraphicNum( DungeonImage[ 26 ], NaviX, NaviY, 77 );
				Bg.drawImage( DungeonImage[ 26 ], DnImage, this );
			}
		}
		// right 右法線 ------------ right 右法線 ------------
		if( ( Wall[ 4 ] > 0 ) && wallCheck( 4 ) )
		{
			if( Space[ 2 ] != 1 )
			{									
				if( ( Wall[ 7 ] == 0 )  && wallCheck( 7 ) && ( DungeonImage[ 29 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 29 ], NaviX, NaviY, 68 );
					Bg.drawImage( DungeonImage[ 29 ], DnImage, this );
				} // 右フロア
				if( DungeonImage[ 0 ] != null ) 
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 71 );
					Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}
			}
		}
		if( spaceCheck( 2 ) && ( Space[ 2 ] > 1 ) )
		{
			if( Space[ 2 ] == 2 )
			{
				// 左
				if( ( DungeonImage[ 24 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 24 ], NaviX, NaviY, 95 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 24 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 24 ], DnImage, this );
				}

				// 右
				if( DungeonImage[ 23 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 23 ], NaviX, NaviY, 94 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 23 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 23 ], DnImage, this );
				}
			} // 角
			else if( ( Space[ 2 ] == 3 ) || ( Space[ 2 ] == 4 ) || Space[ 2 ] == 7 )
			{
				// 左
				if( ( ( Space[ 2 ] == 4 ) || ( Space[ 2 ] == 7 ) ) && ( DungeonImage[ 13 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 13 ], NaviX, NaviY, 95 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 13 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 13 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 2 ] == 3 ) || ( Space[ 2 ] == 7 ) ) && ( DungeonImage[ 12 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 12 ], NaviX, NaviY, 94 );
					DnImage.rotate( Math.PI );
					
					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 12 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 12 ], DnImage, this );
				}
			} // 上方右折
			else if( Space[ 2 ] == 5 )
			{
				if( ( DungeonImage[ 19 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 19 ], NaviX, NaviY, 94 );
					DnImage.rotate( Math.PI );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 19 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 19 ], DnImage, this );
				}
			}
			else if( Space[ 2 ] == 6 )
			{
				if( ( DungeonImage[ 16 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 16 ], NaviX, NaviY, 95 );

					if( Gm.PerspectiveView )
					{
						BufferedImage DungeonImage_ = brightnessFilter( DungeonImage[ 16 ], 0.85f );

						Bg.drawImage( DungeonImage_, DnImage, this );
					}
					else Bg.drawImage( DungeonImage[ 16 ], DnImage, this );
				}
			}
		} // 右壁
		else if( spaceCheck( 2 ) && ( Space[ 2 ] == 1 ) && ( DungeonImage[ 27 ] != null ) )
		{
			DnImage = dungeonGraphicNum( DungeonImage[ 27 ], NaviX, NaviY, 78 );
			Bg.drawImage( DungeonImage[ 27 ], DnImage, this );
		}
		//_____1 +++++++++++ 左右45 +++++++ 右
		if( wallCheck( 0 ) ) // これは正面に関わるところ
		{
			if( ( Wall[ 0 ] >= 1 ) && ( Wall[ 0 ] <= 4 ) ) // 通路
			{
				if( DungeonImage[ 0 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 0 ], NaviX, NaviY, 72 );

					Bg.drawImage( DungeonImage[ 0 ], DnImage, this );
				}

				if( Wall[ 0 ] == 2 )
				{
					if( DungeonImage[ 3 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 3 ], NaviX, NaviY, 72 );

						Bg.drawImage( DungeonImage[ 3 ], DnImage, this );
					}
				}
				else if( Wall[ 0 ] == 4 )
				{
					if( DungeonImage[ 6 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 6 ], NaviX, NaviY, 72 );

						Bg.drawImage( DungeonImage[ 6 ], DnImage, this );
					}
				}
			}
		
			if( Space[ 0 ] == 2 )
			{
				if( DungeonImage[ 22 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 75 ); 
					Bg.drawImage( DungeonImage[ 22 ], DnImage, this );

					AffineTransform DnImage_ = dungeonGraphicNum( DungeonImage[ 22 ], NaviX, NaviY, 73 );
					DnImage_.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 22 ], DnImage_, this );
				}
			}
			else if( ( Space[ 0 ] == 3 ) || ( Space[ 0 ] == 4 ) || Space[ 0 ] == 7 )
			{

				// 左
				if( ( ( Space[ 0 ] == 4 ) || ( Space[ 0 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 75 );
					Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}

				// 右
				if( ( ( Space[ 0 ] == 3 ) || ( Space[ 0 ] == 7 ) ) && ( DungeonImage[ 11 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 11 ], NaviX, NaviY, 73 );
					DnImage.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 11 ], DnImage, this );
				}
			} // 上方左折
			else if( Space[ 0 ] == 5 )
			{
				if( ( DungeonImage[ 17 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 17 ], NaviX, NaviY, 73 );
					DnImage.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 17 ], DnImage, this );
				}
			}
			else if( Space[ 0 ] == 6 )
			{
				// 中央
				if( ( DungeonImage[ 14 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 14 ], NaviX, NaviY, 75 );
					Bg.drawImage( DungeonImage[ 14 ], DnImage, this );
				}
			}	
		}
		// _____次_________+++++++++++++++++++++++++++ -----+++正面中央 +++++-
		if( ( Wall[ 1 ] > 0 ) && wallCheck( 1 ) )
		{
			if( ( Wall[ 1 ] >= 1 ) && ( Wall[ 1 ] <= 4 ) )
			{
				if( DungeonImage[ 1 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 1 ], NaviX, NaviY, 77 );

					Bg.drawImage( DungeonImage[ 1 ], DnImage, this );
				}  

				if( Wall[ 1 ] == 2 )
				{
					if( DungeonImage[ 4 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 4 ], NaviX, NaviY, 77 );

						Bg.drawImage( DungeonImage[ 4 ], DnImage, this );
					}
				}
				else if( Wall[ 1 ] == 4 )
				{
					if( DungeonImage[ 7 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 7 ], NaviX, NaviY, 77 );

						Bg.drawImage( DungeonImage[ 7 ], DnImage, this );
					}
				}
			}
		}
		if( ( Wall[ 2 ] > 0 ) && wallCheck( 2 ) )
		{
			if( ( Wall[ 2 ] >= 1 ) && ( Wall[ 2 ] <= 4 ) )
			{
				if( DungeonImage[ 2 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 2 ], NaviX, NaviY, 78 );

					Bg.drawImage( DungeonImage[ 2 ], DnImage, this );
				}

				if( Wall[ 2 ] == 2 )
				{
					if( DungeonImage[ 5 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 5 ], NaviX, NaviY, 78 );

						Bg.drawImage( DungeonImage[ 5 ], DnImage, this );
					}
				}
				else if( Wall[ 2 ] == 4 )
				{
					if( DungeonImage[ 8 ] != null )
					{
						DnImage = dungeonGraphicNum( DungeonImage[ 8 ], NaviX, NaviY, 78 );

						Bg.drawImage( DungeonImage[ 8 ], DnImage, this );
					}
				}
			}
		}
		// _____ +++++++ 左前
		if( wallCheck( 0 ) )
		{
			if( Space[ 0 ] == 5 )
			{
				// 上方左折
				if( ( DungeonImage[ 20 ] != null ) )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 74 );
					DnImage.rotate( Math.PI );
					
					Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}
			else if( Space[ 0 ] == 6 )
			{
				if( DungeonImage[ 20 ] != null )
				{
					DnImage = dungeonGraphicNum( DungeonImage[ 20 ], NaviX, NaviY, 76 );
					
					Bg.drawImage( DungeonImage[ 20 ], DnImage, this );
				}
			}	
		}
	} //メソッド
}
