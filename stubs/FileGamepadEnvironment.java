// Stand-in for a gamepad: a JInput ControllerEnvironment (loaded through jinput.plugins) with one GAMEPAD read from a text file.
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.java.games.input.AbstractComponent;
import net.java.games.input.AbstractController;
import net.java.games.input.Component;
import net.java.games.input.Component.Identifier.Axis;
import net.java.games.input.Component.Identifier.Button;
import net.java.games.input.Controller;
import net.java.games.input.ControllerEnvironment;
import net.java.games.input.Event;
import net.java.games.input.Rumbler;

/**
 * The pad's axes x, y, z, pov and buttons 0 to 6 (KEY_CONFIG's gamepad_0 to gamepad_6) take their values from the file
 * that the system property gamepad.file names, read on each poll: one "component = value" a line
 * (x, y, z: -1.0 to 1.0; pov: 0.25 up, 0.5 right, 0.75 down, 1.0 left; a button: 1.0 pressed). What the file does not name is 0.
 * While the file is missing, poll() answers false, as an unplugged pad does.
 */
public class FileGamepadEnvironment extends ControllerEnvironment {
	private final Controller[] Controllers = { new FileGamepad(new HashMap<String, Float>()) };

	@Override
	public Controller[] getControllers() {
		return Controllers;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	static class FileGamepad extends AbstractController {
		private static final Pattern LINE = Pattern.compile("\\s*(\\w+)\\s*=\\s*(-?[0-9]*\\.?[0-9]+)\\s*");
		private final Map<String, Float> Values;

		FileGamepad(Map<String, Float> values) {
			super("File gamepad", components(values), new Controller[0], new Rumbler[0]);
			Values = values;
		}

		private static Component[] components(Map<String, Float> values) {
			Component.Identifier[] ids = { Axis.X, Axis.Y, Axis.Z, Axis.POV,
					Button._0, Button._1, Button._2, Button._3, Button._4, Button._5, Button._6 };
			Component[] components = new Component[ids.length];
			for (int i = 0; i < ids.length; i++) {
				components[i] = new FileComponent(ids[i], values);
			}
			return components;
		}

		@Override
		public Type getType() {
			return Type.GAMEPAD;
		}

		/** Reads the file; a missing file throws, and poll() answers false */
		@Override
		protected void pollDevice() throws IOException {
			Map<String, Float> values = new HashMap<String, Float>();
			for (String line : Files.readAllLines(Paths.get(System.getProperty("gamepad.file", "gamepad.txt")))) {
				Matcher m = LINE.matcher(line);
				if (m.matches()) {
					values.put(m.group(1).toLowerCase(), Float.valueOf(m.group(2)));
				}
			}
			Values.clear();
			Values.putAll(values);
		}

		@Override
		protected boolean getNextDeviceEvent(Event event) {
			return false;
		}
	}

	static class FileComponent extends AbstractComponent {
		private final Map<String, Float> Values;

		FileComponent(Component.Identifier id, Map<String, Float> values) {
			super(id.getName(), id);
			Values = values;
		}

		@Override
		protected float poll() {
			return Values.getOrDefault(getIdentifier().getName(), 0f);
		}

		@Override
		public boolean isAnalog() {
			return getIdentifier() instanceof Axis && getIdentifier() != Axis.POV;
		}

		@Override
		public boolean isRelative() {
			return false;
		}
	}
}
