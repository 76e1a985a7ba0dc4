package me.dm7.barcodescanner.zxing;

public final class R {

    private R() {
		super();
	}

    public static final class color {
    	private color() {
    		super();
    	}
    	public static final int viewfinder_border = 2131099925;
        public static final int viewfinder_laser = 2131099926;
        public static final int viewfinder_mask = 2131099927;
    }
    
    public static final class id {
    	private id() {
    		super();
    	}
    	public static final int camera_preview = 2131296496;
        public static final int view_finder_view = 2131297542;
    }
    
    public static final class integer {

    	private integer() {
    		super();
    	}
    	public static final int viewfinder_border_length = 2131361809;
        public static final int viewfinder_border_width = 2131361810;
    }
    
    public static final class layout {
    	private layout() {
    		super();
    	}
    	public static final int merge_camera_preview_view_finder = 2131427566;        
    }
}
