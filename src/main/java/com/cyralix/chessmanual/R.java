package com.cyralix.chessmanual;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int backicon=0x7f020000;
        public static final int calculator_backgrounds=0x7f020001;
        public static final int eight=0x7f020002;
        public static final int eighteen=0x7f020003;
        public static final int eleven=0x7f020004;
        public static final int favion=0x7f020005;
        public static final int favnoticon=0x7f020006;
        public static final int fifteen=0x7f020007;
        public static final int fifty=0x7f020008;
        public static final int five=0x7f020009;
        public static final int forty=0x7f02000a;
        public static final int fortyeight=0x7f02000b;
        public static final int fortyfive=0x7f02000c;
        public static final int fortyfour=0x7f02000d;
        public static final int fortynine=0x7f02000e;
        public static final int fortyone=0x7f02000f;
        public static final int fortyseven=0x7f020010;
        public static final int fortysix=0x7f020011;
        public static final int fortythree=0x7f020012;
        public static final int fortytwo=0x7f020013;
        public static final int four=0x7f020014;
        public static final int fourteen=0x7f020015;
        public static final int ic_launcher=0x7f020016;
        public static final int launchericon=0x7f020017;
        public static final int nexticon=0x7f020018;
        public static final int nine=0x7f020019;
        public static final int nineteen=0x7f02001a;
        public static final int one=0x7f02001b;
        public static final int randomquote=0x7f02001c;
        public static final int seven=0x7f02001d;
        public static final int seventeen=0x7f02001e;
        public static final int shareicon=0x7f02001f;
        public static final int six=0x7f020020;
        public static final int sixteen=0x7f020021;
        public static final int ten=0x7f020022;
        public static final int thirteen=0x7f020023;
        public static final int thirty=0x7f020024;
        public static final int thirtyeight=0x7f020025;
        public static final int thirtyfive=0x7f020026;
        public static final int thirtyfour=0x7f020027;
        public static final int thirtynine=0x7f020028;
        public static final int thirtyone=0x7f020029;
        public static final int thirtyseven=0x7f02002a;
        public static final int thirtysix=0x7f02002b;
        public static final int thirtythree=0x7f02002c;
        public static final int thirtytwo=0x7f02002d;
        public static final int three=0x7f02002e;
        public static final int twelve=0x7f02002f;
        public static final int twenty=0x7f020030;
        public static final int twentyeight=0x7f020031;
        public static final int twentyfive=0x7f020032;
        public static final int twentyfour=0x7f020033;
        public static final int twentynine=0x7f020034;
        public static final int twentyone=0x7f020035;
        public static final int twentyseven=0x7f020036;
        public static final int twentysix=0x7f020037;
        public static final int twentythree=0x7f020038;
        public static final int twentytwo=0x7f020039;
        public static final int two=0x7f02003a;
    }
    public static final class id {
        public static final int Button01=0x7f09000c;
        public static final int Button02=0x7f09000e;
        public static final int Button03=0x7f09000d;
        public static final int Button04=0x7f090010;
        public static final int Button05=0x7f09000f;
        public static final int TextView01=0x7f09000b;
        public static final int action_settings=0x7f090023;
        public static final int answerToQuestion=0x7f090006;
        public static final int button1=0x7f090000;
        public static final int button2=0x7f090007;
        public static final int button3=0x7f090009;
        public static final int button4=0x7f090008;
        public static final int button6=0x7f090018;
        public static final int button7=0x7f090017;
        public static final int buttons=0x7f090014;
        public static final int emailMe=0x7f090026;
        public static final int favButton2=0x7f09001a;
        public static final int favIconInFavQuotes=0x7f09001f;
        public static final int favTextOne=0x7f090020;
        public static final int favTextThree=0x7f090022;
        public static final int favTextTwo=0x7f090021;
        public static final int favoriteButtonID=0x7f090016;
        public static final int imageView1=0x7f090005;
        public static final int otherApplications=0x7f090027;
        public static final int random1=0x7f09001b;
        public static final int random2=0x7f09001c;
        public static final int random3=0x7f09001d;
        public static final int rateApplication=0x7f090024;
        public static final int scrollView1=0x7f090001;
        public static final int share=0x7f090025;
        public static final int shareButton=0x7f090015;
        public static final int tab=0x7f090019;
        public static final int tab1=0x7f090013;
        public static final int tab3=0x7f09001e;
        public static final int tabHost=0x7f090012;
        public static final int textView1=0x7f090003;
        public static final int textView2=0x7f09000a;
        public static final int textView3=0x7f090004;
        public static final int textView5=0x7f090011;
        public static final int webViewGUIID=0x7f090002;
    }
    public static final class layout {
        public static final int activity_chapter_one=0x7f030000;
        public static final int activity_check_mate_questions=0x7f030001;
        public static final int activity_chess_openings_video=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_menu=0x7f030004;
        public static final int activity_quotes=0x7f030005;
    }
    public static final class menu {
        public static final int chapter_four=0x7f080000;
        public static final int chapter_one=0x7f080001;
        public static final int chapter_three=0x7f080002;
        public static final int chapter_two=0x7f080003;
        public static final int check_mate_questions=0x7f080004;
        public static final int chess_openings_video=0x7f080005;
        public static final int main=0x7f080006;
        public static final int menu=0x7f080007;
        public static final int quotes=0x7f080008;
    }
    public static final class raw {
        public static final int introductionmusic=0x7f040000;
        public static final int titleimage=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int chapterEight=0x7f06000d;
        public static final int chapterFive=0x7f06000a;
        public static final int chapterFour=0x7f060009;
        public static final int chapterNine=0x7f06000e;
        public static final int chapterOne=0x7f060006;
        public static final int chapterSeven=0x7f06000c;
        public static final int chapterSix=0x7f06000b;
        public static final int chapterTen=0x7f06000f;
        public static final int chapterThree=0x7f060008;
        public static final int chapterTwo=0x7f060007;
        public static final int hello_world=0x7f060002;
        public static final int owner=0x7f060004;
        public static final int title_activity_chapter_four=0x7f060012;
        public static final int title_activity_chapter_one=0x7f060005;
        public static final int title_activity_chapter_three=0x7f060011;
        public static final int title_activity_chapter_two=0x7f060010;
        public static final int title_activity_check_mate_questions=0x7f060013;
        public static final int title_activity_chess_openings_video=0x7f060014;
        public static final int title_activity_menu=0x7f060003;
        public static final int title_activity_quotes=0x7f060015;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int customDesignButton=0x7f070002;
    }
}
