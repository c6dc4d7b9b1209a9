/*
 * Unlocks achievements from the activity's completed-level counts, and only when the response is
 * 0; the received buffer is passed on to the activity's unlockAchievements for the zone that
 * matches the higher count.
 */
package es.norvomex.banshee.labyrinth2.main;

import es.norvomex.banshee.labyrinth2.R;

class AchievementsLoadedCallback implements com.google.android.gms.games.a.f
{

	final MainActivity activity;


	AchievementsLoadedCallback(MainActivity act)
	{

		activity = act;
	}


	@Override
	public void a(int response, com.google.android.gms.games.a.b buffer)
	{

		if (response == 0)
		{
			if ((activity.easyCompleted >= 3) || (activity.normalCompleted >= 3))
				activity.getGamesClient().unlockAchievement(activity.getString(R.string.stars_game_unlocked));

			// The larger of the two counts picks the zone, so easy 8 and normal 5 give level 8,
			// which falls in the Night Zone range of 7 to 12.
			int level = (activity.easyCompleted >= activity.normalCompleted) ? activity.easyCompleted
					: activity.normalCompleted;

			// A level above 24 matches no branch, so no zone is unlocked.
			if (level <= 6)
				activity.unlockAchievements(buffer, "Ghost Balls Zone", R.string.ghost_balls_zone, level);
			else if ((level > 6) && (level <= 12))
				activity.unlockAchievements(buffer, "Night Zone", R.string.night_zone, level);
			else if ((level > 12) && (level <= 18))
				activity.unlockAchievements(buffer, "Moving Walls Zone", R.string.moving_walls_zone, level);
			else if ((level > 18) && (level <= 24))
				activity.unlockAchievements(buffer, "Springs Zone", R.string.springs_zone, level);
		}
	}

}
