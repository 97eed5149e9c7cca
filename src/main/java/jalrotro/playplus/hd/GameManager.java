/*
 * Switches screens by replacing two static slots. The old screen is released before its slot
 * changes, and the new one is initialized at once, inside the caller's own touch or run, so the
 * caller must not use its released pictures after the call.
 */
package jalrotro.playplus.hd;

/**
 * Holds the running module and one overlay. While an overlay is up, the module beneath is still
 * painted but stands still: the overlay alone gets run, touches and keys.
 */
public class GameManager {
	static Module module, overlay;

	/** Releases the running module and runs m in its place. */
	public static void ChangeModule(Module m) {
		if (module != null)
			module.Release();
		module = m;
		m.initialize();
	}

	/** As ChangeModule, and the overlay goes too. */
	public static void ResetToRunModule(Module m) {
		forbidModule(null);
		ChangeModule(m);
	}

	/** Lays m over the running module; null releases the overlay. */
	public static void forbidModule(Module m) {
		if (overlay != null)
			overlay.Release();
		overlay = m;
		if (m != null)
			m.initialize();
	}

	/** The module that gets run, touches and keys. */
	static Module current() {
		return overlay != null ? overlay : module;
	}
}
