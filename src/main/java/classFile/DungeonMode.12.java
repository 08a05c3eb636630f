package classFile;

// Holds the fields that track dungeon state and a reset method that returns them to their default values.
public class DungeonMode {
    private String ReturnClass = "";
    private String SelLinkComment;
    private String Mode;

    private boolean PartyStatus;
    private boolean StatusItem = false;
    private boolean EventFlag;
    private boolean EventFlag2;
    private boolean ChangePc = false;
    private boolean Annihilate = false;
    private boolean NotSe = false;

    private boolean ReturnDungeon = false;
    public boolean OtherDungeon = false;
    public boolean EventSpellFlag = false;
    private boolean EventSecondTime = false;
    private boolean MessageBoard = false;
    private boolean EventWarp;
    private boolean KeyStop = false;
    private byte SlidWait = -1;

    public void reset() {
        Mode = "";
        ReturnClass = "";
        SelLinkComment = "";
        PartyStatus = false;
        StatusItem = false;
        EventFlag = false;
        EventFlag2 = false;
        ChangePc = false;
        Annihilate = false;
        ReturnDungeon = false;
        OtherDungeon = false;
        NotSe = false;
        EventSecondTime = false;
        MessageBoard = false;
        SlidWait = -1;
        EventWarp = false;
        EventSpellFlag = false;
        KeyStop = false;
    }
}
