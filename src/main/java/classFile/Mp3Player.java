/*
 * Plays MP3 audio on its own thread through the JLayer Player, reading a buffered stream opened
 * from a file or wrapped around an in-memory byte stream. The run loop keeps calling play while
 * both player and stream are set. stopMusic closes and nulls both, and stopRunning also clears the
 * flag so the loop ends after its current pass. Setup errors are caught and ignored.
 */
package classFile;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;

import javazoom.jl.player.Player;

///MP3音源を流すプレイヤー
public class Mp3Player extends Thread
{
	//メンバー変数
	////////////////
	//プレイヤー本体
	private Player Mp3player;
	//入力ストリーム
	private BufferedInputStream Stream;
	//起動
	private boolean Running = true;
	//コンストラクタ //////
	public Mp3Player()
	{
		init();
	}
	public Mp3Player(File file)
	{
		init();
		setFile(file);
	}
	public Mp3Player(ByteArrayInputStream byteStr)
	{
		init();
		try
		{
			Stream = new BufferedInputStream(byteStr);
			Mp3player = new Player(Stream);
		}
		catch (Exception ex)
		{
			//ダメでした
		}
	}
	//変数の初期化 ////////
	public void init()
	{
		Mp3player = null;
		Stream = null;
	}
	//演奏開始 ////////////
	@Override
	public void start()
	{
		super.start();
	}
	//ループの停止 ////////
	public void stopRunning()
	{
		stopMusic();
		Running = false;
	}
	//音楽などの中断 //////
	public void stopMusic()
	{
		try
		{
			if (Mp3player != null)
			{
				Mp3player.close();
			}
			if (Stream != null)
			{
				Stream.close();
			}
		}
		catch (Exception ex)
		{
			///突然切っちゃったときの例外処理
		}
		finally
		{
			init();
		}
	}
	//演奏ループ //////////
	@Override
	public void run()
	{
		// play blocks until the track ends or the player is closed, after which the loop comes
		// round again.
		while(Running == true)
		{
			if(Mp3player!=null && Stream!=null)
			{
				try
				{
					Mp3player.play();
				}
				catch(Exception e)
				{
					//プレイ中に止めると例外になります
				}
			}
			else
			{
				stopMusic();
			}
		}
	}
	//再生するデータセット ////////
	public void setFile(File file)
	{
		try
		{
			Stream = new BufferedInputStream(new FileInputStream(file));
			Mp3player = new Player(Stream);
		}
		catch (Exception ex)
		{
			//ダメでした
		}
	}
	//読み込んだ容量を返す ////////
	public int getAvailable()
	{
		// Returns -1 when no stream is set or available fails.
		int available = -1;
		if(Stream!=null)
		{
			try
			{
				available = Stream.available();
			}
			catch(Exception e)
			{
			}
		}
		return available;
	}
}
