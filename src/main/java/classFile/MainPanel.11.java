package classFile;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener
{
	private GameMode Gm;

	private boolean CgTransparent[];
	private boolean CgView[];
	private int CgX[];
	private int CgY[];
	private int CgXT[];
	private int CgYT[];
	private int MozaicImage[];
	private int ReadImageAlpha[][][];

	private String ReadBgImageName = "";

	private String StatusSelectClassMode = "";

	private String ReadImageName[];
	private String ReadEventImageName = "";
	private String ReadFaceImageName = "";
	private String ReadStatusImageName = "";
	private BufferedImage ReadBgImage = null;
	private BufferedImage ReadImage[];
	private BufferedImage ReadEventImage = null;
	private BufferedImage ReadFaceImage = null;
	private BufferedImage ReadStatusImage = null;

	public String strLengthFit(String msg, int l) // 文字列右詰め
	{
		msg = strCut(msg, l);
		StringBuffer sb = new StringBuffer(msg);
		int length = strCount(sb);

		for(int i=length; i<l; i++){
			sb.insert(0, " ");
		}

		return sb.toString();
	}

	public String strLengthFitBack(String msg, int l)
	{
		msg = strCut(msg, l);
		StringBuffer sb = new StringBuffer(msg);
		int length = strCount(sb);

		for(int i=length; i<l; i++){
			sb.append(" ");
		}

		return sb.toString();
	}

	public String strLengthFitCenter(String msg, int l)
	{
		msg = strCut(msg, l);
		StringBuffer sb = new StringBuffer(msg);
		int length = strCount(sb);//文字列の長さを調べる

		if(length < l) //長さが指定値未満の場合のみ
		{
			int y=(l-length)%2; //端数を求める
			int x=(l-length)/2; //端数を除いた半分を求める
			for(int i=x; 0<i; i--) sb.insert(0," "); //長さの半分だけ左にスペースを入れる
			for(int i=x; 0<i; i--) sb.append(" "); //長さの半分だけ右にスペースを入れる
			if(0<y) sb.append(" "); //端数分も右にスペースを入れる
		}

		return sb.toString();
	}

	public String strAlignFit(String msg, String alignType, int l)
	{
		StringBuffer sb = new StringBuffer();
		String[] msgs;
		String splitChar = "<br>";
		int length;

		if(alignType.equals("none"))
		{
			return msg;
		}

		msgs = msg.split(splitChar);
		length = msgs.length;
		for(int i=0; i<length; i++)
		{
			if(i > 0)
			{
				sb.append(splitChar);
			}
			if(alignType.equals("left"))
			{
				sb.append(strLengthFitBack(msgs[i], l));
			}
			else if(alignType.equals("right"))
			{
				sb.append(strLengthFit(msgs[i], l));
			}
			else if(alignType.equals("center"))
			{
				sb.append(strLengthFitCenter(msgs[i], l));
			}
		}

		return sb.toString();
	}

	public String strCut(String msg, int l) // 文字列切り詰め
	{
		if(l<0)
		{
			l = 0;
		}

		if(strCount(msg) <= l)
		{
			return msg;
		}

		if(msg.length() > l)
		{
			msg = msg.substring(0, l);
		}

		while(strCount(msg) > l)
		{
			msg = msg.substring(0, msg.length() - 1);
		}

		return msg;
	}

	public void bgCgSet(String name)
	{
		File file;
		ByteArrayInputStream fisC;
		FileInputStream fis;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadBgImageName = name;

		if(name.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadBgImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadBgImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadBgImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadBgImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/bg/");
					path.append(name);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadBgImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadBgImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadBgImage = null;
						}
					}
					else
					{
						ReadBgImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadBgImage = null;
				}
			}
		}

		if(ReadBgImage == null) ReadBgImageName = "";
	}

	public void clearReadBgImage()
	{
		ReadBgImage = null;
	}

	private int EventCgW;

	public void eventCgSet(String name, int w)
	{
		File file;
		ByteArrayInputStream fisC;
		FileInputStream fis;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadEventImageName = name;
		EventCgW = w;

		if(name.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadEventImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadEventImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadEventImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadEventImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/");
					path.append(name);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadEventImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadEventImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadEventImage = null;
						}
					}
					else
					{
						ReadEventImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadEventImage = null;
				}
			}
		}

		if(ReadEventImage == null) ReadEventImageName = "";
	}

	public void clearReadEventImage()
	{
		ReadEventImage = null;
	}

	public void clearEventImage()
	{
		ReadEventImageName = "";
		ReadEventImage = null;
	}

	public void faceCgSet(int n, String name)
	{
		File file;
		FileInputStream fis;
		ByteArrayInputStream fisC;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;
		int pcNum;

		if(n < 0)
		{
			ReadFaceImageName = name;
		}
		else
		{
			if(StatusSelectClassMode.equals("townTraining"))
			{
				pcNum = Gm.getPcNum(n);
			}
			else
			{
				pcNum = Gm.PARTY[Gm.getActiveParty()].getMember(n);
			}
			ReadFaceImageName = Gm.PC[pcNum].getName();
		}

		if(ReadFaceImageName.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadFaceImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadFaceImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadFaceImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadFaceImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/face/");
					path.append(ReadFaceImageName);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadFaceImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadFaceImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadFaceImage = null;
						}
					}
					else
					{
						ReadFaceImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadFaceImage = null;
				}
			}
		}

		if(ReadFaceImage == null) ReadFaceImageName = "";
	}

	public void clearReadFaceImage()
	{
		ReadFaceImage = null;
	}

	public void clearFaceImage()
	{
		ReadFaceImageName = "";
		ReadFaceImage = null;
	}

	public void statusCgSet(String name)
	{
		File file;
		FileInputStream fis;
		ByteArrayInputStream fisC;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadStatusImageName = name;

		if(ReadStatusImageName.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadStatusImage = null;
			return;
		}

		for(int i=0, max1=extAry.length; i<max1; i++)
		{
			extAryAll[extCount] = extAry[i];
			extCount++;
			extAryAll[extCount] = extAryL[i];
			extCount++;
		}

		int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
		ReadStatusImage = null;

		for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadStatusImage == null); i++)
		{
			hr = (i==0 ? "_HR" : "");

			for(int j=0; (j<max2 && ReadStatusImage == null); j++)
			{
				try
				{
					path = new StringBuffer(Gm.DIR_PATH + "graphic/");
					path.append(ReadStatusImageName);
					path.append(hr);
					path.append(".");
					path.append(extAryAll[j]);
					if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
					{
						try
						{
							file = new File(path.toString());
							if(!file.exists())
							{
								// DATが無ければ残りの拡張子は探さない
								ReadStatusImage = null;
								break;
							}
							byte encrypted[] = new byte[(int)file.length()];

							fis = new FileInputStream(file);
							fis.read(encrypted);
							fis.close();

							Cipher desCipher = Cipher.getInstance("DES");
							desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
							byte decryptData[] = desCipher.doFinal(encrypted);

							fisC = new ByteArrayInputStream(decryptData);
							ReadStatusImage = ImageIO.read(fisC);
							fisC.close();
						}
						catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
						{
							ReadStatusImage = null;
						}
					}
					else
					{
						ReadStatusImage = ImageIO.read(new File(path.toString()));
					}
				}
				catch(Exception e)
				{
					ReadStatusImage = null;
				}
			}
		}

		if(ReadStatusImage == null) ReadStatusImageName = "";
	}

	public void clearReadStatusImage()
	{
		ReadStatusImage = null;
	}

	public void clearStatusImage()
	{
		ReadStatusImageName = "";
		ReadStatusImage = null;
	}

	public boolean cgSet(int n, String name, int x, int y, int xt, int yt, boolean t)
	{
		File file;
		FileInputStream fis;
		ByteArrayInputStream fisC;
		StringBuffer path;
		String extList = "BMP,GIF,JPG,JPEG,PNG,DAT";
		String extAry[] = extList.split(",");
		String extAryL[] = extList.toLowerCase().split(",");
		String extAryAll[] = new String[(extAry.length * 2)];
		int extCount = 0;
		String hr;

		ReadImageName[n] = name;
		if(x > -1) CgX[n] = x;
		if(y > -1) CgY[n] = y;
		if(xt > -1) CgXT[n] = xt;
		if(yt > -1) CgYT[n] = yt;
		CgTransparent[n] = t;
		MozaicImage[n] = 0;

		if(name.equals("") || Gm.getValueStr("cg").equals(""))
		{
			ReadImage[n] = null;
		}
		else
		{
			for(int i=0, max1=extAry.length; i<max1; i++)
			{
				extAryAll[extCount] = extAry[i];
				extCount++;
				extAryAll[extCount] = extAryL[i];
				extCount++;
			}

			int startIndex = (Gm.getValueStr("cg").equals("normal") ? 1 : 0);
			ReadImage[n] = null;

			for(int i=startIndex, max1=2, max2=extAryAll.length; (i<max1 && ReadImage[n] == null); i++)
			{
				hr = (i==0 ? "_HR" : "");

				for(int j=0; (j<max2 && ReadImage[n] == null); j++)
				{
					try
					{
						path = new StringBuffer(Gm.DIR_PATH + "graphic/");
						path.append(name);
						path.append(hr);
						path.append(".");
						path.append(extAryAll[j]);
						if(extAryAll[j].equals("DAT") || extAryAll[j].equals("dat"))
						{
							try
							{
								file = new File(path.toString());
								if(!file.exists())
								{
									// DATが無ければ残りの拡張子は探さない
									ReadImage[n] = null;
									break;
								}
								byte encrypted[] = new byte[(int)file.length()];

								fis = new FileInputStream(file);
								fis.read(encrypted);
								fis.close();

								Cipher desCipher = Cipher.getInstance("DES");
								desCipher.init(Cipher.DECRYPT_MODE, Gm.getDesKey());
								byte decryptData[] = desCipher.doFinal(encrypted);

								fisC = new ByteArrayInputStream(decryptData);
								ReadImage[n] = ImageIO.read(fisC);
								fisC.close();
							}
							catch(IOException | IllegalBlockSizeException | InvalidKeyException | NoSuchAlgorithmException | BadPaddingException | NoSuchPaddingException e)
							{
								ReadImage[n] = null;
							}
						}
						else
						{
							ReadImage[n] = ImageIO.read(new File(path.toString()));
						}
					}
					catch(Exception e)
					{
						ReadImage[n] = null;
					}
				}
			}

			if(ReadImage[n] == null) ReadImageName[n] = "";
			else if(CgTransparent[n]) transparent(n);
		}
		if(ReadImage[n] == null) return false;

		int max1=ReadImage[n].getWidth(), max2=ReadImage[n].getHeight();
		int x1, y1;
		ReadImageAlpha[n] = new int[max1][max2];

		for(x1=0; x1<max1; x1++){
			for(y1=0; y1<max2; y1++){
				ReadImageAlpha[n][x1][y1] = (ReadImage[n].getRGB(x1, y1) >> 24) & 0xFF;
			}
		}

		return true;
	}

	public void cgView(int n, boolean t)
	{
		CgView[n] = t;
	}

	public void cgClear(int n)
	{
		ReadImageName[n] = "";
		ReadImage[n] = null;
		CgX[n] = 0;
		CgY[n] = 0;
		CgXT[n] = 0;
		CgYT[n] = 0;
		CgTransparent[n] = false;
		CgView[n] = true;
		MozaicImage[n] = 0;
	}

	public void cgImageClear()
	{
		for(int i=0, max1=ReadImage.length; i<max1; i++)
		{
			ReadImage[i] = null;
		}
	}

	public void cgCopy(int n, int o, boolean cf)
	{
		int colorbuf[][];
		int max1, max2;
		int x, y;

		ReadImageName[o] = ReadImageName[n];
		if(cf)
		{
			CgX[o] = CgX[n];
			CgY[o] = CgY[n];
			CgXT[o] = CgXT[n];
			CgYT[o] = CgYT[n];
		}
		CgTransparent[o] = CgTransparent[n];
		MozaicImage[o] = MozaicImage[n];
		max1 = ReadImage[n].getWidth();
		max2 = ReadImage[n].getHeight();
		colorbuf = new int[max1][max2];

		for(x=0; x<max1; x++){
			for(y=0; y<max2; y++){
				colorbuf[x][y] = ReadImage[n].getRGB(x, y);
			}
		}

		ReadImage[o] = new BufferedImage(max1, max2, BufferedImage.TYPE_INT_ARGB);
		ReadImageAlpha[o] = new int[max1][max2];
		for(x=0; x<max1; x++){
			for(y=0; y<max2; y++){
				ReadImage[o].setRGB(x, y, colorbuf[x][y]);
				ReadImageAlpha[o][x][y] = ReadImageAlpha[n][x][y];
			}
		}
	}

}
