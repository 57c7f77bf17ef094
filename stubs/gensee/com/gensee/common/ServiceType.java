/* Stand-in for Gensee's ServiceType enum, written for this project from the app's calls. */
package com.gensee.common;

public enum ServiceType { ST_CASTLINE, ST_MEETING, ST_TRAINING }
