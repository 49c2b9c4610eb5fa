/*
 * Runs a MIDlet game. The player walks between tables and drinks mugs of beer with FIRE. A beer
 * lady chases the player and refills any mug she passes; from level 3 a second lady joins, and
 * contact with either ends the game. A single Timer fires FieldMover every 80 ms, and the static
 * screen state a decides whether a tick runs GameCanvas.scroll for play, counts down an upload or
 * download form, or just repaints Intro. GameCanvas.paint draws each frame and recomputes the
 * collision flags, and the next scroll reads them, so movement always uses flags from the previous
 * paint. All state sits in public instance fields and static fields, shared by the two canvases,
 * the three forms and the timer thread. After a game, the player can save a name to a local
 * top-score table through SaveGame and send the score over HTTP with SubmitPoints; ShowScore
 * downloads the online table.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class free extends MIDlet{
	Display display;
	Intro intro;
	GameCanvas gameCanvas;
	SubmitPoints subPts;
	ShowScore shwScr;
	/**
	 * startApp replaces both with fresh instances before scheduling, so pauseApp and destroyApp
	 * cancel the Timer that startApp last scheduled.
	 */
	FieldMover mover = new FieldMover(this);
	Timer timer = new Timer();
	public Random mRandom;
	public boolean checkPause;
	   
	/**
	 * Set by Intro when the upload prompt is answered: true for Yes, false for No. Entername reads
	 * it to choose between the upload form and the main menu once the name is saved.
	 */
	public boolean yes;
	
	/**
	 * Checked by playsnd before any player is touched; KeyFire flips it together with the menu[3]
	 * label.
	 */
	public boolean sound = true;
	
	
	/**
	 * count drives the loading percentage and the splash blink. game and gameend together decide
	 * the label of menu entry 0, and whether starting play calls PlayAgain first.
	 */
	public static byte count,gamePaint,game,gameend,add;
	/**
	 * a selects the screen: 0 loading, 1 splash, 2 main menu, 3, 4, 6, 7, 8 the screens opened by
	 * menu entries 1, 2, 4, 5, 6, 10 game over, 11 score upload, 12 online table, 13 upload
	 * prompt, 15 pause menu, 20 play. FieldMover and Intro.paint both switch on it. w and h hold
	 * the canvas size, and dn and dn1 are the selected entries of menu and menu1.
	 */
	public static int a,w,h,score,dn,dn1,xy;
	
	/**
	 * KeyFire acts on positions (0 play, 3 sound, the last one exit, the rest open screen dn + 2),
	 * so reordering entries changes what they do. The texts of entries 0 and 3 are rewritten at
	 * run time.
	 */
	public String[] menu = {
			"Start2play",	
			"Game2play",
			"How2play",
			"Sound(on)",
			"Top Score",
			"Hall of Fame",
			"About",
			"Exit"
	};
	
	/**
	 * Pause menu shown at a = 15. KeyFire acts on index dn1: 0 continue, 1 restart, 2 main menu, 3
	 * exit.
	 */
	public String [] menu1 =
	{
			"Continue2play",
			"New Game",
			"Main Menu",
			"Exit"
	};
	
	public String[] team = {
			"Brazil",
			"England",
			"France",
			"Germany", 
			"Greece",
			"Italy",
			"Japan",
			"Holland",
			"Portugal",
			"Russia",
			"Spain"
	};
	/**
	 * Drawn one entry per line from y = 40, 13 px apart, on screen a = 3. how2play is drawn the
	 * same way on a = 4, and about from y = 60, 15 px apart, on a = 8.
	 */
	public String[] game2play = {
			"There may be nothing like a",
			"free dinner, but Frei Bier?",
			"Think again! This is where",
			"the actions at! All the beer",
			"you want to drink, on the",
			"house that too, just make",
			"sure you don\u2019t get caught",
			"by the Beer Ladies, or its",
			"the end of the road for",
			"you!"
	};
	public String[] how2play = {
			"Press LEFT to move left.",
			"Press RIGHT to move right.",
			"Press UP to move up.",
			"Press DOWN to move down.",
			"Press FIRE to pick up and",
			"drink the beer",
			"Tip: Avoid bumping into",
			"the Beer Ladies at any",
			"cost!"
	};
	public String[] about = {
			"Copyright \u00a9 Pocketplay Ltd.",
			"For any enquiries, send an",
			"email to",
			"games@pocketplay.example",
			"Visit us at",
			"www.pocketplay.example"
	};
	
	String store;
	 String temp1;
	 String name1;
	/**
	 * Local high-score table held as parallel arrays that Sorting keeps in step. The Top Score
	 * screen shows slots 0 to 4. Slot 5 receives each new score before sorting, which leaves the
	 * lowest entry there. These defaults stay wherever the saved string fails to parse.
	 */
	String str[]= {"A.Hopkins","B.Jones","C.Ried","D.Mike","E.Croft","F.Nelly"};
	 int scr[] = {0,0,0,0,0,0};
	/**
	 * Scratch values for Sorting: temp and temp1 hold the pair being swapped, and xch counts the
	 * swaps in one pass.
	 */
	public int temp;
	public int xch;
	/**
	 * Replaced by a new Entername each time a name is asked for, and each construction also
	 * replaces the name TextField below.
	 */
	public Entername enterName=new Entername(this);
	public TextField name;
	public boolean arrowf;
	public Image arrow,arrowd,loading,joystick;
	public Image imgintro,imgin;
	public int g2ppan,h2ppan,g2pflag,h2pflag;
	/**
	 * Amount by which an() narrows its covering ellipses. Intro resets it to 0 on FIRE, so the
	 * next screen starts its wipe from full-size ellipses.
	 */
	public int varS;
		
	/**
	 * The order gives the index playsnd takes: 0 after loading, 1 when a mug is emptied, 2 when a
	 * lady catches the player.
	 */
	String[] sndnm = {
			"/intro.mid","/drink.mid","/caught.mid"
			};
	/**
	 * Static, so the players are shared by all instances. intsnd fills them once per startApp.
	 */
	private static Player[] snd = new Player[3];
	public InputStream[] istream = new InputStream[3];
	/**
	 * imgbm holds the mug frames, indexed by a mug's sec value from 0, full, to 3, drunk.
	 * imgmen[0] is the standing player and imgmen[1] the sideways sprite. imgt[0] and imgt[1] are
	 * the two table images; on the second, the mug sits 42 px in instead of 16.
	 */
	public Image[] imggirl = new Image[4],imgbm = new Image[4],imgmen =new Image[2],imgt =new Image[2];
	
	
	public Image imgw1,imgbg;
	//Player
	public int mx,my,mxF,myF;
	
	//beer lady
	public int wx,wy,wxF,wyF,wF,special;
	/**
	 * che sets ob1..ob9, which block the player's next step, and wob1..wob9, which make the first
	 * lady sidestep. paint sets collide and collide1 on contact with lady one or two. firepress
	 * keeps a drink going across frames until the mug is empty.
	 */
	public boolean obstruction,obstruction1,ob,ob1,ob2,ob3,ob4,ob5,ob6,ob7,ob8,ob9,collide,firepress,priority,
	wob,wob1,wob2,wob3,wob4,wob5,wob6,wob7,wob8,wob9,generatex,generatey;
	
	//beer
	public boolean bmuf1,bmuf2,bmuf3,bmuf4,bmuf5,bmuf6,bmuf7,bmuf8,bmuf9;
	/**
	 * sec N is mug N's animation frame, 0 to 3. While drinking it rises by one every third painted
	 * frame, and 3 means the mug is drunk.
	 */
	public int sec1,sec2,sec3,sec4,sec5,sec6,sec7,sec8,sec9;
	/**
	 * raw N counts the painted frames spent drinking mug N, so sec reaches 1, 2 and 3 at raw 3, 6
	 * and 9.
	 */
	public int raw1,raw2,raw3,raw4,raw5,raw6,raw7,raw8,raw9;
	/**
	 * lmuf N means the first lady overlaps mug N, which refills it; lmuf N1 is the same test for
	 * the second lady.
	 */
	public boolean lmuf1,lmuf2,lmuf3,lmuf4,lmuf5,lmuf6,lmuf7,lmuf8,lmuf9,lmuf11,lmuf21,lmuf31,lmuf41,lmuf51,lmuf61,lmuf71,lmuf81,lmuf91;
	/**
	 * When glass N is true, paint draws frame 0 for mug N whatever sec is. Drinking sets it false
	 * so that the sec frames show.
	 */
	public boolean glass1,glass2,glass3,glass4,glass5,glass6,glass7,glass8,glass9;
	/**
	 * wob11..wob91 are the second lady's table flags from che. scroll also needs ob11..ob91 to be
	 * false before it moves the player.
	 */
	public boolean ob11,ob21,ob31,ob41,ob51,ob61,ob71,ob81,ob91,wob11,wob21,wob31,wob41,wob51,wob61,wob71,wob81,wob91;
	/**
	 * filled N is true while mug N still holds beer. Only a filled mug can be drunk, and a refill
	 * or a new level sets it again. blink flips on every Intro paint that uses it.
	 */
	public boolean filled1,filled2,filled3,filled4,filled5,filled6,filled7,filled8,filled9,collide1,blink;
	
	public boolean initial,loadflag,start,gme,doubl,takkar,continued,gamepaused,move;
	/**
	 * lev is the current level; play reaches 1 to 4. mugs counts mugs over the whole game and is
	 * the score, while levelmugs counts toward level changes. X, Y and X1, Y1 hold each lady's
	 * chase direction, and wF and wF1 the kind of her last step.
	 */
	public int sec,X,X1,Y1,Y,mugs,lev,wx1,wy1,wF1,levelmugs;
	public int firecnt = 0;
	
	public Image level1,level2,level3;
	
	
	
	/**
	 * Top-left corners of the nine tables. paint rewrites them for the current level every frame,
	 * before che and the mug tests read them.
	 */
	public int[] tx = new int[9];
	public int[] ty = new int[9];
	
	/**
	 * move N is false while mug N is part drunk. move is true only when all nine are true, and it
	 * gates the player's steps in scroll.
	 */
	public 	boolean move1,move2,move3,move4,move5,move6,move7,move8,move9;
	
	/**
	 * GameCanvas reads its own size into w and h in its constructor before placing the sprites
	 * from them. The Display comes from this MIDlet instance.
	 */
	public free() {
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}
	
	/**
	 * Overlap test between an obstacle box at (obx,oby) and a mover box at (rx,ry), each sized as
	 * a whole percent of its image. For example, a 40x30 table image with obprcw 100 and obprch 50
	 * gives a 40x15 box. A hit needs the mover's left or right edge strictly inside the obstacle's
	 * width. Vertically, the mover's top must be strictly inside the obstacle's height, or its
	 * bottom must be below the obstacle's top with its top more than 2 px above the obstacle's
	 * bottom.
	 */
	public boolean hit(Graphics g ,Image obimg,Image primg,int obx,int oby,int rx,int ry,int obprcw,int obprch,int prcw,int prch){


		int v = 0;
		int obh=  obimg.getHeight();
		int obw=  obimg.getWidth();
		int prh=primg.getHeight();
		int prw=primg.getWidth();
		// Scale both boxes to the given percentages. Integer division rounds down, so a 17 px wide
		// image at 25% gives a 4 px box.
		prh=prh*prch/100;
		prw=prw*prcw/100;
		obh=obh*obprch/100;
		obw=obw*obprcw/100;

		// Left edge of the mover strictly inside the obstacle's span; edges that only touch don't
		// count.
		if ((rx>obx)&&(rx<obx+obw)){
			if((ry>oby)&&(ry<oby+obh)){
				v=1;

			}
			else if((ry+prh>oby)&&(ry+2<oby+obh)){
				v=1;
			}
			else
				v=0;
		}
		else if ((rx+prw>obx)&&(rx+prw<obx+obw)){ 
			if ((ry>oby)&&(ry<oby+obh)){
				v=1;
			}
			else if((ry+prh>oby)&&(ry+2<oby+obh)){
				v=1;
			}
			else
				v=0;
		}
		else
			v=0;
		if(v==1)
			return true;
		else
			return false;



	}
	
	
/**
 * Resets everything a game changes: player at screen centre, first lady at top centre, second lady
 * near the bottom-right corner, level 1, score and level count at 0, all mugs full, no pause
 * flags, and through mov() all drinking progress. Called for New Game and when a finished game is
 * started again.
 */
public void PlayAgain(){
	mx=w/2;
	my=h/2;
	mxF=0;
	myF=0;
	//beer lady
	wx=0;
	wy=0;

	wxF=0;
	wyF=0;
	wF=0;
	special=0;
	obstruction=false;
	ob=false;
	ob1=false;
	ob2=false;
	ob3=false;
	ob4=false;
	ob5=false;
	ob6=false;
	ob7=false;
	ob8=false;
	ob9=false;
	collide=false;
	firepress=false;
	priority=false;
	wob=false;
	wob1=false;
	wob2=false;
	wob3=false;
	wob4=false;
	wob5=false;
	wob6=false;
	wob7=false;
	wob8=false;
	wob9=false;
	generatex=false;
	generatey=false;

	//beer
	bmuf1=false;
	bmuf2=false;
	bmuf3=false;
	bmuf4=false;
	bmuf5=false;
	bmuf6=false;
	bmuf7=false;
	bmuf8=false;
	bmuf9=false;
	sec1=0;
	sec2=0;
	sec3=0;
	sec4=0;
	sec5=0;
	sec6=0;
	sec7=0;
	sec8=0;
	sec9=0;
	raw1=0;
	raw2=0;
	raw3=0;
	raw4=0;
	raw5=0;
	raw6=0;
	raw7=0;
	raw8=0;
	raw9=0;
	lmuf1=false;
	lmuf2=false;
	lmuf3=false;
	lmuf4=false;
	lmuf5=false;
	lmuf6=false;
	lmuf7=false;
	lmuf8=false;
	lmuf9=false;
	glass1=false;
	glass2=false;
	glass3=false;

	glass4=false;
	glass5=false;
	glass6=false;
	glass7=false;
	glass8=false;
	glass9=false;
	wx=w/2;
	wy=0;
	lev=1;
	X=0;
	Y=0;
	sec=0;
	mugs=0;
	filled1=true;
	filled2=true;
	filled3=true;
	filled4=true;
	filled5=true;
	filled6=true;
	filled7=true;
	filled8=true;
	filled9=true;
	checkPause = false;
	// 15 px in from the bottom-right corner, the second lady's starting point once level 3
	// switches her on.
	wx1=w-15;
	wy1=h-15;
	mugs = 0;
	levelmugs = 0;
	doubl = false;
	takkar = false;
	gamepaused = false;
	continued = true;
	move = true;
	firecnt = 0;
	collide1 = false;
	collide = false;
	mov();

	
	
	
	
}

	
	
	/**
	 * a = 10 makes Intro draw the game-over screen and turns the tick into Intro repaints. The
	 * game state is left as it is, so the score can still be shown and saved.
	 */
	public void End(){
		a=10;
		display.setCurrent(intro);
	}
