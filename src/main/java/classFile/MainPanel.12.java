package classFile;
import com.jhlabs.image.ScaleFilter;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener {
	//フィールド
	private GameMode Gm;

	private String DungeonImageName = "";	// 前回読み込んだダンジョングラフィック（セットの名前）
	private int[] MozaicImage;
	
	private BufferedImage[] DungeonImage;
	
	private BufferedImage[] ReadImage;
	private String[] StrAryTmp;

	public void cgMozaic(int Area, int Kind) {
		MozaicImage[Area] = Kind;
	}	

	public int imageLength() {
		return ReadImage.length;
	}

	public boolean imageNull(int na) {
		if (ReadImage[na] == null) return true;
		else return false;
	}

	public void setStrAryTmp(String[] instr) {
		StrAryTmp = new String[instr.length];
		int iLen = StrAryTmp.length;
		for (int i = 0 ; i < iLen ; i++) {
			StrAryTmp[i] = instr[i];
		}
	}
  //ダンジョングラフィック（壁紙）の設定
  public void setDungeonImage(String WallPaper) {
  	final String[] suffix = {"","_HR"};
  	final String imageList = "BMP,GIF,JPG,JPEG,PNG,DAT";
  	Boolean hqFlg = false;
  	Boolean reverseFlg = false;//鏡面処理フラグ
  	if (!(WallPaper.equals("") || Gm.getValue("dungeonImg")==0)) {
  		hqFlg = (Gm.getValue("dungeonImg")==1 ? false : true);
  		String srtmp = (hqFlg ? WallPaper+"<>HR" : WallPaper);
  		if (srtmp.equals(DungeonImageName)) return;
  		DungeonImageName = srtmp;
  	} else {
  		DungeonImageName = "";
  		int iLen = DungeonImage.length;
  		for (int i = 0 ; i < iLen ; i++) {
  			DungeonImage[i] = null;
  		}
  		return;
  	}
  	Gm.EH.setFlag("allStop",true);
  	int[] hr;
		if (!hqFlg) {hr = new int[]{0,1};}
		else {hr = new int[]{1,0};}
		//読み込むべきファイルリストを得る
		//拡張子は大文字、小文字の順
  	String[] sufArd = imageList.split(",");
  	String[] sufArdL = imageList.toLowerCase().split(",");
  	String[] sufSet = new String[sufArd.length*2];
  	int iLen;
  	{
  		int prn = 0;
  		iLen = sufArd.length;
  		for (int i = 0 ; i < iLen ; i++) {
  			sufSet[prn] = sufArd[i];
  			++prn;
  			sufSet[prn] = sufArdL[i];
  			++prn;
  		}
  	}
  	String pathTmp = "";
  	StringBuffer tmp;
			String[] Ary = WallPaper.split("<->",-1);
  	for (int i = 0 ; i < 41 ; i++) {
				if (i == 0 || i == 3 || i == 9 || i == 10 || i == 11 || i == 14 || i == 17 || i == 20
						|| i == 21 || i == 22 || i == 30 || i == 31 || i == 32) {
					//以下、個別グラフィックの読み込み
					if (i == 0) {
						pathTmp = Ary[1];
					} else if (i == 3) {
						pathTmp = Ary[2];
					} else if (i == 9) {
						pathTmp = Ary[0];
					} else if (i == 11) {
						pathTmp = Ary[4];
					} else if (i == 14) {
						pathTmp = Ary[6];
					} else if (i == 20) {
						pathTmp = Ary[7];
					} else if (i == 30) {
						pathTmp = Ary[10];
					} else if (i == 31) {
						pathTmp = Ary[11];
					} else if (i == 32) {
						pathTmp = Ary[12];
					} else if (i == 10) {
						pathTmp = Ary[5];
						if (pathTmp.equals("")) {
							pathTmp = Ary[0];
						}
					} else if (i == 17) {
						pathTmp = Ary[3];
						if (pathTmp.equals("")) {
							pathTmp = Ary[6];
						}
					} else if (i == 21) {
						pathTmp = Ary[8];
						if (pathTmp.equals("")) {
							pathTmp = Ary[1];
							reverseFlg = true;
						}
					} else if (i == 22) {
						pathTmp = Ary[9];
						if (pathTmp.equals("")) {
							pathTmp = Ary[4];
						}
					}
					if (!pathTmp.matches("|none")) {// read image
						pathTmp = Gm.DIR_PATH + "graphic/dungeon/" + pathTmp;
						tmp = new StringBuffer(pathTmp);
						for (int j = 0 ; j < hr.length ; j++) {
							for (int k = 0 ; k < sufSet.length ; k++) {
								StringBuffer tmps = new StringBuffer(tmp.toString());
								tmps.append(suffix[hr[j]]);
								tmps.append(".");
								tmps.append(sufSet[k]);
								setDungeonImage2(tmps.toString(),sufSet[k],i);
								if (DungeonImage[i] != null) {break;}
							}
							if (DungeonImage[i] != null) {break;}
						}
					} else {
						DungeonImage[i] = null;
					}
				//その他の画像は読み込んだ画像を複製する
				} else if (i == 1 || i == 2) {
					DungeonImage[i] = (DungeonImage[0] == null ? null : copyDungeonImage(DungeonImage[0]));
				} else if (i >= 4 && i <= 8) {
					DungeonImage[i] = (DungeonImage[3] == null ? null : copyDungeonImage(DungeonImage[3]));
				} else if (i == 12 || i == 13 || i == 33 || i == 37) {
					DungeonImage[i] = (DungeonImage[11] == null ? null : copyDungeonImage(DungeonImage[11]));
				} else if (i == 15 || i == 16 || i == 34 || i == 38) {
					DungeonImage[i] = (DungeonImage[14] == null ? null : copyDungeonImage(DungeonImage[14]));
				} else if (i == 18 || i == 19 || i == 35 || i == 39) {
					DungeonImage[i] = (DungeonImage[17] == null ? null : copyDungeonImage(DungeonImage[17]));
				} else if (i == 23 || i == 24 || i == 36 || i == 40) {
					DungeonImage[i] = (DungeonImage[22] == null ? null : copyDungeonImage(DungeonImage[22]));
				}
   	}
   	//黒の生成
 		if (DungeonImage[0] == null) { //第一個が読み込みエラー=>全て読み込みエラー
 			for (int i = 1 ; i < DungeonImage.length ; i++) {
 				DungeonImage[i] = null;
 			}
 		} else {
  		int width = DungeonImage[0].getWidth();
  		int height = DungeonImage[0].getHeight();
  		DungeonImage[25] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
  		//黒塗り
  		for (int i = 0 ; i < width ; i++) {
  			for (int j = 0 ; j < height ; j++) {
  				DungeonImage[25].setRGB(i,j,
  					((255 << 24)+(0 << 16)+(0 << 8)+0));
  			}
  		}
  		DungeonImage[26] = copyDungeonImage(DungeonImage[25]);
  		DungeonImage[27] = copyDungeonImage(DungeonImage[25]);
  	}
  	setDungeonImageFloor(31);
  	setDungeonImageFloor(32);
  	int width;
  	int height;
  	int sgCl;
  	int wkPlus;
  	//6～8の画像は不透明度を6割にする
  	int[][] wkrgb;
  	for (int k = 6 ; k < 9 ; k++) {
  		if (DungeonImage[k] != null) {
  			width = DungeonImage[k].getWidth();
  			height = DungeonImage[k].getHeight();
  			wkrgb = new int[width][height];
  			for (int i = 0 ; i < width ; i++) {
  				for (int j = 0 ; j < height ; j++) {
  					int rgb = DungeonImage[k].getRGB(i,j);
  					wkrgb[i][j] = ((int)(((rgb >> 24) & 0xff)*0.6) << 24)+(((rgb >> 16) & 0xff) << 16)+(((rgb >> 8) & 0xff) << 8)+(rgb & 0xff);
  				}
  			}
				DungeonImage[k] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
				for (int i = 0 ; i < width ; i++) {
					for (int j = 0 ; j < height ; j++) {
						DungeonImage[k].setRGB(i,j,wkrgb[i][j]);
					}
				}
  		}
  	}
  	//画像を台形に変形する
  	if (DungeonImage[1] !=null) {
  		width = DungeonImage[1].getWidth();
  		height = DungeonImage[1].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[1] = homography(DungeonImage[1],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[2] != null) {
  		width = DungeonImage[2].getWidth();
  		height = DungeonImage[2].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[2] = homography(DungeonImage[2],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[4] != null) {
  		width = DungeonImage[4].getWidth();
  		height = DungeonImage[4].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[4] = homography(DungeonImage[4],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[5] != null) {
  		width = DungeonImage[5].getWidth();
  		height = DungeonImage[5].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[5] = homography(DungeonImage[5],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[7] != null) {
  		width = DungeonImage[7].getWidth();
  		height = DungeonImage[7].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[7] = homography(DungeonImage[7],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[8] != null) {
  		width = DungeonImage[8].getWidth();
  		height = DungeonImage[8].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[8] = homography(DungeonImage[8],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[9] != null) {
  		width = DungeonImage[9].getWidth();
  		height = DungeonImage[9].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[9] = homography(DungeonImage[9],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[31] != null) {
  		width = DungeonImage[31].getWidth();
  		height = DungeonImage[31].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[31] = homography(DungeonImage[31],sgCl,0,width - sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[10] != null) {
  		width = DungeonImage[10].getWidth();
  		height = DungeonImage[10].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[10] = homography(DungeonImage[10],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[32] != null) {
  		width = DungeonImage[32].getWidth();
  		height = DungeonImage[32].getHeight();
  		sgCl = (int)(width/2.25);
  		DungeonImage[32] = homography(DungeonImage[32],sgCl,0,width - sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[11] != null) {
  		width = DungeonImage[11].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[11].getHeight();
  		DungeonImage[11] = homography(DungeonImage[11],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[12] != null) {
  		width = DungeonImage[12].getWidth();
  		height = DungeonImage[12].getHeight();
  		DungeonImage[12] = homography(DungeonImage[12],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[13] != null) {
  		width = DungeonImage[13].getWidth();
  		height = DungeonImage[13].getHeight();
  		DungeonImage[13] = homography(DungeonImage[13],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[14] != null) {
  		width = DungeonImage[14].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[14].getHeight();
  		DungeonImage[14] = homography(DungeonImage[14],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[15] != null) {
  		width = DungeonImage[15].getWidth();
  		height = DungeonImage[15].getHeight();
  		DungeonImage[15] = homography(DungeonImage[15],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[16] != null) {
  		width = DungeonImage[16].getWidth();
  		height = DungeonImage[16].getHeight();
  		DungeonImage[16] = homography(DungeonImage[16],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[17] != null) {
  		width = DungeonImage[17].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[17].getHeight();
  		DungeonImage[17] = homography(DungeonImage[17],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[18] != null) {
  		width = DungeonImage[18].getWidth();
  		height = DungeonImage[18].getHeight();
  		DungeonImage[18] = homography(DungeonImage[18],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[19] != null) {
  		width = DungeonImage[19].getWidth();
  		height = DungeonImage[19].getHeight();
  		DungeonImage[19] = homography(DungeonImage[19],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[21] != null) {
  		//１／１５の幅でカットする
  		int cutWidth;
  		if (reverseFlg) {//リサイズする
  			width = DungeonImage[21].getWidth();
  			height = DungeonImage[21].getHeight();
  			cutWidth = (int)(width/15);
  			ScaleFilter sc = new ScaleFilter(cutWidth,height);
  			DungeonImage[21] = sc.filter(DungeonImage[21],null);
  		} else {
		  	width = DungeonImage[21].getWidth();
		  	cutWidth = (int)(width/15);
		  	height = DungeonImage[21].getHeight();
		  	wkrgb = new int[width][height];
		  	for (int i = 0 ; i < width ; i++) {
		  		for (int j = 0 ; j < height ; j++) {
		  			if (i >= cutWidth) {
			  			wkrgb[i][j] = 0x00000000;
		  			} else {
		  				wkrgb[i][j] = DungeonImage[21].getRGB(i,j);
		  			}
		  		}
		  	}
			DungeonImage[21] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			for (int i = 0 ; i < width ; i++) {
				for (int j = 0 ; j < height ; j++) {
					DungeonImage[21].setRGB(i,j,wkrgb[i][j]);
				}
			}
  		}
			//幅１／１５にカットした画像を生成する
			width = DungeonImage[0].getWidth();
			height = DungeonImage[0].getHeight();
			DungeonImage[28] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			for (int i = 0 ; i < width ; i++) {
				for (int j = 0 ; j < height ; j++) {
					if (i < cutWidth) {
						DungeonImage[28].setRGB(i,j,DungeonImage[21].getRGB(i,j));
					} else {
						DungeonImage[28].setRGB(i,j,0);
					}
				}
			}
			width = DungeonImage[28].getWidth();
			height = DungeonImage[28].getHeight();
			sgCl = (int)(height/4.5); 
			DungeonImage[28] = homography(DungeonImage[28],0,0,width,sgCl,width,height-sgCl,0,height);
			//反対の画像を作っておく
			DungeonImage[29] = new BufferedImage(width,height,BufferedImage.TYPE_INT_ARGB);
			int j = 0;
			wkPlus = width - cutWidth;
			for (int i = 0 ; i < width ; i++) {
				for (int k = 0 ; k < height ; k++) {
					if (i >= wkPlus) {
						DungeonImage[29].setRGB(i,k,DungeonImage[21].getRGB(j,k));
					} else {
						DungeonImage[29].setRGB(i,k,0);
					}
				}
				if (i >= wkPlus) {
					++j;
				}
			}
			width = DungeonImage[29].getWidth();
			height = DungeonImage[29].getHeight();
			sgCl = (int)(height/4.5); 
			DungeonImage[29] = homography(DungeonImage[29],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[22] != null) {
  		width = DungeonImage[22].getWidth();
  		sgCl = (int)(width/4.55);
  		height = DungeonImage[22].getHeight();
  		DungeonImage[22] = homography(DungeonImage[22],sgCl,0,width-sgCl,0,width,height,0,height);
  	}
  	if (DungeonImage[23] != null) {
  		width = DungeonImage[23].getWidth();
  		height = DungeonImage[23].getHeight();
  		DungeonImage[23] = homography(DungeonImage[23],(int)(width/1.55),0,width+(int)(width/4.5),0,width,height,0,height);
  	}
  	if (DungeonImage[24] != null) {
  		width = DungeonImage[24].getWidth();
  		height = DungeonImage[24].getHeight();
  		DungeonImage[24] = homography(DungeonImage[24],(int)-(width/4.5),0,width -(int)(width/1.55),0,width,height,0,height);
  	}
  	if (DungeonImage[26] != null) {
  		width = DungeonImage[26].getWidth();
  		height = DungeonImage[26].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[26] = homography(DungeonImage[26],0,0,width,sgCl,width,height-sgCl,0,height);
  	}
  	if (DungeonImage[27] != null) {
  		width = DungeonImage[27].getWidth();
  		height = DungeonImage[27].getHeight();
  		sgCl = (int)(height/4.5);
  		DungeonImage[27] = homography(DungeonImage[27],0,sgCl,width,0,width,height,0,height-sgCl);
  	}
  	if (DungeonImage[33] != null) {
  		width = DungeonImage[33].getWidth();
  		height = DungeonImage[33].getHeight();
  		sgCl = width + (int)(width/4);
  		DungeonImage[33] = homography(DungeonImage[33],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[34] != null) {
  		width = DungeonImage[34].getWidth();
  		height = DungeonImage[34].getHeight();
  		sgCl = width + (int)(width/4);
  		DungeonImage[34] = homography(DungeonImage[34],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[35] != null) {
  		width = DungeonImage[35].getWidth();
  		height = DungeonImage[35].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(int)(width/4);
  		DungeonImage[35] = homography(DungeonImage[35],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	if (DungeonImage[36] != null) {
  		width = DungeonImage[36].getWidth();
  		height = DungeonImage[36].getHeight();
  		sgCl = width + (int)(width/4);
  		DungeonImage[36] = homography(DungeonImage[36],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[37] != null) {
  		width = DungeonImage[37].getWidth();
  		height = DungeonImage[37].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(int)(width/4);
  		DungeonImage[37] = homography(DungeonImage[37],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	if (DungeonImage[38] != null) {
  		width = DungeonImage[38].getWidth();
  		height = DungeonImage[38].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(int)(width/4);
  		DungeonImage[38] = homography(DungeonImage[38],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	if (DungeonImage[39] != null) {
  		width = DungeonImage[39].getWidth();
  		height = DungeonImage[39].getHeight();
  		sgCl = width + (int)(width/4);
  		DungeonImage[39] = homography(DungeonImage[39],sgCl,0,width+(int)(width/1.4),0,width,height,0,height);
  	}
  	if (DungeonImage[40] != null) {
  		width = DungeonImage[40].getWidth();
  		height = DungeonImage[40].getHeight();
  		sgCl = -(int)(width/1.4);
  		wkPlus = -(int)(width/4);
  		DungeonImage[40] = homography(DungeonImage[40],sgCl,0,wkPlus,0,width,height,0,height);
  	}
  	Gm.EH.setFlag("allStop",false);
  }
}
