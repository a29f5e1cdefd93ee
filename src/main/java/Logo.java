/*
 * Full-screen splash canvas that fills white and draws the logo image at (34, 39); the image loads
 * once in the constructor and load errors are swallowed.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Logo extends FullCanvas {

    private Image logo;

    public Logo() {
		try{
        	logo = Image.createImage("/game/logo.png");
		}catch(Exception e){
		}
    }

    protected void paint(Graphics g) {
		g.setColor(0xff,0xff,0xff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(logo, 34, 39, Graphics.TOP | Graphics.LEFT);
    }
}
