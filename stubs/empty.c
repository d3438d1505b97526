/* Stand-in for the game's native libraries (libentryex, libgame): the build
   compiles this empty file into both so that GameActivity can load them. */
