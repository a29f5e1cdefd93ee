/*
 * Plays a scripted title animation on a background thread, then lets the player choose one of five
 * menu entries. run() moves through timed stages: it toggles word_1 to word_4, dragon, bcatch and
 * xflag, and it advances x, y and dragon_walk_x; paint() reads those fields to decide what to
 * draw. keyPressed shifts hitKey, which paint maps to the highlighted entry. On confirm, the
 * player either opens the caozuo overlay or ends the walk loop and hands control to
 * Dragon.setCanvas. The animation thread and the key and paint callbacks all work on the same
 * fields.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

class Title extends FullCanvas implements Runnable {
	/**
	 * word_1 to word_4 each turn on one clipped image region drawn near y = 24. handle shows the
	 * caozuo overlay, and dragon_flag keeps the walking loop in run() going.
	 */
	private boolean word_1, word_2, word_3, word_4, dragon, bcatch, xflag,
			dragon_flag, handle;
	/**
	 * hitKey counts Down presses minus Up presses with no bound, so the code always reduces it mod
	 * 5.
	 */
	private int x, y, hitKey, dragon_walk_speed, dragon_walk_x;
	private Thread flash;

	public Title() {
		try {
			x=-45;
			y=-98;
			hitKey=0;
			handle=false;
			word_1=false;
			word_2=false;
			word_3=false;
			word_4=false;
			dragon=false;
			bcatch=false;
			dragon_flag = true;
			dragon_walk_speed = 10;
			dragon_walk_x = -30;
			flash = new Thread(this);
			flash.start();
		} catch (Exception e) {
			System.out.println("e3=" + e.toString());
		}
	}

	/**
	 * A Thread that has run cannot be started again, so reSet restores the constructor's starting
	 * values and creates a new animation thread.
	 */
	public void reSet() {
		try {
			x=-45;
			y=-98;
			hitKey=0;
			handle=false;
			word_1=false;
			word_2=false;
			word_3=false;
			word_4=false;
			dragon=false;
			bcatch=false;
			dragon_flag = true;
			dragon_walk_speed = 10;
			dragon_walk_x = -30;
			flash = new Thread(this);
			flash.start();
			repaint();
		} catch (Exception e) {
			System.out.println("e3=" + e.toString());
		}
	}

	public void run() {
		try {
			Thread.sleep(1000);
			word_1=true;
			repaint();
			Thread.sleep(1000);
			word_1=false;
			dragon=true;
			// x starts at -45 and steps by 10, so this loop ends at x = 105 after 15 steps of 100
			// ms.
			while (x<=100) {
				x=x+10;
				Thread.sleep(100);
				repaint();
			}
			word_2=true;
			bcatch=true;
			Dragon.bg_mid1.play(1);
			word_3=true;
			repaint();
			Thread.sleep(500);
			word_2=false;
			word_3=false;
			word_4=true;
			repaint();
			Thread.sleep(500);
			word_4=false;
			// Continues from 105 and ends once x reaches 285.
			while (x<276) {
				x=x+10;
				Thread.sleep(100);
				repaint();
			}
			xflag=true;
			Dragon.bg_mid.play(0);
			// y climbs from -98 to 102 in 20 steps, so the b04 panel, drawn at y - 98, ends with
			// its top at y = 4.
			while (y<=100) {
				y=y+10;
				repaint();
				Thread.sleep(100);
			}
			// Bounces dragon_walk_x back and forth. It rises from -30 to 140, where the speed
			// flips to -10; it then falls to 10, where the speed flips back. It keeps moving
			// between 10 and 140 until dragon_flag is cleared.
			while (true) {
				if (dragon_flag) {
					if (dragon_walk_x > 130) {
						dragon_walk_speed = dragon_walk_speed * (-1);
					} else if (dragon_walk_x < 20) {
						dragon_walk_speed = Math.abs(dragon_walk_speed);
					}
					dragon_walk_x = dragon_walk_x + dragon_walk_speed;
					repaint();
					Thread.sleep(100);
				} else {
					break;
				}
			}
		} catch (Exception e) {
			// flash.interrupt() during any sleep throws InterruptedException, which lands here and
			// ends the thread.
			System.out.println(e);
		}
	}

	public void keyPressed(int keyCode) {
		// Up and Down are ignored while the caozuo overlay is shown.
		if (keyCode == -2 && handle == false) {//@  Down
			hitKey++;
			repaint();
		}
		if (keyCode == -1 && handle == false) {//@  Up
			hitKey--;
			repaint();
		}
		if (keyCode == -5 || keyCode == -6) {//@ keyFire  menu
			// Entry 2 shows the caozuo overlay and ignores Up/Down until key -7; other entries
			// clear dragon_flag, which ends the walk loop, and interrupt the animation thread, which
			// ends the intro if it is still running.
			if ((hitKey % 5) == 2 || (hitKey % 5) == -3) {
				handle = true;
				Dragon.bg_mid1.close();
			} else {
				dragon_flag = false;
				flash.interrupt();
				Dragon.setCanvas(hitKey % 5, false);
				Dragon.bg_mid1.stop();
				Dragon.bg_mid.stop();
			}
			repaint();
		}
		if (keyCode == -7) {//keyBack
			if (handle == true) {
				handle = false;
			}
			repaint();
		}
	}

	public void keyReleased(int keyCode) {
	}

	protected void paint(Graphics g) {
		g.setColor(132, 187, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		// The clip covers one 63x17 menu cell. Each b14 anchor choice exposes a different corner
		// of the image inside it: top-left, top-right, bottom-left or bottom-right.
		g.setClip(53, 140, 63, 17);
		// In Java, % keeps the sign of hitKey, so each entry is matched by both its positive and
		// its negative remainder. For example, hitKey = -3 gives -3, which selects entry 2.
		if ((hitKey % 5) == 0) {
			g.drawImage(Dragon.b14, 53, 140, Graphics.TOP | Graphics.LEFT);
		} else if ((hitKey % 5) == 1 || (hitKey % 5) == -4) {
			g.drawImage(Dragon.b14, 116, 140, Graphics.TOP | Graphics.RIGHT);
		} else if ((hitKey % 5) == 2 || (hitKey % 5) == -3) {
			g.drawImage(Dragon.b14, 53, 157, Graphics.BOTTOM | Graphics.LEFT);
		} else if ((hitKey % 5) == 3 || (hitKey % 5) == -2) {
			g.drawImage(Dragon.b14, 116, 157, Graphics.BOTTOM | Graphics.RIGHT);
		} else if ((hitKey % 5) == 4 || (hitKey % 5) == -1) {
			g.drawImage(Dragon.quit, 53, 140, Graphics.TOP | Graphics.LEFT);
		}
		g.setClip(0, 0, getWidth(), getHeight());
		// Each small clip is drawn with the image anchored at the clip's far corner, so only the
		// matching corner of b15 shows.
		g.setClip(81, 127, 11, 7);
		g.drawImage(Dragon.b15, 92, 134, Graphics.BOTTOM | Graphics.RIGHT);
		g.setClip(0, 0, getWidth(), getHeight());
		g.setClip(81, 163, 11, 7);
		g.drawImage(Dragon.b15, 81, 163, Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, getWidth(), getHeight());
		g.setClip(45, 185, 77, 14);
		g.drawImage(Dragon.b15, 122, 185, Graphics.TOP | Graphics.RIGHT);
		g.setClip(0, 0, getWidth(), getHeight());
		// Covers x = 0 to 175 with 15 strips, each 12 px wide. Every strip shows the same
		// right-edge column of b07, repeated across the width.
		for (int tileX = 0; tileX < 176; tileX += 12) {
			g.setClip(tileX, 10, 12, 87);
			g.drawImage(Dragon.b07, tileX + 12, 99, Graphics.BOTTOM | Graphics.RIGHT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		// Before the chase begins, b06 stays at a fixed spot. Once bcatch is set, it is drawn
		// relative to x instead.
		if (bcatch == false && dragon == false) {
			g.setClip(122, 48, 32, 34);
			g.drawImage(Dragon.b06, 154, 82, Graphics.BOTTOM | Graphics.RIGHT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		//war0___________________________________war01
		if (word_1 == true) {
			g.setClip(70, 24, 100, 21);
			g.drawImage(Dragon.b07, 70, 24, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		//dragon///////////////////dragon
		if (dragon == true) {
			// For x >= 0, x is an odd multiple of 5, so x % 20 alternates between below 10 and at
			// least 10 each step (x = 5 gives 5, x = 15 gives 15). This switches which 30-px edge
			// of b19 shows; while x is negative the remainder is negative, so the first frame is
			// always used.
			if (x % 20 < 10) {
				g.setClip(x + 35, 50, 30, 29);
				g.drawImage(Dragon.b19, x + 35, 50, Graphics.TOP
						| Graphics.LEFT);
				g.setClip(0, 0, getWidth(), getHeight());
			} else {
				g.setClip(x + 35, 50, 30, 29);
				g.drawImage(Dragon.b19, x + 65, 50, Graphics.TOP
						| Graphics.RIGHT);
				g.setClip(0, 0, getWidth(), getHeight());
			}
			if (bcatch == false) {
				g.setClip(122, 48, 32, 34);
				g.drawImage(Dragon.b06, 154, 82, Graphics.BOTTOM | Graphics.RIGHT);
				g.setClip(0, 0, getWidth(), getHeight());
			}
			//maomao/////////////////////maomao
			if (bcatch == true) {
				g.setClip(x + 17, 48, 32, 34);
				g.drawImage(Dragon.b06, x + 49, 82, Graphics.BOTTOM | Graphics.RIGHT);
				g.setClip(0, 0, getWidth(), getHeight());
			}
			if (x % 20 < 10) {
				g.setClip(x, 50, 30, 29);
				g.drawImage(Dragon.b19, x, 50, Graphics.TOP | Graphics.LEFT);
				g.setClip(0, 0, getWidth(), getHeight());
			} else {
				g.setClip(x, 50, 30, 29);
				g.drawImage(Dragon.b19, x + 30, 50, Graphics.TOP
						| Graphics.RIGHT);
				g.setClip(0, 0, getWidth(), getHeight());
			}
			//xiao///////////////////xiao
			if (x % 20 < 10) {
				// This sprite trails 100 px behind x, and its clip widens to 28 px for the second
				// frame.
				g.setClip(x - 100, 45, 24, 35);
				g.drawImage(Dragon.b25, x - 100, 45, Graphics.TOP
						| Graphics.LEFT);
				g.setClip(0, 0, getWidth(), getHeight());
			} else {
				g.setClip(x - 100, 45, 28, 35);
				g.drawImage(Dragon.b25, x + 28 - 100, 45, Graphics.TOP
						| Graphics.RIGHT);
				g.setClip(0, 0, getWidth(), getHeight());
			}
		}
		//war1__________________________________war1
		if (word_2 == true) {
			g.setClip(135, 24, 29, 24);
			g.drawImage(Dragon.b06, 164, 24, Graphics.TOP | Graphics.RIGHT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		//war2__________________________________war2
		if (word_3 == true) {
			g.setClip(35, 24, 40, 20);
			g.drawImage(Dragon.b07, 75, 24, Graphics.TOP
					| Graphics.RIGHT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		if (word_4 == true) {
			g.setClip(32, 24, 80, 20);
			g.drawImage(Dragon.b07, 32, 44, Graphics.BOTTOM | Graphics.LEFT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		if (xflag == true) {
			// The clip and the image both start at y - 98, so the panel slides in from above as y
			// grows.
			g.setClip(19, y - 98, 138, 98);
			g.drawImage(Dragon.b04, 19, y - 98, Graphics.TOP | Graphics.LEFT);
			g.setClip(0, 0, getWidth(), getHeight());
		}
		if (dragon_flag) {
			// dragon_walk_x is always a multiple of 10, so the % 20 > 0 test switches frames on
			// each step; -30 gives -10 and uses the second frame. While the speed is negative,
			// Nokia DirectGraphics draws the frame mirrored.
			g.setClip(dragon_walk_x, 150, 30, 29);
			if (dragon_walk_speed < 0) {
				DirectGraphics directGraphics = DirectUtils
						.getDirectGraphics(g);
				if (dragon_walk_x % 20 > 0) {
					directGraphics.drawImage(Dragon.b19, dragon_walk_x, 150,
							Graphics.TOP | Graphics.LEFT,
							DirectGraphics.FLIP_HORIZONTAL);
				} else {
					directGraphics.drawImage(Dragon.b19, dragon_walk_x - 30,
							150, Graphics.TOP | Graphics.LEFT,
							DirectGraphics.FLIP_HORIZONTAL);
				}
			} else {
				if (dragon_walk_x % 20 > 0) {
					g.drawImage(Dragon.b19, dragon_walk_x, 150,
							Graphics.TOP | Graphics.LEFT);
				} else {
					g.drawImage(Dragon.b19, dragon_walk_x - 30, 150,
							Graphics.TOP | Graphics.LEFT);
				}
			}

			g.setClip(0, 0, getWidth(), getHeight());
		}
		if (handle == true) {
			// Drawn last, so the overlay covers everything else on the screen.
			g.drawImage(Dragon.caozuo, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}
}
