package classFile;

import java.awt.Color;
import javax.swing.JComponent;

public class MouseButton extends JComponent {
  public MouseButton(GameMode gm, String name, Color color) {}
}