/**
 * Stops every player first, so only one sound plays at a time. Does nothing while sound is off,
 * skips a slot that failed to load, and a MediaException from start is ignored.
 */
public void playsnd(int number) 
	{
    try 
    {
    	if(sound){
    		// istream.length is the number of sound slots, 3, the same as snd.
    		for(int i=0;i<istream.length;i++)
    			if(snd[i]!=null) snd[i].stop();
    		
    	if(snd[number]!=null) snd[number].start(); 
    	}
    } 
    catch (MediaException ex) 
    {
    }
	}

/**
 * Opens the three MIDI resources named in sndnm as players and prefetches them, so playsnd can
 * start them without loading first. An exception in one slot is swallowed and the loop goes on to
 * the next.
 */
public void intsnd() 

{
    for(int i=0;i<istream.length;i++)
    {
        try 
        {
               istream[i]=this.getClass().getResourceAsStream(sndnm[i]);
               snd[i]=Manager.createPlayer(istream[i],"audio/midi"); 
               snd[i].prefetch(); 
        }
        catch(Exception ex) 
        {

               }
  }
}
/**
 * Draws an empty progress-bar frame, 156 by 10 px, at x = 10 and y = w / 2.
 */
public void loadanim(Graphics g){
    g.setColor(0);
    g.fillRect(10, w/2, 156, 10);
    g.setColor(0xffffff);
    g.drawRect(10,w/2, 156, 10);
   
}	


/**
 * Unfreezes the player and returns every mug to frame 0 with no drinking progress. glass and
 * filled are left for the caller to set.
 */
public void mov(){
	move=true;
	move1=true;
	move2=true;
	move3=true;
	move4=true;
	move5=true;
	move6=true;
	move7=true;
	move8=true;
	move9=true;
	sec1=0;
	sec2=0;
	sec3=0;
	sec4=0;
	sec5=0;
	sec6=0;
	sec7=0;
	sec8=0;
	sec9=0;
	raw1=0;
	raw2=0;
	raw3=0;
	raw4=0;
	raw5=0;
	raw6=0;
	raw7=0;
	raw8=0;
	raw9=0;
}
/**
 * Refreshes the table-collision flags from the current positions; paint calls it after drawing,
 * and scroll reads the flags on the next tick. The player's probe is a thin strip on the side he
 * moves toward, and only one direction is tested: horizontal keys win over vertical ones, and with
 * no key held the ob flags keep their last values. Each table uses the image paint draws for it on
 * this level, and its box is the full width and top half of that image, moved down 7 px.
 */
