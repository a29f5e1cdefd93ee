/*
 * Drives the Dragon MIDlet from JUnit. Apart from launching, every helper polls Display.getCurrent
 * through current until a screen type or a condition shows up, and fails the test on timeout.
 * toTitle steers whatever screen is up back to the title, so tests begin from the same place in
 * any order, and newGame builds on it. freeze, row, boxIn and walk then park the game's threads,
 * write codes into GameCanvas.location and move the cat, so that a test controls the board.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per JVM in MicroEmulator's headless host and waits for its screens.
 */
final class Emulator {
	/**
	 * Raw key codes passed straight to the screens' keyPressed and keyReleased; the tests rely on
	 * the MIDlet reading them as the keys named.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	/**
	 * Set only inside the synchronized start, so one host thread is ever launched; toTitle reads
	 * it without the lock.
	 */
	private static boolean started;

	private Emulator() {
	}

	/** Starts the emulator on first call and returns the title screen it shows. */
	static synchronized Title start() throws InterruptedException {
		if (!started) {
			started = true;
			System.setProperty("java.awt.headless", "true");
			// With --rms memory the record stores live in memory, so each JVM starts with freshly
			// seeded scores.
			Thread host = new Thread(() -> Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Dragon"}));
			// A daemon thread does not keep the JVM alive once the tests end.
			host.setDaemon(true);
			host.start();
		}
		// Later calls skip the launch and only wait, up to 20 s, for a Title to be current.
		return await(Title.class, 20000);
	}

	/**
	 * Goes back to the title from whatever is on show, as a player would: a game is paused and
	 * left, name entry is left unsaved, the list and the password screen are left by right soft.
	 */
	static Title toTitle() throws InterruptedException {
		if (!started)
			return start();
		// One move per pass, then a 50 ms sleep so the screen can change before the next look; 30
		// s leaves room for several screens in a row.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			Displayable screen = current();
			if (screen instanceof Title)
				return (Title) screen;
			// Only a live game that is not cleared is steered; a dead or cleared game goes on to
			// the next screen by itself, so the loop just waits.
			if (screen instanceof GameCanvas && ((GameCanvas) screen).catalive && !((GameCanvas) screen).clear) {
				GameCanvas game = (GameCanvas) screen;
				// SOFT_RIGHT opens the pause choice; if yon is off, LEFT moves it back, and SELECT
				// then leaves the game for the score list, as PlayTest's pause test shows.
				if (!game.quit)
					game.keyPressed(SOFT_RIGHT);
				else if (!game.yon)
					game.keyPressed(LEFT);
				game.keyPressed(SELECT);
			} else if (screen instanceof UserList) {
				((UserList) screen).keyPressed(SOFT_RIGHT);
			} else if (screen instanceof Stage) {
				((Stage) screen).keyPressed(SOFT_RIGHT);
			}
			Thread.sleep(50);
		}
		// fail throws, so the null return after it is never reached; Java needs it for the method
		// to end with a value.
		fail("title not reached, showing " + current());
		return null;
	}

	/** From the title, picks "new game" and waits through Middle for the stage's GameCanvas. */
	static GameCanvas newGame() throws InterruptedException {
		toTitle().keyPressed(SELECT);
		await(Middle.class, 2000);
		return await(GameCanvas.class, 8000);
	}

	/**
	 * Parks the game's own monsters and fireball through its pause flag, then lowers the flag
	 * without waking them, so that the board changes only by what a test does.
	 */
	static void freeze(GameCanvas game) throws InterruptedException {
		// Every dragon and spirit thread plus the fireball; threads that have already ended count
		// as parked.
		java.util.List<Thread> threads = new java.util.ArrayList<>(java.util.Arrays.asList(game.dragonThread));
		threads.addAll(java.util.Arrays.asList(game.spiritThread));
		threads.add(game.ballThread);
		game.quit = true;
		// WAITING is the state an untimed wait() leaves, while sleep gives TIMED_WAITING, so a
		// thread between steps is not taken as parked.
		until("monsters parked", 15000, () -> threads.stream().allMatch(t -> !t.isAlive() || t.getState() == Thread.State.WAITING));
		game.quit = false;
	}

	/** Waits for Middle to show stage 2 with its password, then for the stage-2 game. */
	static void awaitStageTwo(long millis) throws InterruptedException {
		Middle middle = await(Middle.class, millis);
		assertEquals(2, middle.stage);
		// passwd is indexed from stage 2, so stage 2's password sits at index 0.
		assertEquals("SK33", middle.passwd[middle.stage - 2]);
		assertEquals(2, await(GameCanvas.class, 8000).stage);
	}

	/** Writes codes into row r from column c on. */
	static void row(GameCanvas game, int r, int c, int... codes) {
		// Writes consecutive columns without bounds checks: row(game, 1, 0, 1, 12, 0, 0, 1) fills
		// columns 0 to 4, and codes past the row's end throw ArrayIndexOutOfBoundsException.
		for (int code : codes)
			game.location[r][c++] = code;
	}

	/** Walls the cat's start cell off from the monsters; only the rim, where the fireball runs, stays open. */
	static void boxIn(GameCanvas game) {
		// Ice (1) goes on the cells right of and below the start cell at row 1, column 1; the cell
		// above is left as the stage made it.
		game.location[1][2] = 1;
		game.location[2][1] = 1;
	}

	/** Holds an arrow until the condition holds, then lets go and waits for the cat to stop. */
	static void walk(GameCanvas game, int key, String what, BooleanSupplier arrived) throws Exception {
		game.keyPressed(key);
		Emulator.until(what, 8000, arrived);
		Thread.sleep(100);
		game.keyReleased(key);
		// While the cat thread runs the cat is still moving, so walk returns only once it has
		// finished its step.
		Emulator.until("cat stopped", 2000, () -> !game.catThread.isAlive());
	}

	static Displayable current() {
		Dragon midlet = Dragon.getInstance();
		// Null until the MIDlet instance exists; await then sees no match and keeps polling.
		return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
	}

	/** Waits until a screen of the given type is on show. */
	static <T> T await(Class<T> type, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			Displayable screen = current();
			if (type.isInstance(screen))
				return type.cast(screen);
			Thread.sleep(20);
		}
		fail("no " + type.getSimpleName() + " within " + millis + " ms, showing " + current());
		return null;
	}

	/** Waits until the condition holds. */
	static void until(String what, long millis, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		// A condition that already holds returns at once; the 20 ms poll can miss a state that
		// lasts less than that.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			Thread.sleep(20);
		}
	}
}
