// TEMPORARY (kept outside its package folder so the Calls excludes miss it), until the "Audio and video calls" branch merges: the real
// src/main/java/com/welrorix/home/activity/AudioSpeedMatchingActivity.java waits in the Calls
// excludes, and HomeFragment (Start) names it. Delete this file when that exclude goes (javac then
// reports a duplicate class until it is deleted).
package com.welrorix.home.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AudioSpeedMatchingActivity extends AppCompatActivity {
}
