/*
 * Works through the title menu on one running MIDlet in name order: menu wrap and the controls
 * overlay, password entry, the score list, password lookup, name entry for an oversized score,
 * setCanvas codes, and last, exit. The title is read by painting it into an off-screen image and
 * comparing one pixel with the colour of the image it should draw there; the other screens are
 * read through their public fields.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The title menu and the screens it opens, on one running MIDlet; exit comes last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	/**
	 * Paints the whole title into a fresh image and returns one pixel as RGB without alpha, for
	 * comparison with colour.
	 */
	static int pixel(Title title, int x, int y) {
		Image frame = Image.createImage(176, 208);
		title.paint(frame.getGraphics());
		int[] rgb = new int[1];
		frame.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	/**
	 * The top-left pixel as RGB, taken as the image's colour when matched against pixel.
	 */
	static int colour(Image image) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 0, 0, 1, 1);
		return rgb[0] & 0xffffff;
	}

	@Test
	public void t1_titleMenuWrapsAndShowsControls() throws Exception {
		Title title = Emulator.toTitle();
		title.keyPressed(Emulator.UP);
		assertEquals("Up from entry 0 selects exit", colour(Dragon.quit), pixel(title, 60, 145));
		// Five entries wrap, so Up from entry 0 gave exit at entry 4, and three Downs go 4 to 0, 1
		// and 2; SELECT on entry 2 opens the controls overlay.
		press(title, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.SELECT);
		assertEquals("controls overlay", colour(Dragon.caozuo), pixel(title, 5, 5));
		press(title, Emulator.UP, Emulator.UP, Emulator.UP, Emulator.SOFT_RIGHT);
		assertNotEquals("overlay closed", colour(Dragon.caozuo), pixel(title, 5, 5));
		// The three Ups changed nothing under the overlay, so entry 2 is still highlighted and
		// drawn with b14; three more Downs go 2 to 3, 4 and 0, which is new game.
		assertEquals("Up ignored under the overlay", colour(Dragon.b14), pixel(title, 60, 145));
		assertSame(title, Emulator.current());
		press(title, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.SELECT);
		assertEquals("five Downs wrap to new game", 1, Emulator.await(Middle.class, 2000).stage);
		// flash is private, so it is read by reflection; once a game is chosen, the title's
		// animation thread must end within 500 ms.
		java.lang.reflect.Field flash = Title.class.getDeclaredField("flash");
		flash.setAccessible(true);
		Thread animation = (Thread) flash.get(title);
		animation.join(500);
		assertFalse("title animation ends, intro or not", animation.isAlive());
	}

	@Test
	public void t2_passwordSelectsStage() throws Exception {
		Title title = Emulator.toTitle();
		title.keyPressed(Emulator.DOWN);
		title.keyPressed(Emulator.SELECT);
		Stage stage = Emulator.await(Stage.class, 2000);
		stage.keyPressed(Emulator.SELECT);
		// Right soft leaves the password screen for the title even after a SELECT.
		stage.keyPressed(Emulator.SOFT_RIGHT);
		title = Emulator.await(Title.class, 2000);

		title.keyPressed(Emulator.DOWN);
		title.keyPressed(Emulator.SELECT);
		stage = Emulator.await(Stage.class, 2000);
		press(stage, Emulator.DOWN, Emulator.DOWN, Emulator.RIGHT, Emulator.RIGHT, Emulator.RIGHT, Emulator.RIGHT, Emulator.SELECT);
		press(stage, Emulator.UP, Emulator.LEFT, Emulator.LEFT, Emulator.SELECT);
		press(stage, Emulator.DOWN, Emulator.SELECT, Emulator.SELECT);
		stage.keyPressed(Emulator.SOFT_LEFT);
		// Four SELECTs have filled slots 0 to 3; left soft removes the last one, leaving slot at
		// 3, and the next SELECT fills it again.
		assertEquals("left soft deletes a letter", 3, stage.slot);
		press(stage, Emulator.SELECT);
		assertEquals("SK33OK!", String.join("", stage.word));
		stage.keyPressed(Emulator.SELECT);
		// SELECT on the finished word submits it, and SK33 leads to stage 2.
		Emulator.awaitStageTwo(2000);
	}

	@Test
	public void t3_highScoresSortedAndPaged() throws Exception {
		Title title = Emulator.toTitle();
		RecordStore scores = RecordStore.openRecordStore("UserScore", false);
		// Records are overwritten in place; each holds five name letters and then five score
		// digits, as the asserts on name and score show.
		scores.setRecord(3, "CCCCC00500".getBytes(), 0, 10);
		scores.setRecord(8, "HHHHH00900".getBytes(), 0, 10);
		press(title, Emulator.DOWN, Emulator.DOWN, Emulator.DOWN, Emulator.SELECT);
		UserList list = Emulator.await(UserList.class, 2000);
		// over is false when the list is opened from the menu; it is true only while a new score
		// waits for a name.
		assertFalse(list.over);
		assertEquals("HHHHH", list.name[0]);
		assertEquals(900, list.score[0]);
		assertEquals("CCCCC", list.name[1]);
		assertEquals(500, list.score[1]);
		// The first ten entries must be in descending order, whatever the other records hold.
		for (int i = 1; i < 10; i++)
			assertTrue(list.score[i - 1] >= list.score[i]);
		list.keyPressed(Emulator.DOWN);
		// DOWN leaves the first page and SELECT returns to it, so page is true only on the first.
		assertFalse("second page", list.page);
		list.keyPressed(Emulator.SELECT);
		assertTrue("first page", list.page);
		list.keyPressed(Emulator.SOFT_RIGHT);
		Emulator.await(Title.class, 2000);
	}

	@Test
	public void t4_passwordLookupCoversTheWholeTable() throws Exception {
		// Lookups near the start of the table and for stage 99 both have to succeed.
		assertEquals(6, stageFor("KI82"));
		assertEquals(99, stageFor("FLLT"));
	}

	private static int stageFor(String password) throws Exception {
		Title title = Emulator.toTitle();
		press(title, Emulator.DOWN, Emulator.SELECT);
		Stage stage = Emulator.await(Stage.class, 2000);
		// The letters go straight into word and slot is set to 4, skipping the letter grid, so
		// only the lookup is tested.
		for (int i = 0; i < 4; i++)
			stage.word[i] = password.substring(i, i + 1);
		stage.slot = 4;
		stage.keyPressed(Emulator.SELECT);
		return Emulator.await(Middle.class, 2000).stage;
	}

	@Test
	public void t5_savedScoreIsCappedAtFiveDigits() throws Exception {
		Emulator.toTitle();
		Dragon.score = 123456;
		// Six digits are more than the five-digit score field holds; code 3 with true opens the
		// list waiting for a name.
		Dragon.setCanvas(3, true);
		UserList list = Emulator.await(UserList.class, 2000);
		assertTrue(list.over);
		list.keyPressed(Emulator.DOWN);
		// Down moves the letter from A to B, five SELECTs write BBBBB and the sixth saves it.
		press(list, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT, Emulator.SELECT);
		assertFalse(list.over);
		// 123456 is stored as 99999, the largest five-digit value, in record min, the one
		// replaced.
		assertEquals("BBBBB99999", new String(RecordStore.openRecordStore("UserScore", false).getRecord(list.min)));
		assertEquals(99999, list.score[0]);
	}

	@Test
	public void t6_setCanvasCodes() throws Exception {
		Emulator.toTitle();
		// Code -4 opens the password screen, 2 is ignored, -2 opens the list for viewing, and 5
		// with true returns to the title and resets stage, score and lives to 1, 0 and 3.
		Dragon.setCanvas(-4, false);
		Stage stage = Emulator.await(Stage.class, 2000);
		Dragon.setCanvas(2, false);
		assertSame("unknown code does nothing", stage, Emulator.current());
		Dragon.setCanvas(-2, false);
		assertFalse(Emulator.await(UserList.class, 2000).over);
		Dragon.stage = 7;
		Dragon.score = 50;
		Dragon.lifes = 1;
		Dragon.setCanvas(5, true);
		Emulator.await(Title.class, 2000);
		assertEquals(1, Dragon.stage);
		assertEquals(0, Dragon.score);
		assertEquals(3, Dragon.lifes);
	}

	@Test
	public void t9_exitEndsTheMidlet() throws Exception {
		Title title = Emulator.toTitle();
		title.keyPressed(Emulator.UP);
		title.keyPressed(Emulator.SELECT);
		// Emulator keeps started set, so no later call in this JVM launches the MIDlet again.
		assertNull("MIDlet destroyed", org.microemu.MIDletBridge.getMIDletContext(Dragon.getInstance()));
	}

	/**
	 * Canvas.keyPressed is protected in another package, so each call goes through a screen class
	 * of this package; anything that is neither Title nor Stage is cast to UserList and throws
	 * ClassCastException if it is not one.
	 */
	private static void press(Canvas screen, int... keys) throws Exception {
		for (int key : keys) {
			if (screen instanceof Title)
				((Title) screen).keyPressed(key);
			else if (screen instanceof Stage)
				((Stage) screen).keyPressed(key);
			else
				((UserList) screen).keyPressed(key);
		}
	}
}
