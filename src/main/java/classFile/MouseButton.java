/*
 * A Swing component with no painted face apart from a hover fill. Each press becomes EventHandler
 * values and a click action keyed by the button's name. A static flag shared by every button
 * carries the HoldDown arming from one press to the next.
 */
package classFile;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

/**
 * マウス操作のボタン(GameFrameが13個並べる)。
 * 押すと名前をキーとしてEventHandlerに渡し、押している間はEventHandlerが繰り返す。
 * HoldDownを押すと、次に押したボタンを(キーかHoldDownを押すまで)押し続ける。
 */
public class MouseButton extends JComponent implements MouseListener {
	private GameMode Gm;
	private String Name;
	private Color OnColor;
	private boolean MouseOn = false;			// マウスが上にある
	/**
	 * Static, so arming it from the HoldDown button affects whichever button instance is pressed
	 * next.
	 */
	private static boolean HoldDownNext = false;	// 次に押したボタンを押し続ける

	public MouseButton(GameMode gm, String name, Color onColor) {
		Gm = gm;
		Name = name;
		OnColor = onColor;
		setName(name);
		addMouseListener(this);
	}

	protected void paintComponent(Graphics g) {
		if (Gm.MouseOnColor && MouseOn) {
			g.setColor(OnColor);
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	public void mousePressed(MouseEvent e) {
		if (Name.equals("HoldDown")) {
			// Toggles the hold. With no held key stored (an empty string), the next press is
			// armed. With one stored, only the clear on the next line runs, which releases it.
			HoldDownNext = Gm.EH.getValueString("holdDown").equals("");
			Gm.EH.setValueString("holdDown", "");
		} else if (HoldDownNext && !Name.equals("Reset")) {
			HoldDownNext = false;
			Gm.EH.setValueString("holdDown", Name);
		} else {
			HoldDownNext = false;
			Gm.EH.setValueString("holdDown", "");
			Gm.EH.setValueString("mouseClick", Name);
			Gm.EH.setFlag("clickWait", true);
			Gm.EH.clickAction(Name);
		}
	}

	public void mouseReleased(MouseEvent e) {
		// Clears the click name and both wait flags whichever branch the press took, so a key
		// stored in holdDown stays in place.
		Gm.EH.setValueString("mouseClick", "");
		Gm.EH.setFlag("clickWait", false);
		Gm.EH.setFlag("clickWait2", false);
	}

	public void mouseEntered(MouseEvent e) {
		MouseOn = true;
		repaint();
	}

	public void mouseExited(MouseEvent e) {
		MouseOn = false;
		repaint();
	}

	public void mouseClicked(MouseEvent e) {
	}
}
