/*
 * Keeps the chosen theme id in a static and applies it. themeChangeMethod stores the id, finishes
 * the activity and starts a new instance of it. onActivityCreateSetTheme maps the id to a style
 * and must run before the activity inflates its views for the theme to take effect.
 */
package lanroria.cool.volume.speakerboost;

import android.app.Activity;
import android.content.Intent;

public class ThemeUtilsFile
{
	public static final int designTheme1 = 1;
	public static final int designTheme2 = 2;
	public static final int designTheme3 = 3;
	public static final int designTheme4 = 4;
	public static final int designTheme5 = 5;
	/**
	 * Held only in memory here, so it lasts only as long as the process does.
	 */
	private static int themeId = designTheme1;
	
	public static void themeChangeMethod(Activity act, int idSkin)
	{
		themeId = idSkin;
		act.finish();
		act.startActivity(new Intent(act, act.getClass()));
	}
	
	  public static void onActivityCreateSetTheme(Activity arg)
	  {
	    switch (themeId)
	    {
		    // Unknown ids fall through to the designTheme1 case. Id 1 sets thmDesign2 and id 2
		    // sets thmDesign1.
		    default:
		    case designTheme1: arg.setTheme(R.style.thmDesign2);
		    break;
		    case designTheme2: arg.setTheme(R.style.thmDesign1);
		    break;
		    case designTheme3: arg.setTheme(R.style.thmDesign3);
		    break;
		    case designTheme4: arg.setTheme(R.style.thmDesign4);
		    break;
		    case designTheme5: arg.setTheme(R.style.thmDesign5);
		    break;
	    }
	  }
}
