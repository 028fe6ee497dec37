package org.cocos2dx.lib;

public final class R {
	private R() {}
	
	public static final class string {
		public static final int done;
		public static final int go;
		public static final int next;
		public static final int search;
		public static final int send;
	
		private string() {}
		
		static {
			done = 0x7f0f0054;
			go = 0x7f0f0059;
			next = 0x7f0f0061;
			search = 0x7f0f0075;
			send = 0x7f0f0077;
		}
		
	}
}