public void che(Graphics g){

	

	//	ob1..ob9 are true when the player, moving in the current direction, runs into table 1..9
	if(mxF==1){

		// Right: the probe sits on the player's right edge, 25% of the image wide and 66% high, 4
		// px down. For a 20x24 image at mx = 50, my = 100, the probe starts at (66, 104) and is
		// 5x15.
		if (lev != 4)	
			ob1=hit(g,imgt[0],imgmen[0],tx[0],ty[0]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
		else
			ob1 = hit(g,imgt[1],imgmen[0],tx[0],ty[0]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);

		if (lev != 5)	{
			ob2=hit(g,imgt[0],imgmen[0],tx[1],ty[1]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
			ob3=hit(g,imgt[0],imgmen[0],tx[2],ty[2]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
		}	
		else {
			ob2=hit(g,imgt[1],imgmen[0],tx[1],ty[1]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
			ob3=hit(g,imgt[1],imgmen[0],tx[2],ty[2]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
		}

		ob4=hit(g,imgt[0],imgmen[0],tx[3],ty[3]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);

		if (lev != 4 && lev!= 5)
			ob5=hit(g,imgt[0],imgmen[0],tx[4],ty[4]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
		else
			ob5=hit(g,imgt[1],imgmen[0],tx[4],ty[4]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);

		if (lev == 1 || lev == 2 || lev == 5)
			ob6=hit(g,imgt[0],imgmen[0],tx[5],ty[5]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);

		if (lev == 3 || lev == 4)
			ob6=hit(g,imgt[1],imgmen[0],tx[5],ty[5]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);


		if (lev != 5)
			ob7=hit(g,imgt[0],imgmen[0],tx[6],ty[6]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
		else 
			ob7=hit(g,imgt[1],imgmen[0],tx[6],ty[6]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);


		ob8=hit(g,imgt[0],imgmen[0],tx[7],ty[7]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);
		ob9=hit(g,imgt[0],imgmen[0],tx[8],ty[8]+7,mx+imgmen[0].getWidth()-4,my+4,100,50,25,66);




	}

	else if(mxF==2){
		// Left: the probe starts at the player's left edge and is 20% of the image wide.
		if (lev != 4)	
			ob1=hit(g,imgt[0],imgmen[0],tx[0],ty[0]+7,mx,my+4,100,50,20,66);
		else
			ob1 = hit(g,imgt[1],imgmen[0],tx[0],ty[0]+7,mx,my+4,100,50,20,66);

		if (lev != 5)	{
			ob2=hit(g,imgt[0],imgmen[0],tx[1],ty[1]+7,mx,my+4,100,50,20,66);
			ob3=hit(g,imgt[0],imgmen[0],tx[2],ty[2]+7,mx,my+4,100,50,20,66);
		}	
		else {
			ob2=hit(g,imgt[1],imgmen[0],tx[1],ty[1]+7,mx,my+4,100,50,20,66);
			ob3=hit(g,imgt[1],imgmen[0],tx[2],ty[2]+7,mx,my+4,100,50,20,66);
		}

		ob4=hit(g,imgt[0],imgmen[0],tx[3],ty[3]+7,mx,my+4,100,50,20,66);

		if (lev != 4 && lev!= 5)
			ob5=hit(g,imgt[0],imgmen[0],tx[4],ty[4]+7,mx,my+4,100,50,20,66);
		else
			ob5=hit(g,imgt[1],imgmen[0],tx[4],ty[4]+7,mx,my+4,100,50,20,66);

		if (lev == 1 || lev == 2 || lev == 5)
			ob6=hit(g,imgt[0],imgmen[0],tx[5],ty[5]+7,mx,my+4,100,50,20,66);

		if (lev == 3 || lev == 4)
			ob6=hit(g,imgt[1],imgmen[0],tx[5],ty[5]+7,mx,my+4,100,50,20,66);


		if (lev != 5)
			ob7=hit(g,imgt[0],imgmen[0],tx[6],ty[6]+7,mx,my+4,100,50,20,66);
		else 
			ob7=hit(g,imgt[1],imgmen[0],tx[6],ty[6]+7,mx,my+4,100,50,20,66);


		ob8=hit(g,imgt[0],imgmen[0],tx[7],ty[7]+7,mx,my+4,100,50,20,66);
		ob9=hit(g,imgt[0],imgmen[0],tx[8],ty[8]+7,mx,my+4,100,50,20,66);




	}
	else if(myF==1){

		// Up: a full-width strip over the top 20% of the player's image.
		if (lev != 4)	
			ob1=hit(g,imgt[0],imgmen[0],tx[0],ty[0]+7,mx,my,100,50,100,20);
		else
			ob1 = hit(g,imgt[1],imgmen[0],tx[0],ty[0]+7,mx,my,100,50,100,20);

		if (lev != 5)	{
			ob2=hit(g,imgt[0],imgmen[0],tx[1],ty[1]+7,mx,my,100,50,100,20);
			ob3=hit(g,imgt[0],imgmen[0],tx[2],ty[2]+7,mx,my,100,50,100,20);
		}	
		else {
			ob2=hit(g,imgt[1],imgmen[0],tx[1],ty[1]+7,mx,my,100,50,100,20);
			ob3=hit(g,imgt[1],imgmen[0],tx[2],ty[2]+7,mx,my,100,50,100,20);
		}

		ob4=hit(g,imgt[0],imgmen[0],tx[3],ty[3]+7,mx,my,100,50,100,20);

		if (lev != 4 && lev!= 5)
			ob5=hit(g,imgt[0],imgmen[0],tx[4],ty[4]+7,mx,my,100,50,100,20);
		else
			ob5=hit(g,imgt[1],imgmen[0],tx[4],ty[4]+7,mx,my,100,50,100,20);

		if (lev == 1 || lev == 2 || lev == 5)
			ob6=hit(g,imgt[0],imgmen[0],tx[5],ty[5]+7,mx,my,100,50,100,20);

		if (lev == 3 || lev == 4)
			ob6=hit(g,imgt[1],imgmen[0],tx[5],ty[5]+7,mx,my,100,50,100,20);


		if (lev != 5)
			ob7=hit(g,imgt[0],imgmen[0],tx[6],ty[6]+7,mx,my,100,50,100,20);
		else 
			ob7=hit(g,imgt[1],imgmen[0],tx[6],ty[6]+7,mx,my,100,50,100,20);


		ob8=hit(g,imgt[0],imgmen[0],tx[7],ty[7]+7,mx,my,100,50,100,20);
		ob9=hit(g,imgt[0],imgmen[0],tx[8],ty[8]+7,mx,my,100,50,100,20);





	}
	else if(myF==2){
		// Down: the same strip, starting 5 px above the bottom edge of the player's image.
		if (lev != 4)	
			ob1=hit(g,imgt[0],imgmen[0],tx[0],ty[0]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
		else
			ob1 = hit(g,imgt[1],imgmen[0],tx[0],ty[0]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);

		if (lev != 5)	{
			ob2=hit(g,imgt[0],imgmen[0],tx[1],ty[1]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
			ob3=hit(g,imgt[0],imgmen[0],tx[2],ty[2]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
		}	
		else {
			ob2=hit(g,imgt[1],imgmen[0],tx[1],ty[1]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
			ob3=hit(g,imgt[1],imgmen[0],tx[2],ty[2]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
		}

		ob4=hit(g,imgt[0],imgmen[0],tx[3],ty[3]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);

		if (lev != 4 && lev!= 5)
			ob5=hit(g,imgt[0],imgmen[0],tx[4],ty[4]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
		else
			ob5=hit(g,imgt[1],imgmen[0],tx[4],ty[4]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);

		if (lev == 1 || lev == 2 || lev == 5)
			ob6=hit(g,imgt[0],imgmen[0],tx[5],ty[5]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);

		if (lev == 3 || lev == 4)
			ob6=hit(g,imgt[1],imgmen[0],tx[5],ty[5]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);


		if (lev != 5)
			ob7=hit(g,imgt[0],imgmen[0],tx[6],ty[6]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
		else 
			ob7=hit(g,imgt[1],imgmen[0],tx[6],ty[6]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);


		ob8=hit(g,imgt[0],imgmen[0],tx[7],ty[7]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);
		ob9=hit(g,imgt[0],imgmen[0],tx[8],ty[8]+7,mx,my+imgmen[0].getHeight()-5,100,50,100,20);


	}

	//wob1..wob9 are true when the beer lady runs into table 1..9

	if (lev != 4)
		wob1=hit(g,imgt[0],imgw1,tx[0],ty[0]+7,wx,wy,100,50,100,100);
	else 
		wob1=hit(g,imgt[1],imgw1,tx[0],ty[0]+7,wx,wy,100,50,100,100);

	// Ladies are tested with their full image box rather than a probe strip, whatever direction
	// they move.
	if (lev != 5){
		wob2=hit(g,imgt[0],imgw1,tx[1],ty[1]+7,wx,wy,100,50,100,100);
		wob3=hit(g,imgt[0],imgw1,tx[2],ty[2]+7,wx,wy,100,50,100,100);
	}
	else {
		wob2=hit(g,imgt[1],imgw1,tx[1],ty[1]+7,wx,wy,100,50,100,100);
		wob3=hit(g,imgt[1],imgw1,tx[2],ty[2]+7,wx,wy,100,50,100,100);
	}

	wob4=hit(g,imgt[0],imgw1,tx[3],ty[3]+7,wx,wy,100,50,100,100);	

	if (lev != 4 && lev != 5)
		wob5=hit(g,imgt[0],imgw1,tx[4],ty[4]+7,wx,wy,100,50,100,100);
	else
		wob5=hit(g,imgt[1],imgw1,tx[4],ty[4]+7,wx,wy,100,50,100,100);


	if (lev == 1 || lev == 2 ||lev == 5)
		wob6=hit(g,imgt[0],imgw1,tx[5],ty[5]+7,wx,wy,100,50,100,100);	

	if (lev == 3 || lev == 4)
		wob6=hit(g,imgt[1],imgw1,tx[5],ty[5]+7,wx,wy,100,50,100,100);	

	if (lev != 5)
		wob7=hit(g,imgt[0],imgw1,tx[6],ty[6]+7,wx,wy,100,50,100,100);	
	else
		wob7=hit(g,imgt[1],imgw1,tx[6],ty[6]+7,wx,wy,100,50,100,100);

	wob8=hit(g,imgt[0],imgw1,tx[7],ty[7]+7,wx,wy,100,50,100,100);
	wob9=hit(g,imgt[0],imgw1,tx[8],ty[8]+7,wx,wy,100,50,100,100);					



	//second beer lady

	if (doubl){
		// Computed only while the second lady is on; until then wob11..wob91 keep their last
		// values.
		if (lev != 4)
			wob11=hit(g,imgt[0],imgw1,tx[0],ty[0]+7,wx1,wy1,100,50,100,100);
		else 
			wob11=hit(g,imgt[1],imgw1,tx[0],ty[0]+7,wx1,wy1,100,50,100,100);

		if (lev != 5){
			wob21=hit(g,imgt[0],imgw1,tx[1],ty[1]+7,wx1,wy1,100,50,100,100);
			wob31=hit(g,imgt[0],imgw1,tx[2],ty[2]+7,wx1,wy1,100,50,100,100);
		}
		else {
			wob21=hit(g,imgt[1],imgw1,tx[1],ty[1]+7,wx1,wy1,100,50,100,100);
			wob31=hit(g,imgt[1],imgw1,tx[2],ty[2]+7,wx1,wy1,100,50,100,100);
		}

		wob41=hit(g,imgt[0],imgw1,tx[3],ty[3]+7,wx1,wy1,100,50,100,100);	

		if (lev != 4 && lev != 5)
			wob51=hit(g,imgt[0],imgw1,tx[4],ty[4]+7,wx1,wy1,100,50,100,100);
		else
			wob51=hit(g,imgt[1],imgw1,tx[4],ty[4]+7,wx1,wy1,100,50,100,100);


		if (lev == 1 || lev == 2 ||lev == 5)
			wob61=hit(g,imgt[0],imgw1,tx[5],ty[5]+7,wx1,wy1,100,50,100,100);	

		if (lev == 3 || lev == 4)
			wob61=hit(g,imgt[1],imgw1,tx[5],ty[5]+7,wx1,wy1,100,50,100,100);	

		if (lev != 5)
			wob71=hit(g,imgt[0],imgw1,tx[6],ty[6]+7,wx1,wy1,100,50,100,100);	
		else
			wob71=hit(g,imgt[1],imgw1,tx[6],ty[6]+7,wx1,wy1,100,50,100,100);

		wob81=hit(g,imgt[0],imgw1,tx[7],ty[7]+7,wx1,wy1,100,50,100,100);
		wob91=hit(g,imgt[0],imgw1,tx[8],ty[8]+7,wx1,wy1,100,50,100,100);					
	}
}
/**
 * Fills four brown ellipses spread across the screen and four spread down it, and narrows them by
 * 20 px on each call: the first set in width, the second in height. Each Intro repaint calls it,
 * so a text screen opens with a wipe. With w = 176, varS grows 0, 20 and so on up to 220, then
 * stops.
 */
public void an(Graphics g)
{
	g.setColor(101, 45, 3);
		for(int i=0;i<14;i+=4)
					{
						g.fillArc(-40+i*22, 0,w-varS,h, 0, 360);
						g.fillArc(0,-40+i*22, w,h-varS, 0, 360);
					}
	         if (varS<w+40)varS+=20;
}	
/**
 * Loads every image the screens need. loadflag becomes true only when all loads succeed, and the
 * loading screen draws its fill bar only then. A failure stops at that image, leaving it and every
 * later one unloaded.
 */
public void loading(){
	try {
		loadflag=false;
		arrow=Image.createImage("/arrow.gif");
		arrowd=Image.createImage("/arrowd.gif");
		loading=Image.createImage("/loading.gif");
		joystick=Image.createImage("/joystick.png");
		imgin=Image.createImage("/intro.png");
		imgintro=Image.createImage("/bg.png");
		
		level1 = Image.createImage("/level1.png");
		level2 = Image.createImage("/level2.png");
		level3 = Image.createImage("/level3.png");
		
		
		for(int i=0;i<=3;i++){
			imgbm[i] = Image.createImage("/bm"+i+".png");
		}

		for(int i=0;i<=1;i++){
			imgmen[i] = Image.createImage("/m"+i+".png");
			imgt[i] = Image.createImage("/t"+i+".png");
		}

		imgbg = Image.createImage("/bg.png");
		imgw1 = Image.createImage("/w1.png");
		loadflag=true;
	}
	catch (Exception e) {
		e.printStackTrace();
	}
}
/**
 * Bubble sort of scr into descending order, moving str along so names stay with their scores; a
 * pass with no swap ends it early. Equal scores never swap, so a new score in slot 5 that ties an
 * older one stays below it. For example, {5,0,0,0,0,7} needs five swapping passes, the 7 moving up
 * one slot per pass, to give {7,5,0,0,0,0}.
 */
public void Sorting(){
	for (int i = 0; i < scr.length; i++)
		{
			xch = 0;
			
			for (int j = 0; j < scr.length - i - 1; j++)
			{
				if (scr[j] < scr[j + 1])
				{
					temp = scr[j];
					temp1 = str[j];
					scr[j] = scr[j + 1];
					str[j] = str[j + 1];
					scr[j + 1] = temp;
					str[j + 1] = temp1;
					xch += 1;
				}
			}

			if (xch == 0)
				break;
		}
}
/**
 * Parses the saved table in the format
 * name@score/name*score~name^score(name)score!name#score%name&score. Each separator is found at
 * its first occurrence, so names must not contain any of @ / * ~ ^ ( ) ! # % &; Entername turns
 * them into '_'. On any failure, including a null string, parsing stops and the entries not yet
 * read keep their defaults.
 */
void restartGame(String retString)
    {
		try{
			str[0]=retString.substring(0,retString.indexOf('@'));
			scr[0]=Integer.parseInt(retString.substring(retString.indexOf('@')+1,retString.indexOf('/')));
			str[1]=retString.substring(retString.indexOf('/')+1,retString.indexOf('*'));
			scr[1]=Integer.parseInt(retString.substring(retString.indexOf('*')+1,retString.indexOf('~')));
			str[2]=retString.substring(retString.indexOf('~')+1,retString.indexOf('^'));
			scr[2]=Integer.parseInt(retString.substring(retString.indexOf('^')+1,retString.indexOf('(')));
			str[3]=retString.substring(retString.indexOf('(')+1,retString.indexOf(')'));
			scr[3]=Integer.parseInt(retString.substring(retString.indexOf(')')+1,retString.indexOf('!')));
			str[4]=retString.substring(retString.indexOf('!')+1,retString.indexOf('#'));
			scr[4]=Integer.parseInt(retString.substring(retString.indexOf('#')+1,retString.indexOf('%')));
			str[5]=retString.substring(retString.indexOf('%')+1,retString.indexOf('&'));
			// The last score runs to the end of the string, so any trailing text makes parseInt
			// fail and leaves scr[5] at its default.
			scr[5]=Integer.parseInt(retString.substring(retString.indexOf('&')+1,retString.length()));
		}
		catch(Exception e){}
    }
    /**
     * Loads the saved high-score table, the images and the sounds before the first screen is
     * shown. It then starts the 80 ms tick, which begins at once with a = 0, the loading screen.
     * pauseApp and destroyApp cancel the tick; a resume runs startApp again and starts a new one.
     */
    public void startApp() {
		// The saved table is read before resources load, so the Top Score screen starts from it.
		store = SaveGame.getGameData();
		restartGame(store);
		try {
			loadflag=false;
			// Images and sounds load on this thread before the tick is scheduled, so the loading
			// screen is first painted after they are ready.
			loading();
			intsnd();
			
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		mRandom =new Random();
	
		// A cancelled Timer or TimerTask can't be scheduled again, so both are created anew on
		// every start.
		mover = new FieldMover(this);
		timer = new Timer();				
		timer.schedule(mover, 0, 80);	
		 	
		// On a resume the screen that was shown stays.
		if (display.getCurrent() == null)
			display.setCurrent(intro);
    }

    public void pauseApp() {timer.cancel();}

    public void destroyApp(boolean unconditional) {timer.cancel();}

	/**
	 * Timer task that advances whichever screen is active. It runs on the Timer's thread, so game
	 * logic in scroll runs alongside paint and key events on the UI thread.
	 */
	static class FieldMover extends TimerTask {

		private final free outer;
		FieldMover(free midlet) {
			outer=midlet;
		}
		public void run() 
		{		
			// Only states 20, 11 and 12 do work on each tick. Every other state just repaints
			// Intro, which is what moves the loading bar, the blinks and the wipe forward.
			if (a ==20)	
				outer.gameCanvas.scroll();	
			else if (a ==11)	
				outer.subPts.scroll();
			else if (a ==12)	
				outer.shwScr.scroll();
			else	
				outer.intro.scroll1();
		}
	} 

	/**
	 * Form that downloads and lists the online top ten. Intro creates a new one for each visit
	 * with cnt = 1, and the tick drives it from there. The wait message appears on the first tick,
	 * and the blocking request follows nine ticks later, so the message is on screen before the
	 * network call.
	 */
	static class ShowScore extends Form implements CommandListener
	{
		private String[][] score;
		private String str;
		private Command cmBack;
		private Alert altErr;
		int cnt;
		/**
		 * TOP is both the number of rows requested and the number listed. ROW + 1 rows are
		 * available for parsing the reply.
		 */
		public static final int TOP =10;//show top 10
		public static final int ROW = 10;
		public static final int COL =2;

		private final free outer;
		ShowScore(free midlet)
		{
			super("Hall of fame");// to display on screen
			this.outer=midlet;
			cmBack= new Command("Back", Command.BACK, 1);
			altErr= new Alert("Connection Error");
			altErr.setString("Couldn't retirve data from the server.");
			altErr.setType(AlertType.ERROR);
			altErr.setTimeout(3000);
			setCommandListener(this);
		}		
		public void scroll()
		{
			// Tested before the cnt == 1 check and before the increment. formatScore resets cnt to
			// 0 on success, which stops the count.
			if(cnt == 10)
				getScore();

			if(cnt == 1)
				this.append("Please wait while retrieving online scores...");

			if(cnt > 0)
				cnt++;
		}		
		/**
		 * Fetches the table from the server named by the Score-Server application property and
		 * passes the raw text to formatScore. On any exception it shows an error alert for 3 s,
		 * returns to the main menu and empties the form.
		 */
		public void getScore()
		{
			try
			{        
				score = new String[ROW+1][COL];

				str = "";
				// The query carries game, series and top. The base address is read from the
				// application descriptor, and no separator is added before the page name.
				HttpConnection hc = (HttpConnection)Connector.open(outer.getAppProperty("Score-Server")+"ShowScore.asp?game=Beer&series=60&top="+TOP);
				InputStream in = hc.openInputStream();
				hc.getType();
				// getLength returns -1 when the server sends no length, and that case and a zero
				// length both take the byte-by-byte branch, which reads to the end of the stream.
				int contentlength = (int)hc.getLength();
				hc.getResponseCode();

				if (contentlength > 0)
				{
					// Each received byte becomes one char, with no charset decoding.
					byte data[] = new byte[contentlength];
					new DataInputStream(in).readFully(data);
					for(int i = 0; i < data.length;i++)
						str+=(char)data[i];
				}
				else
				{
					int ch;
					while ( (ch = in.read()) != -1)
					{
						str+=(char)ch;
					}               
				}
				in.close();
				hc.close();
				formatScore();
			}
			catch(Exception e)
			{
				//display alert
				a = 2;
				// a was set to 2 just before, so the next tick repaints Intro's menu instead of
				// calling this form's scroll again. The alert stays for 3 s, then Intro is shown.
				outer.display.setCurrent(altErr, outer.intro);
				while(this.size() > 0)
					this.delete(this.size() -1);

				e.printStackTrace();
			}
		}


		/**
		 * Splits the reply on the two-character separator ~~ into rows of name and score, then
		 * lists them. For example, Ann~~12~~Bob~~9 fills rows {Ann, 12} and {Bob, 9} and shows "1.
		 * Ann - 12" and "2. Bob - 9". An exception, such as the missing name of a row the reply
		 * never reached, ends the listing early and skips cnt = 0; scroll then moves cnt past 10,
		 * so no new request is made. Back is added in every case.
		 */
		private void formatScore()
		{
			try
			{
				// Removes the wait message that scroll added.
				this.delete(0);
				int i,j;
				i=j=0;
				score[i][j] = "";
				for(int k = 0; k < str.length();k++)
				{
					// A single ~ stays part of the text; only a pair ends a field, and k++ skips
					// the pair's second character.
					if(str.charAt(k) == '~' && str.charAt(k+1) == '~')
					{
						// After COL fields, the next field starts a new row.
						if(j == COL - 1)
						{
							i++;    
							j=0;
						}
						else
							j++;

						score[i][j] = "";
						k++;
					}
					else
						score[i][j] = score[i][j] + str.charAt(k);
				}	


				try
				{
					while(this.size() > 0)
						this.delete(this.size() -1);
				}
				catch(Exception e)
				{}

				this.append("Top 10 scores\n");

				for (int index = 0; index < TOP; ++index) 
				{
					// Rows with an empty name or the literal text null are skipped but keep their
					// rank number.
					if (score[index][0].length() != 0 && !score[index][0].equals("null")) 
						this.append("" + (index+1) + ". " + score[index][0] + " - " + score[index][1] + "\n"); 
				}
				cnt = 0;
			}
			catch(Exception e)
			{}
			this.addCommand(cmBack);
		}

		/**
		 * Back returns to the main menu and empties the form.
		 */
		public void commandAction(Command c, Displayable d) {
			
			if (c == cmBack) {
				a = 2;
				outer.display.setCurrent(outer.intro);
				while(this.size() > 0)
					this.delete(this.size() -1);
				this.removeCommand(cmBack);
			}
		}
	}

	/**
	 * Form that uploads one score. setData fills it and adds OK. OK starts a countdown driven by
	 * the tick while a = 11, and after nine ticks subPoints sends the request, so the wait text
	 * shows first. A failure swaps OK for Try Again, which restarts the same countdown.
	 */
	static class SubmitPoints extends Form implements CommandListener {
		private Command cmCancel;
		private Command cmOK;
		private Command cmTry;
		private TextField txtName;

		private String strName;
		private int points;
		/**
		 * Counts OK and Try Again presses since setData or the last failure, so only the first
		 * press schedules an upload.
		 */
		private int checkSub;
	public int cnt;
		private final free outer;
		SubmitPoints(free midlet) {
			super("Submit Points");
			this.outer=midlet;
			cmOK = new Command("OK", Command.SCREEN, 1);
			cmTry = new Command("Try Again", Command.SCREEN, 1);
			cmCancel = new Command("Cancel",Command.CANCEL, 1);

			this.addCommand(cmCancel);
			this.setCommandListener(this);
		}

		/**
		 * Unlike ShowScore, this increments before testing: from cnt = 1 the request goes out on
		 * the ninth tick, and cnt then keeps rising past 10, so the request is sent once.
		 */
		public void scroll()
		{
			if(cnt > 0)
			cnt++;
			if(cnt == 10)
			{
				subPoints();
			}
		}

		//percent-encodes a value for use as a query parameter
		private static String urlEncode(String value) throws UnsupportedEncodingException
		{
			// For example, "A+b" becomes A%2Bb, and a byte below 0x10 gets a leading zero, so a
			// newline becomes %0A. A non-ASCII letter becomes one escape for each of its UTF-8
			// bytes.
			byte[] bytes = value.getBytes("UTF-8");
			StringBuffer sb = new StringBuffer();
			for(int i = 0; i < bytes.length; i++)
			{
				// & 0xff turns the signed byte into 0 to 255, so bytes above 127 give two-digit
				// escapes instead of negative values.
				int c = bytes[i] & 0xff;
				if((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.')
					sb.append((char)c);
				else
				{
					String hex = Integer.toHexString(c).toUpperCase();
					sb.append('%');
					if(hex.length() < 2)
						sb.append('0');
					sb.append(hex);
				}
			}
			return sb.toString();
		}

		public void subPoints()
		{
			try
			{
				// Spaces in the name become '_' before encoding. Name, score and series travel in
				// the query of a plain GET.
				HttpConnection hc = (HttpConnection)Connector.open(outer.getAppProperty("Score-Server")+"SubmitScore.asp?game=Beer&name="+ urlEncode(strName.replace(' ','_')) +"&score="+ points +"&series=60");
				// getLength makes the connection send the request and read the reply headers. The
				// response code and body are not examined, so any reply counts as a successful
				// upload.
				hc.getLength();
				hc.close();

				while(this.size() > 0)
					this.delete(this.size() -1);
				this.removeCommand(cmOK);
				this.removeCommand(cmTry);
				a = 2;
				outer.display.setCurrent(outer.intro);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				this.removeCommand(cmOK);
				this.addCommand(cmTry);
				while(this.size() >= 1)
					this.delete(this.size() -1);
				checkSub = 0;
				this.append("Connection Failed\n");
			}
		}

		public void commandAction(Command c, Displayable d) {
			if (c == cmCancel) {
				while(this.size() > 0)
					this.delete(this.size() -1);
				this.removeCommand(cmOK);
				this.removeCommand(cmTry);
				a = 2;
				outer.display.setCurrent(outer.intro);
				checkSub = 0;

			}
			else if(c == cmOK){

				// Further OK presses while an upload is pending only raise checkSub.
				checkSub++;
				if(checkSub == 1){
					cnt=1;
					this.append("\nSubmiting your score please wait...");
				}

			}
			else if(c == cmTry){
				checkSub++;
				if(checkSub == 1)
				{   cnt=1;
					// Keeps item 0, the Connection Failed line, and replaces the rest with the
					// wait text.
					while(this.size() > 1)
						this.delete(this.size() -1);
					this.append("\nSubmiting your score please wait...");
					return;
				}
			}

		}
		/**
		 * Meant for a fresh form: appends the name and score and adds OK. Resetting cnt and
		 * checkSub keeps any upload from running until OK is pressed.
		 */
		public void setData(int pts,String name){
			points = pts;
			cnt = 0;
			checkSub = 0;
			strName = name;
			this.append("Name " + name + "\n"
					+ "Score " + pts);
			
			this.addCommand(cmOK);
		}

		public int getData() {
			return points;
		}
	}
		/**
		 * Form asking for the name stored with the score. OK with a non-empty name puts mugs into
		 * slot 5, sorts the table and saves it through SaveGame; it then shows SubmitPoints if the
		 * player chose Yes, or the main menu otherwise. Cancel returns to the menu without saving.
		 */
		static class Entername extends Form implements CommandListener {
		private Command cmCancel;
		private Command cmOK;
		
		private final free outer;

		Entername(free midlet) {
			super("Enter Your Name");
			this.outer=midlet;
			cmOK = new Command("OK", Command.SCREEN, 1);
			cmCancel = new Command("Cancel",Command.CANCEL, 1);

			// At most seven characters. Each new Entername builds a new field, so it always starts
			// empty.
			outer.name =new TextField("Your name:", "", 7, TextField.ANY);
			this.addCommand(cmOK);
			this.addCommand(cmCancel);
			this.append(outer.name);
			this.setCommandListener(this);
		}

		public void commandAction(Command c, Displayable d) {
			
			if (c == cmOK) {

				// With an empty name, OK leaves the form open and changes nothing.
				if (outer.name.getString().length() != 0) {
					
					// The save format's separators become '_' in a name.
					outer.name1 = outer.name.getString().replace('@','_').replace('/','_').replace('*','_').replace('~','_').replace('^','_')
						.replace('(','_').replace(')','_').replace('!','_').replace('#','_').replace('%','_').replace('&','_');
					outer.scr[5] = outer.mugs;
					outer.str[5] = outer.name1;
					outer.Sorting();
					// Writes the sorted table in the format restartGame parses, with a different
					// separator after each name and each score, for example A.Hopkins@9/B.Jones*7~
					// and so on.
					outer.store = outer.str[0]+ "@" + outer.scr[0] + "/" + outer.str[1]+ "*"+ outer.scr[1]+ "~" + outer.str[2]+ "^"+ outer.scr[2]+ "(" + outer.str[3]+ ")"+ outer.scr[3]+ "!" + outer.str[4]+ "#"
					+ outer.scr[4]+ "%" + outer.str[5]+ "&" + outer.scr[5];
					SaveGame.saveGame(outer.store);
					gamePaint = 0;
					if(outer.yes)
					{   
						a=11; 
						// A new SubmitPoints each time, so it starts with only Cancel; setData
						// adds the rest.
						outer.subPts=new SubmitPoints(outer); 
						outer.subPts.setData(outer.mugs,outer.name1);
		
						outer.display.setCurrent(outer.subPts);
					}
					else
					{
						a=2;
						// gameend is 1 after a game that ended in a catch, so the state is reset
						// before the menu comes back.
						if(gameend == 1)
								outer.PlayAgain();
						outer.display.setCurrent(outer.intro);
					}
					
				}
			} 
			
			else if(c == cmCancel){
				a=2;
				outer.display.setCurrent(outer.intro);
			}
		}
	}
		/**
		 * Full-screen game canvas. paint draws a frame and recomputes collisions, scroll applies
		 * one tick of movement and asks for the next paint, and keys only set the direction and
		 * action flags those two read.
		 */
		public static class GameCanvas extends FullCanvas{
			
			private final free outer;

			/**
			 * Sets w and h from its own size and places the player and both ladies for a first
			 * game.
			 */
			public GameCanvas(free midlet) {
				outer=midlet;
				w = getWidth();
				h= getHeight();
				
				midlet.mx=w/2;
				midlet.my=h/2;
				midlet.wx=w/2;
				midlet.wy=0;
				midlet.lev=1;
				midlet.filled1=true;
				midlet.filled2=true;
				midlet.filled3=true;
				midlet.filled4=true;
				midlet.filled5=true;
				midlet.filled6=true;
				midlet.filled7=true;
				midlet.filled8=true;
				midlet.filled9=true;
				midlet.collide=false;
				midlet.doubl =false;
				midlet.wx1=w-15;
				midlet.wy1=h-15;
				midlet.continued = true;
				midlet.mov();
			}
			
			public void paint(Graphics g) {

				// DirectGraphics is needed only to draw the mirrored sprite.
				DirectGraphics dg=DirectUtils.getDirectGraphics(g);

				
				try{

				// checkPause is the PAUSED overlay toggled by KEY_SOFTKEY2; gamepaused is the
				// level-complete screen.
				if(!outer.checkPause)
				{
					if(outer.gamepaused == false){
					// From level 3 on, the second lady is switched on; PlayAgain switches her off
					// again.
					if(outer.lev >= 3)
					{
						outer.doubl = true;
					}
					
					//Draw bg
					g.drawImage(outer.imgbg,0,0,Graphics.TOP|Graphics.LEFT);



					// mxF 2 means left and draws the sideways sprite mirrored; 1 means right;
					// otherwise the standing sprite is drawn.
					if(outer.mxF == 2)
					{
						dg.drawImage(outer.imgmen[1],outer.mx,outer.my,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);
					}
					else if (outer.mxF ==1)
					{
						g.drawImage(outer.imgmen[1],outer.mx,outer.my,Graphics.TOP|Graphics.LEFT);
					}
					else{
						
						g.drawImage(outer.imgmen[0],outer.mx,outer.my,Graphics.TOP|Graphics.LEFT);
					}

					//second beer lady
					if(outer.doubl == true){
						g.drawImage(outer.imgw1,outer.wx1,outer.wy1,Graphics.TOP|Graphics.LEFT);
						// The player's box here is his image shrunk to half size and moved 4 px
						// right and 6 px down, so a lady has to reach his body, not just the edge
						// of his image.
						outer.collide1=outer.hit(g,outer.imgw1,outer.imgmen[0],outer.wx1,outer.wy1,outer.mx+4,outer.my+6,100,100,50,50);
						g.drawImage(outer.imgbm[0],outer.wx1,outer.wy1+10,Graphics.TOP|Graphics.LEFT);	
						g.drawImage(outer.imgbm[0],outer.wx1+9,outer.wy1+10,Graphics.TOP|Graphics.LEFT);

					}

					//beer lady
					g.drawImage(outer.imgw1,outer.wx,outer.wy,Graphics.TOP|Graphics.LEFT);
					outer.collide=outer.hit(g,outer.imgw1,outer.imgmen[0],outer.wx,outer.wy,outer.mx+4,outer.my+6,100,100,50,50);
					g.drawImage(outer.imgbm[0],outer.wx,outer.wy+10,Graphics.TOP|Graphics.LEFT);	
					g.drawImage(outer.imgbm[0],outer.wx+9,outer.wy+10,Graphics.TOP|Graphics.LEFT);
					
					
					// takkar means the two ladies overlap; scroll then holds the first lady still
					// for that tick.
					if (outer.doubl == true)
						outer.takkar = outer.hit(g,outer.imgw1,outer.imgw1,outer.wx,outer.wy,outer.wx1+4,outer.wy1+6,100,100,50,50);
					
				// End only changes a and the current screen, so the rest of this frame still draws
				// and runs.
				if(outer.collide || outer.collide1)// a beer lady caught the player
					{
						outer.End();
						outer.playsnd(2);
					}
					//table positions for the level
	
					
					if(outer.lev == 1){

						outer.tx[0] = 14;
						outer.ty[0] = 27;
						outer.tx[1] = 72;
						outer.ty[1] = 27;
						outer.tx[2] = 129;
						outer.ty[2] = 27;

						outer.tx[3] = 41;
						outer.ty[3] = 72; 

						outer.tx[4] = 104;
						outer.ty[4] = 72;

						outer.tx[5] = 14;
						outer.ty[5] = 115;

						outer.tx[6] = 129;
						outer.ty[6] = 115;

						outer.tx[7] = 41;
						outer.ty[7] = 160;

						outer.tx[8] = 104;
						outer.ty[8] = 160;

					}
					if(outer.lev == 2){

						outer.tx[0] =48;                 
						outer.ty[0] =37;

						outer.tx[1] =111;
						outer.ty[1] =37;

						outer.tx[2] =21; 
						outer.ty[2] =81;

						outer.tx[3] =80;
						outer.ty[3] =81;

						outer.tx[4] =136;
						outer.ty[4] =81;

						outer.tx[5] =48;
						outer.ty[5] =125;

						outer.tx[6] =111;
						outer.ty[6] =125;

						outer.tx[7] =21;
						outer.ty[7] =168;

						outer.tx[8] =80;
						outer.ty[8] =168;
					}

					if(outer.lev == 3){

						outer.tx[0] =48;                 
						outer.ty[0] =37;

						outer.tx[1] =111;
						outer.ty[1] =37;

						outer.tx[2] =21; 
						outer.ty[2] =81;

						outer.tx[3] =80;
						outer.ty[3] =81;

						outer.tx[4] =136;
						outer.ty[4] =81;

						outer.tx[5] =48;
						outer.ty[5] =125;

						outer.tx[6] =21;
						outer.ty[6] =168;

						outer.tx[7] =79;
						outer.ty[7] =168;

						outer.tx[8] =136;
						outer.ty[8] =168;
					}

					if(outer.lev == 4){

						outer.tx[0] =-14;                 
						outer.ty[0] =25;

						outer.tx[1] =105;	
						outer.ty[1] =25;

						outer.tx[2] =72; 
						outer.ty[2] =69;

						outer.tx[3] =130;
						outer.ty[3] =69;

						outer.tx[4] =-38;
						outer.ty[4] =115;

						outer.tx[5] =110;
						outer.ty[5] =115;

						outer.tx[6] =15;
						outer.ty[6] =157;

						outer.tx[7] =72;
						outer.ty[7] =157;

						outer.tx[8] =130;
						outer.ty[8] =157;
					}

					// The image chosen for each table slot must match the choices in che and the
					// mug offsets below, or collisions and mugs won't line up with what is drawn.
					if(outer.lev != 4)
						g.drawImage(outer.imgt[0],outer.tx[0],outer.ty[0],Graphics.TOP|Graphics.LEFT);
					if(outer.lev == 4)
						g.drawImage(outer.imgt[1],outer.tx[0],outer.ty[0],Graphics.TOP|Graphics.LEFT);

					if(outer.lev != 5)
						g.drawImage(outer.imgt[0],outer.tx[1],outer.ty[1],Graphics.TOP|Graphics.LEFT);
					else
						g.drawImage(outer.imgt[1],outer.tx[1],outer.ty[1],Graphics.TOP|Graphics.LEFT);

					if(outer.lev != 5)
						g.drawImage(outer.imgt[0],outer.tx[2],outer.ty[2],Graphics.TOP|Graphics.LEFT);
					else
						g.drawImage(outer.imgt[1],outer.tx[2],outer.ty[2],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.imgt[0],outer.tx[3],outer.ty[3],Graphics.TOP|Graphics.LEFT);

					if(outer.lev != 4 && outer.lev!= 5)
						g.drawImage(outer.imgt[0],outer.tx[4],outer.ty[4],Graphics.TOP|Graphics.LEFT);
					else
						g.drawImage(outer.imgt[1],outer.tx[4],outer.ty[4],Graphics.TOP|Graphics.LEFT);

					if(outer.lev == 1 || outer.lev == 2)
						g.drawImage(outer.imgt[0],outer.tx[5],outer.ty[5],Graphics.TOP|Graphics.LEFT);

					if(outer.lev == 3 || outer.lev == 4)
						g.drawImage(outer.imgt[1],outer.tx[5],outer.ty[5],Graphics.TOP|Graphics.LEFT);

					if(outer.lev == 5)
						g.drawImage(outer.imgt[0],outer.tx[5],outer.ty[5],Graphics.TOP|Graphics.LEFT);

					if(outer.lev != 5)
						g.drawImage(outer.imgt[0],outer.tx[6],outer.ty[6],Graphics.TOP|Graphics.LEFT);
					else
						g.drawImage(outer.imgt[1],outer.tx[6],outer.ty[6],Graphics.TOP|Graphics.LEFT);

					g.drawImage(outer.imgt[0],outer.tx[7],outer.ty[7],Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.imgt[0],outer.tx[8],outer.ty[8],Graphics.TOP|Graphics.LEFT);


					//beer

					if(outer.lev != 4){
						// Mugs are anchored by their bottom edge to the table's top edge, 16 px
						// in, or 42 on the alternate table image.
						if (outer.glass1 == false)
							g.drawImage(outer.imgbm[outer.sec1],outer.tx[0] + 16 ,outer.ty[0],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[0] + 16,outer.ty[0],Graphics.BOTTOM|Graphics.LEFT);}
					else
					{
						if (outer.glass1 == false)
							g.drawImage(outer.imgbm[outer.sec1],outer.tx[0] + 42 ,outer.ty[0],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[0] + 42,outer.ty[0],Graphics.BOTTOM|Graphics.LEFT);
					}

					if(outer.lev != 5)
					{
						if (outer.glass2 == false)
							g.drawImage(outer.imgbm[outer.sec2],outer.tx[1] + 16,outer.ty[1],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[1] + 16,outer.ty[1],Graphics.BOTTOM|Graphics.LEFT);

						if (outer.glass3 == false)
							g.drawImage(outer.imgbm[outer.sec3],outer.tx[2] + 16,outer.ty[2],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[2] + 16,outer.ty[2],Graphics.BOTTOM|Graphics.LEFT);
					}
					else
					{
						if (outer.glass2 == false)
							g.drawImage(outer.imgbm[outer.sec2],outer.tx[1] + 42,outer.ty[1],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[1] + 42,outer.ty[1],Graphics.BOTTOM|Graphics.LEFT);

						if (outer.glass3 == false)
							g.drawImage(outer.imgbm[outer.sec3],outer.tx[2] + 42,outer.ty[2],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[2] + 42,outer.ty[2],Graphics.BOTTOM|Graphics.LEFT);
					}


					if (outer.glass4 == false)
						g.drawImage(outer.imgbm[outer.sec4],outer.tx[3] + 16,outer.ty[3],Graphics.BOTTOM|Graphics.LEFT);
					else
						g.drawImage(outer.imgbm[0],outer.tx[3] + 16,outer.ty[3],Graphics.BOTTOM|Graphics.LEFT);


					if (outer.lev != 4 && outer.lev != 5){
						if (outer.glass5 == false)
							g.drawImage(outer.imgbm[outer.sec5],outer.tx[4] + 16,outer.ty[4],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[4] + 16,outer.ty[4],Graphics.BOTTOM|Graphics.LEFT);}
					else 
					{
						if (outer.glass5 == false)
							g.drawImage(outer.imgbm[outer.sec5],outer.tx[4] + 42,outer.ty[4],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[4] + 42,outer.ty[4],Graphics.BOTTOM|Graphics.LEFT);

					}


					if (outer.lev == 1 || outer.lev == 2 || outer.lev == 5){
						if (outer.glass6 == false)
							g.drawImage(outer.imgbm[outer.sec6],outer.tx[5] + 16,outer.ty[5],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[5] + 16,outer.ty[5],Graphics.BOTTOM|Graphics.LEFT);}

					if (outer.lev == 3 || outer.lev == 4){
						if (outer.glass6 == false)
							g.drawImage(outer.imgbm[outer.sec6],outer.tx[5] + 42,outer.ty[5],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[5] + 42,outer.ty[5],Graphics.BOTTOM|Graphics.LEFT);

					}

					if (outer.lev != 5){
						if (outer.glass7 == false)
							g.drawImage(outer.imgbm[outer.sec7],outer.tx[6] + 16,outer.ty[6],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[6] + 16,outer.ty[6],Graphics.BOTTOM|Graphics.LEFT);}
					else 
					{
						if (outer.glass7 == false)
							g.drawImage(outer.imgbm[outer.sec7],outer.tx[6] + 16,outer.ty[6],Graphics.BOTTOM|Graphics.LEFT);
						else
							g.drawImage(outer.imgbm[0],outer.tx[6] + 16,outer.ty[6],Graphics.BOTTOM|Graphics.LEFT);

					}

					if (outer.glass8 == false)
						g.drawImage(outer.imgbm[outer.sec8],outer.tx[7] + 16,outer.ty[7],Graphics.BOTTOM|Graphics.LEFT);
					else
						g.drawImage(outer.imgbm[0],outer.tx[7] + 16,outer.ty[7],Graphics.BOTTOM|Graphics.LEFT);

					if (outer.glass9 == false)
						g.drawImage(outer.imgbm[outer.sec9],outer.tx[8] + 16,outer.ty[8],Graphics.BOTTOM|Graphics.LEFT);
					else
						g.drawImage(outer.imgbm[0],outer.tx[8] + 16,outer.ty[8],Graphics.BOTTOM|Graphics.LEFT);


					// Runs after drawing, so the flags reflect this frame's positions; scroll uses
					// them on the next tick.
					outer.che(g);



					try
					{
						// Only one mug is drunk at a time: the first touched, filled one in order
						// 1 to 9, so touching two mugs drinks the lower-numbered one.
						if (outer.firepress == true)
						{
							if (outer.bmuf1 == true && outer.filled1 == true )
							{

								outer.glass1 = false;
								// raw reaching 3, 6 and 9 gives sec 1, 2 and 3, so a mug takes
								// nine painted frames, about 0.7 s at the 80 ms tick.
								outer.raw1++;
								if (outer.raw1 % 3 == 0)
								{
									if (outer.sec1 < 3)	/*advance the drinking animation every third frame*/
										outer.sec1 = outer.sec1 + 1;
									if (outer.sec1 == 3)		/*the mug is empty: count it and stop drinking*/
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled1 = false;
									}
								}
							}

							else
							if (outer.bmuf2 ==true && outer.filled2 == true)
							{
								outer.glass2 = false;
								outer.raw2++;
								if (outer.raw2 % 3== 0)
								{
									if (outer.sec2 < 3)	
										outer.sec2 = outer.sec2 + 1;	             	
									if (outer.sec2 == 3)								
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled2 = false;
									}
								}
							}
							else
							if (outer.bmuf3 ==true && outer.filled3 == true)
							{
								outer.glass3 = false;
								outer.raw3++;
								if (outer.raw3 % 3== 0)
								{
									if (outer.sec3 < 3)	
										outer.sec3 = outer.sec3 + 1;	             	
									if (outer.sec3 == 3)								
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled3 = false;

									}
								}
							}

							else if (outer.bmuf4 ==true && outer.filled4 == true)
							{	
								outer.glass4 = false;
								outer.raw4++;
								if (outer.raw4 % 3 == 0)
								{
									if (outer.sec4 < 3)
										outer.sec4 = outer.sec4 + 1;
									if (outer.sec4 == 3)
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled4 = false;
									}
								}
							}
							else if (outer.bmuf5 ==true && outer.filled5 == true)
							{
								outer.glass5 = false;
								outer.raw5++;
								if (outer.raw5 % 3 == 0)
								{
									if (outer.sec5 < 3)
										outer.sec5 = outer.sec5 + 1;
									if (outer.sec5 == 3)
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled5 = false;
									}
								}
							}
							else if (outer.bmuf6 ==true && outer.filled6 == true)
							{
								outer.glass6 = false;
								outer.raw6++;
								if (outer.raw6 % 3 == 0)
								{
									if (outer.sec6 < 3)
										outer.sec6 = outer.sec6 + 1;
									if (outer.sec6 == 3)
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled6 = false;
									}
								}
							}
							else if (outer.bmuf7 ==true && outer.filled7 == true)
							{
								outer.glass7 = false;
								outer.raw7++;
								if (outer.raw7 % 3 == 0)
								{
									if (outer.sec7 < 3)
										outer.sec7 = outer.sec7 + 1;
									if (outer.sec7 == 3)
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled7 = false;
									}
								}
							}
							else if (outer.bmuf8 ==true && outer.filled8 == true)
							{
								outer.glass8 = false;
								outer.raw8++;
								if (outer.raw8 % 3 == 0)
								{
									if (outer.sec8 < 3)
										outer.sec8 = outer.sec8 + 1;
									if (outer.sec8 == 3)
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled8 = false;
									}
								}
							}
							else if (outer.bmuf9 ==true && outer.filled9 == true)
							{
								outer.glass9 = false;
								outer.raw9++;
								if (outer.raw9 % 3 == 0)
								{
									if (outer.sec9 < 3)
										outer.sec9 = outer.sec9 + 1;
									if (outer.sec9 == 3)
									{
										outer.firepress = false;
										outer.mugs = outer.mugs+1;
										outer.levelmugs = outer.levelmugs +1;
										outer.playsnd(1);
										outer.filled9 = false;
									}
								}
							}



						}
					}
					catch(Exception e){}



					if (outer.sec1 >= 1 && outer.sec1 < 3) /*the player can't move while a mug is half drunk*/
						outer.move1 = false;
					if (outer.sec2 >= 1 && outer.sec2 < 3)
						outer.move2 = false;
					if (outer.sec3 >= 1 && outer.sec3 < 3)
						outer.move3 = false;
					if (outer.sec4 >= 1 && outer.sec4 < 3)
						outer.move4 = false;
					if (outer.sec5 >= 1 && outer.sec5 < 3)
						outer.move5 = false;
					if (outer.sec6 >= 1 && outer.sec6 < 3)
						outer.move6 = false;
					if (outer.sec7 >= 1 && outer.sec7 < 3)
						outer.move7 = false;
					if (outer.sec8 >= 1 && outer.sec8 < 3)
						outer.move8 = false;
					if (outer.sec9 >= 1 && outer.sec9 < 3)
						outer.move9 = false;
					if (outer.sec1 == 0 || outer.sec1 == 3)
						outer.move1 = true;
					if (outer.sec2 == 0 || outer.sec2 == 3)
						outer.move2 = true;
					if (outer.sec3 == 0 || outer.sec3 == 3)
						outer.move3 = true;
					if (outer.sec4 == 0 || outer.sec4 == 3)
						outer.move4 = true;
					if (outer.sec5 == 0 || outer.sec5 == 3)
						outer.move5 = true;
					if (outer.sec6 == 0 || outer.sec6 == 3)
						outer.move6 = true;
					if (outer.sec7 == 0 || outer.sec7 == 3)
						outer.move7 = true;
					if (outer.sec8 == 0 || outer.sec8 == 3)
						outer.move8 = true;
					if (outer.sec9 == 0 || outer.sec9 == 3)
						outer.move9 = true;


					if (outer.move1 && outer.move2 && outer.move3 && outer.move4 && outer.move5 && outer.move6 && outer.move7 && outer.move8 && outer.move9)
						outer.move = true;
					else
						outer.move = false;



					// Here the player's image is the obstacle and the mug the mover, the reverse
					// of che. The mug box starts 12 px above the table's top edge.
					if(outer.lev != 4)outer.bmuf1 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[0] + 16,outer.ty[0]-12,100,100,100,100);
					else
						outer.bmuf1 = outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[0] + 42,outer.ty[0]-12,100,100,100,100);
					if(outer.lev != 5)
					{outer.bmuf2 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[1] + 16,outer.ty[1]-12,100,100,100,100);
					}else
						outer.bmuf2 = outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[1] + 42,outer.ty[1]-12,100,100,100,100);

					if(outer.lev != 5)
					{outer.bmuf3 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[2] + 16,outer.ty[2]-12,100,100,100,100);
					}else
						outer.bmuf3 = outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[2] + 42,outer.ty[2]-12,100,100,100,100);

					outer.bmuf4 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[3] + 16,outer.ty[3]-12,100,100,100,100);		

					if(outer.lev != 4 && outer.lev!=5)	{	
						outer.bmuf5 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[4] + 16,outer.ty[4]-12,100,100,100,100);
					}
					else{
						outer.bmuf5 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[4] + 42,outer.ty[4]-12,100,100,100,100);
					}

					if(outer.lev == 1 || outer.lev == 2||outer.lev==5)
					{
						outer.bmuf6 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[5] + 16,outer.ty[5]-12,100,100,100,100);
					}

					if(outer.lev == 3 || outer.lev == 4)
					{
						outer.bmuf6 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[5] + 42,outer.ty[5]-12,100,100,100,100);
					}

					outer.bmuf7 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[6] + 16,outer.ty[6]-12,100,100,100,100);					
					outer.bmuf8 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[7] + 16,outer.ty[7]-12,100,100,100,100);
					outer.bmuf9 =outer.hit(g,outer.imgmen[0],outer.imgbm[0],outer.mx,outer.my,outer.tx[8] + 16,outer.ty[8]-12,100,100,100,100);


					if(outer.lev != 4)
					{
						// The same test with the first lady's image decides which mugs she
						// touches.
						outer.lmuf1 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[0] + 16,outer.ty[0]-12,100,100,100,100);

					}else
						outer.lmuf1 = outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[0] + 42,outer.ty[0]-12,100,100,100,100);

					if(outer.lev != 5)
					{
						outer.lmuf2 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[1] + 16,outer.ty[1]-12,100,100,100,100);
					}else
						outer.lmuf2 = outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[1] + 42,outer.ty[1]-12,100,100,100,100);

					if(outer.lev != 5)
					{
						outer.lmuf3 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[2] + 16,outer.ty[2]-12,100,100,100,100);
					}else
						outer.lmuf3 = outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[2] + 42,outer.ty[2]-12,100,100,100,100);

					outer.lmuf4 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[3] + 16,outer.ty[3]-12,100,100,100,100);		

					if(outer.lev != 4 && outer.lev!=5)	{	
						outer.lmuf5 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[4] + 16,outer.ty[4]-12,100,100,100,100);
					}
					else{
						outer.lmuf5 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[4] + 42,outer.ty[4]-12,100,100,100,100);
					}

					if(outer.lev == 1 || outer.lev == 2||outer.lev==5)
					{
						outer.lmuf6 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[5] + 16,outer.ty[5]-12,100,100,100,100);

					}

					if(outer.lev == 3 || outer.lev == 4)
					{
						outer.lmuf6 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[5] + 42,outer.ty[5]-12,100,100,100,100);
					}

					outer.lmuf7 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[6] + 16,outer.ty[6]-12,100,100,100,100);					
					outer.lmuf8 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[7] + 16,outer.ty[7]-12,100,100,100,100);
					outer.lmuf9 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx,outer.wy,outer.tx[8] + 16,outer.ty[8]-12,100,100,100,100);

					if(outer.doubl){

						if(outer.lev != 4)
						{
							outer.lmuf11 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[0] + 16,outer.ty[0]-12,100,100,100,100);

						}else
							outer.lmuf11 = outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[0] + 42,outer.ty[0]-12,100,100,100,100);

						if(outer.lev != 5)
						{
							outer.lmuf21 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[1] + 16,outer.ty[1]-12,100,100,100,100);
						}else
							outer.lmuf21 = outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[1] + 42,outer.ty[1]-12,100,100,100,100);

						if(outer.lev != 5)
						{
							outer.lmuf31 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[2] + 16,outer.ty[2]-12,100,100,100,100);
						}else
							outer.lmuf31 = outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[2] + 42,outer.ty[2]-12,100,100,100,100);

						outer.lmuf41 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[3] + 16,outer.ty[3]-12,100,100,100,100);		

						if(outer.lev != 4 && outer.lev!=5)	{	
							outer.lmuf51 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[4] + 16,outer.ty[4]-12,100,100,100,100);
						}
						else{
							outer.lmuf51 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[4] + 42,outer.ty[4]-12,100,100,100,100);
						}

						if(outer.lev == 1 || outer.lev == 2||outer.lev==5)
						{
							outer.lmuf61 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[5] + 16,outer.ty[5]-12,100,100,100,100);

						}

						if(outer.lev == 3 || outer.lev == 4)
						{
							outer.lmuf61 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[5] + 42,outer.ty[5]-12,100,100,100,100);
						}

						outer.lmuf71 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[6] + 16,outer.ty[6]-12,100,100,100,100);					
						outer.lmuf81 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[7] + 16,outer.ty[7]-12,100,100,100,100);
						outer.lmuf91 =outer.hit(g,outer.imgw1,outer.imgbm[0],outer.wx1,outer.wy1,outer.tx[8] + 16,outer.ty[8]-12,100,100,100,100);
					}


					//the beer lady refills the mug she passes
					if(outer.lmuf1){outer.glass1 = true; outer.raw1 = 0;outer.sec1 = 0; outer.filled1= true; }
					else if(outer.lmuf2){outer.glass2 = true;  outer.raw2 = 0; outer.sec2 = 0;outer.filled2 = true;} 
					else if(outer.lmuf3){outer.glass3 = true;   outer.raw3 = 0; outer.sec3 = 0;outer.filled3 = true;}
					else if(outer.lmuf4){outer.glass4 = true;  outer.raw4 = 0; outer.sec4 = 0;outer.filled4 = true;}
					else if(outer.lmuf5){outer.glass5 = true;  outer.raw5 = 0; outer.sec5 = 0;outer.filled5 = true;}
					else if(outer.lmuf6){outer.glass6 = true;  outer.raw6 = 0; outer.sec6 = 0;outer.filled6 = true;}
					else if(outer.lmuf7){outer.glass7 = true;  outer.raw7 = 0; outer.sec7 = 0;outer.filled7 = true;}
					else if(outer.lmuf8){outer.glass8 = true;  outer.raw8 = 0; outer.sec8 = 0;outer.filled8 = true;}
					else if(outer.lmuf9){outer.glass9 = true;  outer.raw9 = 0; outer.sec9 = 0;outer.filled9 = true;}


					
					
					// Score and level are drawn last, so they sit on top of the scene.
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					g.drawImage(outer.imgbm[0],0,1,Graphics.TOP|Graphics.LEFT);
					g.setColor(0xff00);
					g.drawString(""+outer.mugs,10,2,Graphics.TOP|Graphics.LEFT);
					g.drawString("level "+outer.lev,w-2,2,Graphics.TOP|Graphics.RIGHT);

					// The thresholds 20, 41 and 62 include the one mug the resume in keyPressed
					// adds. Level 1 ends at 20, resuming makes it 21, and twenty more reach 41.
					// continued and gamepaused make each change happen only once.
					if (outer.levelmugs == 20&&outer.continued&&!outer.gamepaused){

						outer.lev = 2;
						outer.gamepaused = true;
						outer.continued = false;
						// Sprites return to their starting spots and drinking progress clears; the
						// mugs are refilled when FIRE resumes play.
						outer.mx=w/2;
						outer.my=h/2;
						outer.wx=w/2;
						outer.wy=0;
						outer.wx1=w-15;
						outer.wy1=h-15;
						outer.mov();
					}
					if (outer.levelmugs == 41&&outer.continued&&!outer.gamepaused){

						outer.lev = 3;
						outer.gamepaused = true;
						outer.continued = false;
						outer.mx=w/2;
						outer.my=h/2;
						outer.wx=w/2;
						outer.wy=0;
						outer.wx1=w-15;
						outer.wy1=h-15;
						outer.mov();
					}
					if (outer.levelmugs == 62&&outer.continued&&!outer.gamepaused){

						outer.lev = 4;
						outer.gamepaused = true;
						outer.continued = false;
						outer.mx=w/2;
						outer.my=h/2;
						outer.wx=w/2;
						outer.wy=0;
						outer.wx1=w-15;
						outer.wy1=h-15;
						outer.mov();
					}

				}
				else
				{
					//level completed screen
					if(outer.lev == 2)
					{
						g.drawImage(outer.level1,0,0,Graphics.TOP|Graphics.LEFT);
						// firecnt counts frames on this screen, stopping at 21. FIRE is ignored
						// until it reaches 20, about 1.6 s.
						if(outer.firecnt <= 20)
							outer.firecnt++;
					}
					if(outer.lev == 3){

						g.drawImage(outer.level2,0,0,Graphics.TOP|Graphics.LEFT);
						if(outer.firecnt <= 20)
							outer.firecnt++;
					}
					if(outer.lev == 4)
					{
						g.drawImage(outer.level3,0,0,Graphics.TOP|Graphics.LEFT);
						if(outer.firecnt <= 20)
							outer.firecnt++;
					}


					if(outer.lev < 5 &&outer.firecnt >= 20)
					{
						g.setColor(140,64,19);
						g.fillRect(0,h/2 +16,w,34);
						g.setColor(0xffffff);
						g.drawRect(0,h/2 +16,w,34);

						g.setColor(0xffffff);
						// lev has already been raised, so lev - 1 is the level just completed.
						g.drawString("Level "+(outer.lev-1) + " Completed ",w/2,h/2 +16+4,Graphics.TOP|Graphics.HCENTER);
						g.drawString("Press FIRE to resume",w/2,h/2 +16+19,Graphics.TOP|Graphics.HCENTER);
					}
				}
				}
				else
				{
					
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					g.setColor(0,0,0);
					g.fillRect(0,h/2 -10,w,20);
					g.setColor(255,255,255);
					g.drawString("PAUSED",w/2,h/2-5,Graphics.TOP|Graphics.HCENTER);
				}
				}
				catch(ArrayIndexOutOfBoundsException e)
				{}
		    

			}


			/**
			 * One tick of play: clamps the player to the screen, steps him 4 px in the held
			 * direction unless a drink is in progress or che found a table ahead, then moves each
			 * lady and asks for a repaint. While paused nothing moves and no repaint is requested.
			 * On the level-complete screen only the repaint runs, which keeps firecnt counting.
			 */
			public void scroll() {

				if (!outer.checkPause)	
				{
					if(!outer.gamepaused)
					{
					// The clamps use a 17x26 player box: mx stays within 0..w-17 and my within
					// 0..h-26. They run before the step, so one step can pass an edge until the
					// next tick pulls the player back.
					if (outer.mx <= 0)
						outer.mx = 0;
					if (outer.mx+17 >w)
						outer.mx = w-17;
					if (outer.my <= 0)
						outer.my = 0;
					if (outer.my+26 >h)
						outer.my = h-26;



						if(outer.move){


							// Horizontal keys take precedence, matching the probe che tested. At
							// most one 4 px step happens per tick.
							if(outer.mxF == 1 && outer.ob1 == false && outer.ob2 == false && outer.ob3 == false && outer.ob4 == false && outer.ob5 == false && outer.ob6 == 
									false && outer.ob7 == false && outer.ob8 == false 
									&& outer.ob9 == false && outer.ob11 == false && outer.ob21 == false && outer.ob31 == false && outer.ob41 == false && outer.ob51 == false 
									&& outer.ob61 == false && outer.ob71 == false && outer.ob81 == false && outer.ob91 == false){

								if(outer.mx <= w)
									outer.mx = outer.mx+4;


							}
							else if(outer.mxF == 2 && outer.ob1 == false && outer.ob2 == false && outer.ob3 == false && outer.ob4 == false && outer.ob5 == false && outer.ob6 == 
									false && outer.ob7 == false && outer.ob8 == false 
									&& outer.ob9 == false && outer.ob11 == false && outer.ob21 == false && outer.ob31 == false && outer.ob41 == false && outer.ob51 == false 
									&& outer.ob61 == false && outer.ob71 == false && outer.ob81 == false && outer.ob91 == false){
								if(outer.mx >= 0)
									outer.mx = outer.mx-4;

							}

							else if(outer.myF == 1 && outer.ob1 == false && outer.ob2 == false && outer.ob3 == false && outer.ob4 == false && outer.ob5 == false && outer.ob6 == 
									false && outer.ob7 == false && outer.ob8 == false && outer.ob9 == false && outer.ob11 == false && outer.ob21 == false && outer.ob31 == false && outer.ob41 == false && outer.ob51 == false 
									&& outer.ob61 == false && outer.ob71 == false && outer.ob81 == false && outer.ob91 == false){

								if(outer.my >= 0)
									outer.my = outer.my-4;

							}


							else if(outer.myF == 2 && outer.ob1 == false && outer.ob2 == false && outer.ob3 == false && outer.ob4 == false && outer.ob5 == false && outer.ob6 == 
									false && outer.ob7 == false && outer.ob8 == false 
									&& outer.ob9 == false && outer.ob11 == false && outer.ob21 == false && outer.ob31 == false && outer.ob41 == false && outer.ob51 == false 
									&& outer.ob61 == false && outer.ob71 == false && outer.ob81 == false && outer.ob91 == false){
								if(outer.my <= h)
									outer.my = outer.my+4;

							}

						}



					//beer lady
					 
					if(outer.wob1 ==false && outer.wob2 ==false && outer.wob3 ==false && outer.wob4 ==false && outer.wob5 ==false && outer.wob6 ==false && outer.wob7 ==false && outer.wob8 ==false && outer.wob9 ==false)outer.obstruction=false;
					else outer.obstruction=true;
					// Same summary for the second lady, from wob11..wob91.
					if(outer.wob11 ==false && outer.wob21 ==false && outer.wob31 ==false && outer.wob41 ==false && outer.wob51 ==false && outer.wob61 ==false && outer.wob71 ==false && outer.wob81 ==false && outer.wob91 ==false)outer.obstruction1=false;
					else outer.obstruction1=true;

					//chase along the axis with the larger distance to the player
					if((Math.abs(outer.wx - outer.mx) - Math.abs(outer.wy - outer.my)) > 0)
					{   
						// X is 1 when the lady is right of the player and 2 otherwise; Y is 1 when
						// she is below him and 2 otherwise. On equal distances neither changes.
						// Both keep their values between ticks, and X is tested first below.
						if (outer.wx - outer.mx > 0){
						    outer.X = 1;	}
						else{
							outer.X = 2;	}
					}

					else
					if((Math.abs(outer.wx - outer.mx) - Math.abs(outer.wy - outer.my)) < 0)
					{
						if (outer.wy - outer.my > 0){
						    outer.Y = 1;	}
						else{
							outer.Y = 2;	}
					}


					// While the ladies overlap the first one waits, and the second keeps moving,
					// so they come apart.
					if(!outer.takkar)
					{
						if(!outer.obstruction)
						{
							if(outer.X == 1)
							{
								// For X = 1 she steps left while still right of the player,
								// otherwise she closes the vertical gap. wF 1 to 3 record which
								// step was taken; the other branches use 4 to 12 the same way.
								if (outer.wx - outer.mx > 0){
								    outer.wx = outer.wx-2;outer.wF = 1;}
								else if(outer.wy - outer.my > 0){
								    outer.wy = outer.wy-2;outer.wF = 2;}
								else if(outer.wy - outer.my < 0){
									outer.wy = outer.wy+2;outer.wF = 3;}	                                  
							}

							else if(outer.X == 2)
							{
								if (outer.wx - outer.mx <0){
								    outer.wx = outer.wx+2;outer.wF = 4;}
								else if(outer.wy - outer.my > 0){
								    outer.wy = outer.wy-2;outer.wF = 5;}
								else if(outer.wy - outer.my < 0){
									outer.wy = outer.wy+2;outer.wF = 6;}
							}

							else if(outer.Y == 1)
							{
								if (outer.wy - outer.my > 0){
								    outer.wy = outer.wy-2;outer.wF = 7;}
								else if(outer.wx - outer.mx > 0){
								    outer.wx = outer.wx-2;outer.wF = 8;}
								else if(outer.wx - outer.mx < 0){
									outer.wx = outer.wx+2;outer.wF = 9;}
							}

							else if(outer.Y == 2)
							{
								if (outer.wy - outer.my < 0){
								    outer.wy = outer.wy+2;outer.wF = 10;}
								else if(outer.wx - outer.mx > 0){
								    outer.wx = outer.wx-2;outer.wF = 11;}  	                                  
								else if(outer.wx - outer.mx < 0){
									outer.wx = outer.wx+2;outer.wF = 12;}
							}



						}




						else
						if(outer.obstruction){

							//step sideways around the table depending on the last move
							if(outer.wF == 1){
							    // Example: after walking left (wF 1) into a table, she steps down
							    // 2 px per tick until che stops reporting a table, then resumes
							    // the chase.
							    outer.wy = outer.wy+2;
							}  	                
							else if(outer.wF == 2){
							    outer.wx = outer.wx-2; }
							else if(outer.wF == 3){
							    outer.wx = outer.wx-2;} 	                
							else if(outer.wF == 4){
							    outer.wy = outer.wy-2; }                               
							else if(outer.wF == 5){
							    outer.wx = outer.wx+2;} 	                
							else if(outer.wF == 6){
							    outer.wx = outer.wx+2;  }            	                
							else if(outer.wF == 7){
							    outer.wx = outer.wx+2;  }              
							else if(outer.wF == 8){
							    outer.wy = outer.wy-2;  }          	                
							else if(outer.wF == 9){
							    outer.wy = outer.wy-2;   }             	                
							else if(outer.wF == 10){
							    outer.wx = outer.wx-2;  }              
							else if(outer.wF == 11){
							    outer.wy = outer.wy+2;   }             	                
							else if(outer.wF == 12){
								outer.wy = outer.wy+2;   }  

						}


					}
					// The second lady follows the same rules with 3 px steps and doesn't wait when
					// the ladies overlap.
					if(outer.doubl)
					{
						if((Math.abs(outer.wx1 - outer.mx) - Math.abs(outer.wy1 - outer.my)) > 0)
						{   
							if (outer.wx1 - outer.mx > 0){
							    outer.X1 = 1;	}
							else{
								outer.X1 = 2;	}
						}

						else
						if((Math.abs(outer.wx1 - outer.mx) - Math.abs(outer.wy1 - outer.my)) < 0)
						{
							if (outer.wy1 - outer.my > 0){
							    outer.Y1 = 1;	}
							else{
								outer.Y1 = 2;	}
						}

						if(!outer.obstruction1)
						{
							if(outer.X1 == 1)
							{
								if (outer.wx1 - outer.mx > 0){
								    outer.wx1 = outer.wx1-3;outer.wF1 = 1;}
								else if(outer.wy1 - outer.my > 0){
								    outer.wy1 = outer.wy1-3;outer.wF1 = 2;}
								else if(outer.wy1 - outer.my < 0){
									outer.wy1 = outer.wy1+3;outer.wF1 = 3;}	                                  
							}

							else if(outer.X1 == 2)
							{
								if (outer.wx1 - outer.mx < 0){
								    outer.wx1 = outer.wx1+3;outer.wF1 = 4;}
								else if(outer.wy1 - outer.my > 0){
								    outer.wy1 = outer.wy1-3;outer.wF1 = 5;}
								else if(outer.wy1 - outer.my < 0){
									outer.wy1 = outer.wy1+3;outer.wF1 = 6;}
							}

							else if(outer.Y1 == 1)
							{
								if (outer.wy1 - outer.my > 0){
								    outer.wy1 = outer.wy1-3;outer.wF1 = 7;}
								else if(outer.wx1 - outer.mx > 0){
								    outer.wx1 = outer.wx1-3;outer.wF1 = 8;}
								else if(outer.wx1 - outer.mx < 0){
									outer.wx1 = outer.wx1+3;outer.wF1 = 9;}
							}

							else if(outer.Y1 == 2)
							{
								if (outer.wy1 - outer.my < 0){
								    outer.wy1 = outer.wy1+3;outer.wF1 = 10;}
								else if(outer.wx1 - outer.mx > 0){
								    outer.wx1 = outer.wx1-3;outer.wF1 = 11;}  	                                  
								else if(outer.wx1 - outer.mx < 0){
									outer.wx1 = outer.wx1+3;outer.wF1 = 12;}
							}



						}
						else
						if(outer.obstruction1){

							if(outer.wF1 == 1){
							    outer.wy1 = outer.wy1+3;
							}  	                
							else if(outer.wF1 == 2){
							    outer.wx1 = outer.wx1-3; }
							else if(outer.wF1 == 3){
							    outer.wx1 = outer.wx1-3;} 	                
							else if(outer.wF1 == 4){
							    outer.wy1 = outer.wy1-3; }                               
							else if(outer.wF1 == 5){
							    outer.wx1 = outer.wx1+3;} 	                
							else if(outer.wF1 == 6){
							    outer.wx1 = outer.wx1+3;  }            	                
							else if(outer.wF1 == 7){
							    outer.wx1 = outer.wx1+3;  }              
							else if(outer.wF1 == 8){
							    outer.wy1 = outer.wy1-3;  }          	                
							else if(outer.wF1 == 9){
							    outer.wy1 = outer.wy1-3;   }             	                
							else if(outer.wF1 == 10){
							    outer.wx1 = outer.wx1-3;  }              
							else if(outer.wF1 == 11){
							    outer.wy1 = outer.wy1+3;   }             	                
							else if(outer.wF1 == 12){
								outer.wy1 = outer.wy1+3;   }  

						}

					}
					}
					repaint();
				}
			}
			

			

			/**
			 * Direction keys set mxF (1 right, 2 left) and myF (1 up, 2 down) until they are
			 * released. scroll and che read these, so movement happens on ticks rather than per
			 * key press. While checkPause is set, only the right soft key acts.
			 */
			public void keyPressed(int keyCode) {

				switch (getGameAction(keyCode)){
				case UP:
					if (!outer.checkPause)	
					{
						outer.myF = 1;if (outer.sec==3)outer.sec = 0;}break;
				case LEFT:
					if (!outer.checkPause)	
					{
						outer.mxF = 2;if (outer.sec==3)outer.sec = 0;}break;
					
				case RIGHT:
					if (!outer.checkPause)	
					{
						outer.mxF = 1;if (outer.sec==3)outer.sec = 0;}break;
				case DOWN:
				if (!outer.checkPause)	
				{
					outer.myF = 2;if (outer.sec==3)outer.sec = 0;}break;
				case FIRE:
					if (!outer.checkPause)	
					{
						if (outer.gamepaused == false){
							// FIRE only arms firepress when a mug is touched; paint then drinks
							// the first touched, filled mug.
							if (outer.bmuf1 == true || outer.bmuf2 == true || outer.bmuf3 == true || outer.bmuf4 == true || outer.bmuf5 == true || outer.bmuf6 == 
									true|| outer.bmuf7 == true ||
									outer.bmuf8 == true || outer.bmuf9 == true)outer.firepress = true;}

						// Leaves the level-complete screen only after its 20-frame delay.
						if(outer.continued == false && outer.gamepaused == true && outer.firecnt>=20){

							outer.continued = true;
							outer.gamepaused = false;
							// Without this +1, levelmugs would still equal the threshold just
							// passed, and the next paint would end the level again.
							outer.levelmugs = outer.levelmugs +1;

							outer.filled1 = true;
							outer.glass1 = true;

							outer.filled2 = true;
							outer.glass2 = true;

							outer.filled3 = true;
							outer.glass3 = true;

							outer.filled4 = true;
							outer.glass4 = true;

							outer.filled5 = true;
							outer.glass5 = true;

							outer.filled6 = true;
							outer.glass6 = true;

							outer.filled7 = true;
							outer.glass7 = true;

							outer.filled8 = true;
							outer.glass8 = true;

							outer.filled9 = true;
							outer.glass9 = true;

							outer.firecnt = 0;


						}

					}break;// fire
				default:
					if (keyCode == KEY_NUM3 && !outer.checkPause)	
					{
						
					}
					if (keyCode == KEY_NUM0 && !outer.checkPause)	{
						outer.start=false;
					}
					if (keyCode == KEY_NUM9 && !outer.checkPause)	
					{
						outer.gme=false;
					}
					if (keyCode == KEY_NUM1 && !outer.checkPause)	
					{
						
					}
					// The left soft key opens the pause menu (a = 15). The right one toggles the
					// PAUSED overlay and also works while paused.
					if (keyCode == KEY_SOFTKEY1 && !outer.checkPause)	
					{gamePaint= 0;
					a = 15;
					outer.display.setCurrent(outer.intro);
					}
					if (keyCode == KEY_SOFTKEY2)
					{
						outer.checkPause=!outer.checkPause;
						repaint();
					}
					break;
				}
	

			}

				/**
				 * Releasing a direction clears its axis flag and the player stops. Because LEFT
				 * and RIGHT share mxF, releasing either one clears the other too.
				 */
				public void keyReleased(int keyCode) {

					switch (getGameAction(keyCode)){
					
					case UP:
						if (!outer.checkPause)
						outer.myF = 0;
						break;
					case LEFT:
						if (!outer.checkPause)	
						{
							outer.mxF = 0;
						
						}break;
					case RIGHT:
						if (!outer.checkPause)	
						{
							outer.mxF = 0;
						}break;
					case DOWN:
						if (!outer.checkPause)	
						{
							outer.myF = 0;
						
						}
						break;
					case FIRE:

						if (!outer.checkPause)	
						{
								
			
						}
					
						break;// fire
					}

				}
				
			}

		/**
		 * Full-screen canvas for every state except play. paint draws the screen chosen by a, the
		 * tick repaints it every 80 ms to run its animations, and keyPressed moves through the
		 * menus by changing a, dn and dn1, or hands over to the game canvas and the forms.
		 */
		public static class Intro extends FullCanvas {
			private final free outer;
			/**
			 * Also sets w and h, so the first screens have the canvas size.
			 */
			public Intro(free midlet) {
				outer=midlet;
				w=getWidth();
				h=getHeight();
				midlet.g2pflag =1;
				midlet.h2pflag = 1;
				midlet.initial = true;
				


			}
			public void paint(Graphics g) {
				DirectGraphics dg=DirectUtils.getDirectGraphics(g);
				
				switch (a) {

				case 0:
						{
									// Twenty paints at 5% each. At 20 the intro sound starts and
									// the splash follows, about 1.6 s after the first tick.
									count++;
									g.setColor(255, 0, 0);
									g.fillRect(0,0, w, h);
									g.drawImage(outer.loading,0,0,Graphics.TOP|Graphics.LEFT);
									g.setColor(0,0,0);
									g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
									g.drawString(""+count*5+"%",152,192,Graphics.TOP|Graphics.HCENTER);
									// blink flips on every paint, so the text colour and the arrow
									// side alternate each frame.
									if(outer.blink == false) {
										g.setColor(0xffcc00); outer.blink=true;}
									else {
										g.setColor(0xff00ff); outer.blink=false;}
									g.drawString("Now Loading...", 2, 5, Graphics.TOP | Graphics.LEFT);
									g.setColor(0,0,0xff);
									g.drawRect(39, 192,100,8);
									if(outer.loadflag){
										g.setColor(0,0,0);
										g.fillRect(39, 192,count*5,8);}
									if(count >=20){
										count=0;
										outer.playsnd(0);
										a=1;
									}

			
							break;
				}
							
				
				case 1:
					// count cycles from 1 to 11 here and hides the joystick hint on 5 and 10,
					// which makes it blink.
					count++;
					g.setColor(255, 255, 255);
					g.drawImage(outer.imgin,0,0,Graphics.TOP|Graphics.LEFT);
					if(count%5!=0) g.drawImage(outer.joystick,w/2,h-12,Graphics.TOP|Graphics.HCENTER);
					if(count>10){count=0;}
					
					break;
				case 2:
						g.setColor(255, 255, 255);
			      		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
			    		g.drawImage(outer.imgin,0,0,Graphics.TOP|Graphics.LEFT);
			    		// After a game ends in a catch, entry 0 reads Play Again; while a game is
			    		// in progress it reads Continue2play.
			    		if(game==1 && gameend == 0){outer.menu[0]="Continue2play";}
			    		if(gameend == 1 && game==0){outer.menu[0]="Play Again";}
					g.setColor(140,64,19);
					g.fillRect(25,h-18,124,18);
			g.setColor(0xffffff);
					g.drawRect(25,h-18,124,18);
					if (outer.blink == false){dg.drawImage(outer.arrow,30,h-12,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);outer.blink=true;}
					else if(outer.blink==true)
					{g.drawImage(outer.arrow,140,h-12,Graphics.TOP|Graphics.LEFT);outer.blink=false;}
					g.setColor(255, 255, 255);
					g.drawString(outer.menu[dn],w/2,h-15,Graphics.TOP|Graphics.HCENTER);
								break;
				case 3:
					g.setColor(0);
					g.fillRect(0,0, w, h);
		    		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_LARGE));
		    		g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
		    		g.setColor(0xffff00);
					g.drawString("Game2play",w/2,2, Graphics.TOP | Graphics.HCENTER);
		    		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					 for(int k=0;k<outer.game2play.length;k++){
						 g.drawString(outer.game2play[k],5,40+k*13,Graphics.TOP|Graphics.LEFT);}
					g.drawString("\u00A9Pocketplay",w/2,h-15,Graphics.TOP|Graphics.HCENTER);
					outer.an(g);
					break;
				case 4:
					g.setColor(0);
					g.fillRect(0,0, w, h);
					g.setColor(0xffff00);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_LARGE));	
					g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
					g.drawString("How2play",w/2,2, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					for(int k=0;k<outer.how2play.length;k++){
						g.drawString(outer.how2play[k],5,40+k*13,Graphics.TOP|Graphics.LEFT);}
					g.drawString("\u00A9Pocketplay",w/2,h-15,Graphics.TOP|Graphics.HCENTER);
					outer.an(g);
					
					break;
				case 6: 
					g.setColor(0);
					g.fillRect(0,0, w, h);
					g.setColor(0xffff00);
					g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					g.drawString("Top Score",w/2,10, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
					g.drawString("Name", 12, 60, Graphics.TOP | Graphics.LEFT);
					g.drawString("Beers", 100, 60, Graphics.TOP | Graphics.LEFT);
					for (int l= 0; l<outer.scr.length-1;l++)
					{
						g.drawString(outer.str[l], 20, 80 + l * 15,Graphics.TOP | Graphics.LEFT);

						g.drawString("" + outer.scr[l], 110, 80 + l * 15,Graphics.TOP | Graphics.LEFT);
					}
					g.drawString("\u00A9Pocketplay",w/2,h-15,Graphics.TOP|Graphics.HCENTER);
					outer.an(g);
					break;
				case 7:
					g.setColor(0, 0, 0);
					g.fillRect(0, 0, w, h);
					g.setColor(0xffcc00);
					g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					g.drawString("Hall of Fame", getWidth() / 2, 10,Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					g.drawString("List of top 10 players and", 5, 60, Graphics.TOP | Graphics.LEFT);  
					g.drawString("their scores....", 5, 75, Graphics.TOP | Graphics.LEFT);
					g.drawString("Downloading data may take", 5, 90, Graphics.TOP | Graphics.LEFT);
					g.drawString("some time...", 5, 105, Graphics.TOP | Graphics.LEFT);      
					g.drawString("Note: This function is available", 5, 120, Graphics.TOP | Graphics.LEFT); 
					g.drawString("only with compatible handsets", 5, 135, Graphics.TOP | Graphics.LEFT); 
					g.drawString("& operator networks.", 5, 150, Graphics.TOP | Graphics.LEFT); 
					g.drawString("Back", getWidth() - 2, getHeight() - 12, Graphics.TOP | Graphics.RIGHT);
					g.drawString("Continue", 2, getHeight() - 12, Graphics.TOP | Graphics.LEFT);
					outer.an(g);
					break;
				case 8:
					g.setColor(0);
					g.fillRect(0,0, w, h);
					g.setColor(0xffff00);
					g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_LARGE));
					g.drawString("About",w/2,10, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
					for(int k=0;k<outer.about.length;k++){
						g.drawString(outer.about[k],12,60+k*15,Graphics.TOP|Graphics.LEFT);}
					g.drawString("\u00A9Pocketplay",w/2,h-15,Graphics.TOP|Graphics.HCENTER);
					outer.an(g);
					break;
				case 10:
					
					// Marks the game as finished, so the menu offers Play Again and starting play
					// resets the state first.
					gameend = 1;
					game = 0;
				
					g.setColor(0);
					g.fillRect(0,0,w,h);
					g.setColor(0xffff00);
					g.drawImage(outer.imgbg,0,0,Graphics.TOP|Graphics.LEFT);
					
					
					g.setColor(0xffffff);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_MEDIUM));
					// With zero mugs no count line is drawn.
					if(outer.mugs == 1)
						g.drawString(""+outer.mugs + " Beer Downed", w/2,h/2-34,Graphics.TOP|Graphics.HCENTER);
					if(outer.mugs > 1)
						g.drawString(""+outer.mugs + " Beers Downed", w/2,h/2-34,Graphics.TOP|Graphics.HCENTER);
					
					
					g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
					g.drawString("Caught in the act", w/2,h/2-15,Graphics.TOP|Graphics.HCENTER);
					g.drawString("by the Beer Lady!", w/2,h/2,Graphics.TOP|Graphics.HCENTER);
					g.drawString("GAME OVER", w/2,0,Graphics.TOP|Graphics.HCENTER);
					outer.an(g);
					break;

				case 13:
					g.setColor(0);
					g.fillRect(0,0, w, h);
					g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT);
					g.setColor(0xffff00);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_MEDIUM));
					g.drawString("Score Submission", w/2,20, Graphics.TOP | Graphics.HCENTER);
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_SMALL));
					g.drawString("Wanna compete with ", w/2,60, Graphics.TOP | Graphics.HCENTER);
					g.drawString("other gamers? Submit ", w/2,75, Graphics.TOP | Graphics.HCENTER);
					g.drawString("your score now...", w/2,90, Graphics.TOP | Graphics.HCENTER);
					
					g.drawString("Note: This function is", w/2,120, Graphics.TOP | Graphics.HCENTER);
					g.drawString("available  only with", w/2,135, Graphics.TOP | Graphics.HCENTER);
					g.drawString("compatible handsets &", w/2,150, Graphics.TOP | Graphics.HCENTER);
					g.drawString("operator networks.", w/2,165, Graphics.TOP | Graphics.HCENTER);
					g.drawString("Yes",5 , h - 12,Graphics.TOP | Graphics.LEFT);
					g.drawString("No",w -15 , h - 12,Graphics.TOP | Graphics.LEFT);
					g.drawString("\u00A9Pocketplay",w/2,h-15,Graphics.TOP|Graphics.HCENTER);
					outer.an(g);

					break;
				case 15:
					g.setColor(0);
					g.fillRect(0,0, w, h);
					g.drawImage(outer.imgin,0,0,Graphics.TOP|Graphics.LEFT);
					g.setColor(140,64,19);
					g.fillRect(25,h-18,124,18);
			g.setColor(0xffffff);
					g.drawRect(25,h-18,124,18);
					if (outer.blink == false){dg.drawImage(outer.arrow,30,h-12,Graphics.TOP|Graphics.LEFT,DirectGraphics.FLIP_HORIZONTAL);outer.blink=true;}
					else if(outer.blink==true)
					{g.drawImage(outer.arrow,140,h-12,Graphics.TOP|Graphics.LEFT);outer.blink=false;}
					g.setColor(0xffff00);
				
					g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,Font.SIZE_SMALL));
					
					g.drawString(outer.menu1[dn1],w/2,h-15,Graphics.TOP|Graphics.HCENTER);
					break;
				}
			}
			public void scroll1() {
				repaint();
				
			}
			
			public void keyPressed(int keyCode) {

				switch (getGameAction(keyCode)){
				
				case UP:
					break;
					
				case LEFT:
					
					outer.initial = true;
				
					if(a == 2)
					{
						// Wraps around: LEFT from entry 0 goes to the last entry, Exit.
						dn--;
						if (dn < 0){
						    dn = outer.menu.length - 1;
							}  }
				if(a==15)
				{
					dn1--;
					if (dn1 < 0)    
					{
					    dn1 = outer.menu1.length-1;
						} 
				
				}

					break;
					
				case RIGHT:
				
					outer.initial = true;
					
				if(a == 2){
					dn++;	
					if (dn > outer.menu.length - 1){
					    dn = 0;
						} }
					if(a == 15){
					    dn1++;	
						if (dn1>outer.menu1.length - 1){
						    dn1 = 0;
							} }

					break;					

				case DOWN:
					// DOWN moves only through the pause menu; on the main menu it does nothing.
					if(a == 15){
					    dn1++;	
						if (dn1>outer.menu1.length - 1){
						    dn1 = 0;
							} }
					break;
				
				case FIRE:
					outer.initial = true;
					// varS = 0 restarts the wipe on whatever screen FIRE leads to.
					outer.varS = 0;
					outer.g2ppan = 0;
					outer.h2ppan = 0;
					// Game over, Hall of Fame and the upload prompt have their own handling; every
					// other state goes to KeyFire.
					if (a != 10 && a != 7 && a != 13)
						KeyFire();
					else if (a == 7)
					{
						// A fresh form for each visit. cnt = 1 starts its countdown, and a = 12
						// sends the ticks to it.
						outer.shwScr=new ShowScore(outer);
						a = 12;
						outer.shwScr.cnt = 1;
						outer.display.setCurrent(outer.shwScr);
					}
					else if(a == 13)
					{
						outer.yes = true;
						outer.enterName = new Entername(outer);
						outer.display.setCurrent(outer.enterName);
					}
					else if(a == 10){a = 13;
					}
					break;// fire

				default:
					// The left soft key acts like FIRE here but doesn't restart the wipe.
					if (keyCode == KEY_SOFTKEY1)
					{
						if (a != 10 && a != 7 && a != 13)
							KeyFire();
						else if (a == 7)
						{
							outer.shwScr=new ShowScore(outer);
							a = 12;
							outer.shwScr.cnt = 1;
							outer.display.setCurrent(outer.shwScr);
						}
						else if(a == 13)
						{
							outer.yes = true;
							outer.enterName = new Entername(outer);
							outer.display.setCurrent(outer.enterName);
						}
						else if(a == 10){a = 13;
						}
					}
					else if (keyCode == KEY_SOFTKEY2)
					{
						if (a == 7) a = 2;
						
						else if(a == 13)
						{
							// Declining the upload still asks for a name when the score beats at
							// least one of the top five; a tie doesn't count. For example, with 9,
							// 7, 5, 3, 1 a score of 1 goes straight back to the menu, while a
							// score of 2 opens Entername.
							outer.yes = false;
							outer.scr[5] = outer.mugs;
							    if(outer.mugs <=  outer.scr[0] && outer.mugs <=  outer.scr[1] && outer.mugs <=  outer.scr[2] 
							    		&& outer.mugs <=  outer.scr[3] && outer.mugs <=  outer.scr[4]){a=2;
							    outer.PlayAgain();
								outer.display.setCurrent(outer.intro);}
							else
							{
								outer.enterName = new Entername(outer);
								outer.display.setCurrent(outer.enterName);
							}

							
						}
					}
					break;
				}
			}
			/**
			 * Carries out FIRE for the splash, the main menu, the pause menu and the text screens;
			 * other states are ignored here.
			 */
			public void KeyFire()
			{
				if (a == 1)
					a = 2;

				else if (a == 2) {
					// Start or continue: PlayAgain runs only after a finished game, so continuing
					// keeps the paused game as it was.
					if (dn == 0) {
						a=20;
						if (gameend == 1) {
							outer.PlayAgain();
						}
						// A game is on: the menu now offers Continue2play, and the pause menu's
						// Continue2play goes on without a restart.
						game = 1;
						gameend = 0;
						outer.display.setCurrent(outer.gameCanvas);
			
					}

					else if (dn == 3) {
						outer.menu[3] = outer.menu[3].equals("Sound(on)") ? "Sound(off)" : "Sound(on)";
						outer.sound = !outer.sound;
						a = 2;
					}


					else if (dn == outer.menu.length - 1) {
						// destroyApp cancels the tick before notifyDestroyed ends the MIDlet.
						outer.destroyApp(false);
						outer.notifyDestroyed();
					}

					else {
						// The remaining entries open screens by position: 1 to 3, 2 to 4, 4 to 6,
						// 5 to 7, 6 to 8.
						a = dn + 2;
					}

				} 
				else if (a == 15) {
					// Continue also resets the state when the game had ended; otherwise the canvas
					// resumes with all its state.
					if (dn1 == 0) {
						a=20;
						if (gameend == 1) {
							outer.PlayAgain();
						}
						outer.display.setCurrent(outer.gameCanvas);
			
					}
					else if (dn1 == 1) {
						outer.PlayAgain();
						a=20;
						outer.display.setCurrent(outer.gameCanvas);
						}
					else if (dn1 == 2) {
						// Main menu leaves the game state as it is; entry 0 then reads
						// Continue2play.
						a = 2;
						
					} else if (dn1 == 3) {
						outer.destroyApp(false);
						outer.notifyDestroyed();
					}
				}else if(a == 3 || a == 4 || a == 6 || a == 8 )a = 2;

			}

			
		}
}
