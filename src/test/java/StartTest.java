/*
 * Checks the first start: the score store is seeded with 11 records, the first AAAAA00000, and new
 * game opens stage 1 with three lives and score 0. A pause and restart by the host then keeps the
 * running game and the static Dragon.stage.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsTitleSeedsScoresAndSelectStartsStageOne() throws Exception {
		Title title = Emulator.start();
		RecordStore scores = RecordStore.openRecordStore("UserScore", false);
		assertEquals(11, scores.getNumRecords());
		assertEquals("AAAAA00000", new String(scores.getRecord(1)));

		title.keyPressed(Emulator.SELECT);
		Middle middle = Emulator.await(Middle.class, 2000);
		assertEquals(3, middle.lifes);
		assertEquals(1, middle.stage);
		GameCanvas game = Emulator.await(GameCanvas.class, 8000);
		assertEquals(1, game.stage);
		assertEquals(0, game.score);

		// Paused and resumed, the MIDlet goes on with the same game.
		Dragon.stage = 4;
		org.microemu.MIDletAccess host = org.microemu.MIDletBridge.getMIDletAccess(Dragon.getInstance());
		host.pauseApp();
		host.startApp();
		assertEquals(4, Dragon.stage);
		Thread.sleep(500);
		assertSame(game, Emulator.current());
	}
}
