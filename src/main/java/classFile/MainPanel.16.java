package classFile;
import java.awt.event.ActionListener;
import java.awt.event.MouseMotionListener;
import javax.swing.JPanel;

public class MainPanel extends JPanel implements ActionListener, MouseMotionListener
{
  private GameMode Gm;
  private boolean DesireMessage         = false;
  private boolean SelectLoop            = true;
  private boolean StatusMenu            = false;
  private boolean BattleStatus          = false;
  private boolean ViewAbility           = false;
  private boolean LocationText          = false;
  private boolean NotEnterSound         = false;
  private boolean SpellMode;
  private int StatusPc                  = -1;
  private int MonsterCatalog            = -1;
  private int MonsterSelect             = 0;
  private int Select, Select2, SelectF;
  private int MSelect;
  private int SelectLimit, SelectFrame;
  private int BattleStatusView;
  private int TargetF, SelectTarget;
  private int TargetNum, CatalogTextNum;
  private int[] SpellSel;
  private int CatalogTextMax;
  private String Mode                   = "";
  private String MessageMode            = "";
  private String NextMessage            = "";
  private String StrTmp;
  private String MSelectMode            = "";
  private String[] MSelectElement;
  private String SelectMode             = "";
  private String SelectClassMode;
  private String StatusSelectClassMode  = "";
  private String[] SelectElement;
  private String PartySelectMode        = "";
  private PcModel Pc;
  private String Effect					        = "";
  
  /**********************************************
   * キー入力
   **********************************************/
  public void keyPress(String k)
  {
    if (!this.StatusMenu && !this.Mode.equals("itemTrade")) k = Gm.replaceStr(k, "Shift", "");
    
    if (!this.MSelectMode.equals("") && this.NextMessage.equals("")) //二択選択
    {
      if (k.equals("Up")) this.MSelect--;
      else if (k.equals("Down")) this.MSelect++;
      else if (k.equals("Right")) this.MSelect = this.MSelectElement.length - 1;
      else if (k.equals("Left")) this.MSelect = 0;
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        this.Mode = "";
        clear("message");
        this.MSelectMode = "";
        paintRepaint();
        Gm.SOUND.sePlay("cancel");
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        this.Mode = "";
        clear("message");
        paintRepaint();
        Gm.SOUND.sePlay("enter");
        StringBuffer data = new StringBuffer(this.MSelectMode);
        data.append(",");
        data.append(String.valueOf(this.MSelect));
        this.MSelectMode = "";
        if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(data.toString());
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      if (this.MSelect < 0) this.MSelect = this.MSelectElement.length - 1;
      else if (this.MSelect >= this.MSelectElement.length) this.MSelect = 0;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.Mode.equals("message")) //メッセージ
    {
      if (k.equals("RealEnter") || k.equals("Enter") || k.equals("Escape") || k.equals("Cancel"))
      {
        if (this.NextMessage.equals(""))
        {
          //メッセージ消す
          this.Mode = "";
          clear("message");
          clearEventImage();
          String townMode = Gm.TOWN.modeGet();
          if (townMode.equals("shop"))
          {
            Gm.TOWN.selectAction("shop2," + Gm.TOWN.getValue("preSel", 0) + ",0,0");
          }
          else if (townMode.equals("castle"))
          {
            Gm.save("Castle event end");
            Gm.TOWN.modeSet("castleTown", 0, true);
          }
          else if (Gm.DUNGEON.getValueBoolean("eventFlag2")) Gm.DUNGEON.eventAction4(false);
          else if (Gm.DUNGEON.getValueBoolean("eventFlag")) Gm.DUNGEON.eventAction(false);
          else if (Gm.DUNGEON.getValueBoolean("messageBoard")) Gm.DUNGEON.move("none");
          else this.paintRepaint();
        }
        else
        {
          set(this.Mode, this.NextMessage);
          paintRepaint();
        }
      }
    }
    else if (this.Mode.equals("throughMessage")) //メッセージ（マップキーでも閉じる）
    {
      if (this.LocationText)
      {
        //ロケーションメッセージ消す
        this.LocationText = false;
        this.Mode = "";
        clear("message");
        clearEventImage();
        Gm.DUNGEON.viewSet();
        paintRepaint();
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.NextMessage.equals(""))
        {
          //メッセージ消す
          this.Mode = "";
          clear("message");
          clearEventImage();
          if (this.MessageMode.equals("dungeon")) Gm.DUNGEON.move("none");
          else paintRepaint();
        }
        else
        {
          set(this.Mode, this.NextMessage);
          paintRepaint();
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel") || k.equals("Map"))
      {
        //メッセージ消す
        this.Mode = "";
        clear("message");
        clearEventImage();
        if (this.MessageMode.equals("dungeon")) Gm.DUNGEON.move("none");
        else paintRepaint();
      }
    }
    else if (this.Mode.equals("select")) //選択
    {
      //戦闘中ステータス表示（10未満はＰＣ番号、以上はグループ×10＋モンスター番号）
      if (this.BattleStatus)
      {
        clear("textTopAll");
        int partyNum  = Gm.getActiveParty();
        int pcNum     = Gm.PARTY[partyNum].getMemberNum();
        int viewMax   = 1;
        for (int i = 3; i > 0; i--)
        {
          if (Gm.BATTLE.getValue("monsterNum", i) > 0)
          {
            viewMax = i + 1;
            break;
          }
        }
        
        if (k.equals("Up"))
        {
          int tmp = this.BattleStatusView / 10 + 1;
          if (tmp > viewMax) tmp = 0;
          if (tmp > 0) tmp *= 10;
          this.BattleStatusView = tmp;
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else if (k.equals("Down"))
        {
          int tmp = this.BattleStatusView / 10 - 1;
          if (tmp < 0) tmp = viewMax;
          if (tmp > 0) tmp *= 10;
          this.BattleStatusView = tmp;
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else if (k.indexOf("Right") > -1)
        {
          if (this.BattleStatusView < 10)
          {
            this.BattleStatusView++;
            if (this.BattleStatusView >= pcNum) this.BattleStatusView = 0;
          }
          else
          {
            int x = this.BattleStatusView / 10;
            int n = this.BattleStatusView % 10;
            n++;
            if (n >= Gm.BATTLE.getValue("monsterNum", x - 1)) n = 0;
            this.BattleStatusView = x * 10 + n;
          }
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else if (k.indexOf("Left") > -1)
        {
          if (this.BattleStatusView < 10)
          {
            this.BattleStatusView--;
            if (this.BattleStatusView < 0) this.BattleStatusView = pcNum - 1;
          }
          else
          {
            int x = this.BattleStatusView / 10;
            int n = this.BattleStatusView % 10;
            n--;
            if (n < 0) n = Gm.BATTLE.getValue("monsterNum", x - 1) - 1;
            this.BattleStatusView = x * 10 + n;
          }
          Gm.BATTLE.battleStatus(this.BattleStatusView);
        }
        else
        {
          this.BattleStatus = false;
          clearStatusImage();
        }
        Gm.EH.setFlag("keyNot", true);
        paintRepaint();
        return;
      }
      
      int StatusPcMax = 0;
      
      if (this.StatusMenu)
      {
        if (!this.StatusSelectClassMode.equals("townTraining"))
        {
          int x = Gm.getActiveParty();
          StatusPcMax = Gm.PARTY[x].getMemberNum();
        }
        else StatusPcMax = -1;
      }
      
      if (this.SelectMode.equals("command") && k.equals("Status") && Gm.SPELL_EFFECT_INDICATED[0])
      {
        this.BattleStatus     = true;
        this.BattleStatusView = Gm.BATTLE.getValue("pcNum");
        Gm.BATTLE.battleStatus(this.BattleStatusView);
        Gm.EH.setFlag("keyNot", true);
        paintRepaint();
        return;
      }
      else if (k.equals("Up"))
      {
        if (this.SelectLoop)
        {
          this.Select--;
          
          if (this.SelectLimit > 0) //1ページの選択数が決められている場合
          {
            
            if (this.Select2 > 0) this.Select2--;
            
            int SelectLimitRev = this.SelectF + this.SelectLimit;
            boolean SlideFlag = false;
            if (SelectLimitRev > this.SelectElement.length)
            {
              SelectLimitRev -= this.SelectElement.length;
              if (this.Select >= SelectLimitRev && this.Select < this.SelectF) SlideFlag = true;
            }
            else
            {
              if (this.Select < this.SelectF) SlideFlag = true;
            }
            
            if (SlideFlag)
            {
              this.SelectF--;
              if (this.SelectF < 0) this.SelectF = this.SelectElement.length - 1;
            }
          }
          else
          {
            if (this.SelectF > 0)
            {
              this.Select2--;
              if (this.Select2 < 0) this.Select2 = this.SelectElement.length - 1;
            }
          }
        }
        else
        {
          if (this.Select > 0)
          {
            this.Select--;
            if (this.Select2 == 0) this.SelectF--;
            else this.Select2--;
          }
          else
          {
            this.Select = this.SelectElement.length - 1;
            if (this.SelectLimit > 0)
            {
              this.Select2  = this.SelectLimit - 1;
              this.SelectF  = this.SelectElement.length - this.SelectLimit;
            }
            else this.Select2 = this.Select;
          }
        }
      }
      else if (k.equals("Down"))
      {
        if (this.SelectLoop)
        {
          this.Select++;
          
          if (this.SelectLimit > 0)
          {
            if (this.Select2 < this.SelectLimit - 1) this.Select2++;
            
            int SelectLimitRev = this.SelectF + this.SelectLimit;
            boolean SlideFlag = false;
            if (SelectLimitRev > this.SelectElement.length)
            {
              SelectLimitRev -= this.SelectElement.length;
              if (this.Select >= SelectLimitRev && this.Select < this.SelectF) SlideFlag = true;
            }
            else
            {
              if (this.Select >= SelectLimitRev) SlideFlag = true;
            }
            
            if (SlideFlag)
            {
              this.SelectF++;
              if (this.SelectF > this.SelectElement.length - 1) this.SelectF = 0;
            }
          }
          else
          {
            if (this.SelectF > 0)
            {
              this.Select2++;
              if (this.Select2 >= this.SelectElement.length) this.Select2 = 0;
            }
          }
        }
        else
        {
          if (this.Select < this.SelectElement.length - 1)
          {
            this.Select++;
            if (this.Select2 == this.SelectFrame - 1) this.SelectF++;
            else this.Select2++;
          }
          else
          {
            this.Select = 0;
            if (this.SelectLimit > 0)
            {
              this.Select2  = 0;
              this.SelectF  = 0;
            }
            else this.Select2 = 0;
          }
        }
      }
      else if (k.equals("Right"))
      {
        if (this.Select < this.SelectElement.length - 1)
        {
          if (this.SelectLimit != 0 && (this.Select < this.SelectF || this.SelectF < this.SelectElement.length - this.SelectLimit))
          {
            if (this.Select < this.SelectElement.length - 1 - this.SelectLimit)
            {
              this.Select     += this.SelectLimit;
              this.SelectF    += this.SelectLimit;
              if (this.SelectF > this.SelectElement.length - 1) this.SelectF -= this.SelectElement.length;
            }
            else
            {
              this.Select   = this.SelectElement.length - 1;
              this.SelectF  += this.SelectLimit;
              this.Select2  = this.Select - this.SelectF;
              if (this.Select2 < 0)
              {
                this.SelectF -= this.SelectLimit;
                this.Select2 = this.SelectElement.length - 1 + this.Select2;
              }
            }
          }
          else
          {
            this.Select = this.SelectElement.length - 1;
            this.Select2 = this.Select - this.SelectF;
          }
        }
        
      }
      else if (k.equals("ShiftRight"))
      {
        if (this.StatusMenu)
        {
          this.StatusPc++;
          if (this.StatusSelectClassMode.equals("townTraining"))
          {
            if (this.StatusPc > Gm.getPcMax() - 1) this.StatusPc = 0;
          }
          else if (this.StatusPc > StatusPcMax - 1) this.StatusPc = 0;
          faceCgSet(this.StatusPc, "");
          Gm.DUNGEON.setValue("selPc", this.StatusPc);
          
          if (this.SelectMode.equals("campInspectItem"))
          {
            Gm.DUNGEON.setStatusItem(true);
            Gm.DUNGEON.setChangePc(true);
          }
          
          Gm.DUNGEON.modeSet("campInspectMenu", 0, false);
          Gm.EH.setFlag("keyNot", true);
          return;
        }
      }
      else if (k.equals("Left"))
      {
        if (this.Select > 0)
        {
          if (this.SelectLimit == 0)
          {
            this.Select = 0;
            this.Select2 = 0;
            this.SelectF = 0;
          }
          else if (this.Select >= this.SelectLimit)
          {
            this.Select     -= this.SelectLimit;
            this.SelectF    -= this.SelectLimit;
            if (this.SelectF < 0)
            {
              if (this.SelectLoop) this.SelectF += this.SelectElement.length;
              else
              {
                this.SelectF  = 0;
                this.Select2  = this.Select;
              }
            }
          }
          else
          {
            this.Select = 0;
            if (!this.SelectLoop) this.SelectF  = 0;
            else if (this.SelectF > 0 && this.SelectF <= this.SelectElement.length - this.SelectLimit)
            {
              this.SelectF  -= this.SelectLimit;
              this.SelectF  += this.SelectElement.length;
            }
            this.Select2  = this.Select - this.SelectF;
            if (this.Select2 < 0)
            {
              this.Select2 = this.SelectF - this.SelectElement.length;
              if (this.Select2 < 0) this.Select2 *= -1;
            }
          }
        }
      }
      else if (k.equals("ShiftLeft"))
      {
        if (StatusMenu)
        {
          this.StatusPc--;
          if (this.StatusSelectClassMode.equals("townTraining"))
          {
            if (this.StatusPc < 0) this.StatusPc = Gm.getPcMax() - 1;
          }
          else if (this.StatusPc < 0) this.StatusPc = StatusPcMax - 1;
          faceCgSet(this.StatusPc, "");
          Gm.DUNGEON.setValue("selPc", this.StatusPc);
          
          if (this.SelectMode.equals("campInspectItem"))
          {
            Gm.DUNGEON.setStatusItem(true);
            Gm.DUNGEON.setChangePc(true);
          }
          
          Gm.DUNGEON.modeSet("campInspectMenu", 0, false);
          Gm.EH.setFlag("keyNot", true);
          return;
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        
        if (this.SelectClassMode.matches("camp(Spell|Item)") || (this.SelectClassMode.matches("battle") && this.SelectMode.equals("selSpell")))
        {
          Gm.EH.setFlag("keyNot", true);
          return;
        }
        
        this.NotEnterSound  = false;
        this.StatusMenu     = false;
        this.SelectLoop     = true;
        StringBuffer data = new StringBuffer(this.SelectMode);
        data.append(",-1,");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        clear("select");
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("spell")) Gm.SPELL_EF.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        else if (this.SelectClassMode.equals("gameMode")) Gm.selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.DesireMessage)
        {
          clear("textTopAll");
          this.DesireMessage = false;
        }
        this.StatusMenu = false;
        this.SelectLoop = true;
        StringBuffer data = new StringBuffer(this.SelectMode);
        data.append(",");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.Select2));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        clear("select");
        if (!this.NotEnterSound) Gm.SOUND.sePlay("enter");
        this.NotEnterSound = false;
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("spell")) Gm.SPELL_EF.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        else if (this.SelectClassMode.equals("gameMode")) Gm.selectAction(str);
        else if (this.SelectClassMode.matches("camp(Spell|Item)")) selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      if (this.Select < 0) this.Select = this.SelectElement.length - 1;
      else if (this.Select >= this.SelectElement.length) this.Select = 0;
      
      if (this.SelectLoop &&this.SelectLimit == 0 && this.SelectF == 0) this.Select2 = this.Select;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.Mode.equals("monsterSelect")) //モンスター選択
    {
      if (k.equals("RealEnter") || k.equals("Enter"))
      {
        Gm.SOUND.sePlay("enter");
        if (this.SpellMode)
        {
          this.SpellMode = false;
          Gm.BATTLE.nextPc();
          this.Pc.setValue("action", 0, 6);
          int[] spell = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
          int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spell[this.SpellSel[3]];
          this.Pc.setValue("action", 1, x);
          this.Pc.setValue("action", 2, this.Select + 10);
          clear("monsterSelect");
          clear("textTopAll");
          Gm.BATTLE.battle("command", 0);
        }
        else
        {
          StringBuffer data = new StringBuffer(this.SelectMode);
          data.append(",");
          data.append(String.valueOf(this.Select));
          data.append(",0,0");
          clear("monsterSelect");
          Gm.BATTLE.selectAction(data.toString());
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        if (this.SpellMode)
        {
          this.SpellMode  = false;
          clear("monsterSelect");
          clear("textTopAll");
          this.Mode       = "selectSpell";
          paintRepaint();
        }
        else
        {
          StringBuffer data = new StringBuffer(this.SelectMode);
          data.append(",-1,0,0");
          clear("monsterSelect");
          Gm.BATTLE.selectAction(data.toString());
        }
      }
      else
      {
        Gm.SOUND.sePlay("select");
        int Maximum;
        
        if      (Gm.BATTLE.getValue("monsterNum", 3) > 0) Maximum = 3;
        else if (Gm.BATTLE.getValue("monsterNum", 2) > 0) Maximum = 2;
        else if (Gm.BATTLE.getValue("monsterNum", 1) > 0) Maximum = 1;
        else Maximum = 0;
        
        if (k.equals("Up"))
        {
          this.Select--;
          if (this.Select < 0) this.Select = Maximum;
          if (this.Select > 1 && this.MonsterSelect == 2) this.Select = 1;
        }
        else if (k.equals("Down"))
        {
          this.Select++;
          if (this.Select > Maximum) this.Select = 0;
          if (this.Select > 1 && this.MonsterSelect == 2) this.Select = 0;
        }
        else if (k.equals("Right"))
        {
          this.Select = Maximum;
          if (this.Select > 1 && this.MonsterSelect == 2) this.Select = 1;
        }
        else if (k.equals("Left")) this.Select = 0;
        
        paintRepaint();
      }
    }
    else if (this.Mode.equals("partySelect")) //パーティ選択
    {
      int pcNum = Gm.PARTY[Gm.getActiveParty()].getMemberNum();
      
      if (k.equals("Up"))
      {
        this.Select--;
        if (this.Select < 0) this.Select = pcNum - 1;
      }
      else if (k.equals("Down"))
      {
        this.Select++;
        if (this.Select > pcNum - 1) this.Select = 0;
      }
      else if (k.equals("Right")) this.Select = pcNum - 1;
      else if (k.equals("Left")) this.Select = 0;
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        this.NotEnterSound  = false;
        StringBuffer data = new StringBuffer(this.PartySelectMode);
        data.append(",-1,");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        this.Mode = "";
        this.PartySelectMode = "";
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (!this.NotEnterSound) Gm.SOUND.sePlay("enter");
        this.NotEnterSound  = false;
        StringBuffer data = new StringBuffer(this.PartySelectMode);
        data.append(",");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.Select2));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        String str = data.toString();
        this.Mode = "";
        this.PartySelectMode = "";
        if (this.SelectClassMode.equals("town")) Gm.TOWN.selectAction(str);
        else if (this.SelectClassMode.equals("dungeon")) Gm.DUNGEON.selectAction(str);
        else if (this.SelectClassMode.equals("battle")) Gm.BATTLE.selectAction(str);
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.Mode.equals("abilitySelect")) //特技選択（町）
    {
      Gm.TOWN.keyPress(k);
    }
    else if (this.Mode.equals("keyInputWait")) //キー入力
    {
      this.Mode = "";
      String[] element = this.SelectClassMode.split("<>");
      clear("text");
      if (element[0].equals("town"))
      {
        if (Gm.TOWN.getChangeBgm() == 2) Gm.TOWN.setChangeBgm(0);
        else Gm.TOWN.setChangeBgm(1);
        Gm.TOWN.selectAction(element[1]);
      }
      else if (element[0].equals("dungeon"))
      {
        Gm.DUNGEON.selectAction(element[1]);
      }
      else if (element[0].equals("battle"))
      {
        Gm.BATTLE.selectAction(element[1]);
      }
    }
    else if (this.Mode.equals("itemTrade")) //アイテムトレード
    {
      if (this.SelectF < 0) System.out.println(this.SelectF);
      
      int partyNum  = Gm.getActiveParty();
      int pcNum     = Gm.PARTY[partyNum].getMember(Gm.DUNGEON.getValue("selPc"));
      PcModel data  = Gm.PC[pcNum];
      int maxItem   = data.getItemNum();
      int view      = data.getValue("itemMaxNum");
      if (view > 12) view = 12;
      
      int pcNum2        = Gm.PARTY[partyNum].getMember(this.TargetNum);
      PcModel data2     = Gm.PC[pcNum2];
      int maxItem2      = data2.getItemNum();
      int view2         = data2.getValue("itemMaxNum");
      if (view2 > 12) view2 = 12;
      
      if (k.indexOf("Shift") > -1) //トレード相手切替
      {
        int memberNum = Gm.PARTY[partyNum].getMemberNum();
        if (memberNum > 2)
        {
          if (k.indexOf("Right") > -1) this.TargetNum++;
          else this.TargetNum--;
          if (this.TargetNum < 0) this.TargetNum = memberNum - 1;
          else if (this.TargetNum >= memberNum) this.TargetNum = 0;
          if (Gm.DUNGEON.getValue("selPc") == this.TargetNum)
          {
            if (k.indexOf("Right") > -1) this.TargetNum++;
            else this.TargetNum--;
          }
          if (this.TargetNum < 0) this.TargetNum = memberNum - 1;
          else if (this.TargetNum >= memberNum) this.TargetNum = 0;
          this.TargetF        = 0;
          if (this.SelectTarget == 0 && maxItem == 0 || this.SelectTarget == 1)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.SelectTarget   = 1;
          }
        }
        paintRepaint();
      }
      else if (k.equals("Up")) //上移動
      {
        if (this.SelectTarget == 0)
        {
          if (this.Select > 0)
          {
            this.Select--;
            if (this.Select2 == 0) this.SelectF--;
            else this.Select2--;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0 && maxItem2 == 0)
          {
            this.Select = maxItem - 1;
            if (maxItem <= view)
            {
              this.Select2 = this.Select;
              this.SelectF = 0;
            }
            else
            {
              this.Select2 = view - 1;
              this.SelectF = maxItem - view;
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select = maxItem2 - 1;
            if (maxItem2 <= view2)
            {
              this.Select2 = this.Select;
              this.TargetF = 0;
            }
            else
            {
              this.Select2 = view2 - 1;
              this.TargetF = maxItem2 - view2;
            }
            this.SelectTarget = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else
        {
          if (this.Select > 0)
          {
            this.Select--;
            if (this.Select2 == 0) this.TargetF--;
            else this.Select2--;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0 && maxItem == 0)
          {
            this.Select         = maxItem2 - 1;
            if (maxItem2 <= view2)
            {
              this.Select2 = this.Select;
              this.TargetF = 0;
            }
            else
            {
              this.Select2 = view2 - 1;
              this.TargetF = maxItem2 - view2;
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select = maxItem - 1;
            if (maxItem <= view)
            {
              this.Select2 = this.Select;
              this.SelectF = 0;
            }
            else
            {
              this.Select2 = view - 1;
              this.SelectF = maxItem - view;
            }
            this.SelectTarget = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Down")) //下移動
      {
        if (this.SelectTarget == 0)
        {
          if (this.Select < maxItem - 1)
          {
            this.Select++;
            if (this.Select2 == view - 1) this.SelectF++;
            else this.Select2++;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0 && maxItem2 == 0)
          {
            this.Select = 0;
            this.Select2 = 0;
            this.SelectF = 0;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.TargetF        = 0;
            this.SelectTarget   = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else
        {
          if (this.Select < maxItem2 - 1)
          {
            this.Select++;
            if (this.Select2 == view2 - 1) this.TargetF++;
            else this.Select2++;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0 && maxItem == 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.TargetF        = 0;
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.SelectF        = 0;
            this.SelectTarget   = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Right")) //右移動
      {
        if (this.SelectTarget == 0)
        {
          if (maxItem > 0)
          {
            if (this.Select < maxItem - 1)
            {
              if (this.Select + view < maxItem)
              {
                this.Select  += view;
                this.SelectF += view;
              }
              else if (this.SelectF + view < maxItem)
              {
                this.Select   = maxItem - 1;
                this.SelectF += view;
                this.Select2  = maxItem - this.SelectF - 1;
              }
              else
              {
                this.Select   = maxItem - 1;
                this.Select2  = maxItem - this.SelectF - 1;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select         = maxItem2 - 1;
            if (maxItem2 <= view2)
            {
              this.Select2 = this.Select;
              this.TargetF = 0;
            }
            else
            {
              this.Select2 = view2 - 1;
              this.TargetF = maxItem2 - view2;
            }
            this.SelectTarget   = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else if (this.SelectTarget == 1)
        {
          if (maxItem2 > 0)
          {
            if (this.Select < maxItem2 - 1)
            {
              if (this.Select + view2 < maxItem2)
              {
                this.Select  += view2;
                this.TargetF += view2;
              }
              else if (this.TargetF + view2 < maxItem2)
              {
                this.Select   = maxItem2 - 1;
                this.TargetF += view2;
                this.Select2  = maxItem2 - this.TargetF - 1;
              }
              else
              {
                this.Select   = maxItem2 - 1;
                this.Select2  = maxItem2 - this.TargetF - 1;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select         = maxItem - 1;
            if (maxItem <= view)
            {
              this.Select2 = this.Select;
              this.SelectF = 0;
            }
            else
            {
              this.Select2 = view - 1;
              this.SelectF = maxItem - view;
            }
            this.SelectTarget = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Left")) //左移動
      {
        if (this.SelectTarget == 0)
        {
          if (maxItem > 0)
          {
            if (this.Select > 0)
            {
              if (this.Select - view > 0)
              {
                this.Select  -= view;
                this.SelectF -= view;
                if (this.SelectF < 0)
                {
                  this.SelectF  = 0;
                  this.Select2 = this.Select;
                }
              }
              else if (this.SelectF > 0)
              {
                this.Select   = 0;
                this.SelectF  = 0;
                this.Select2  = 0;
              }
              else
              {
                this.Select   = 0;
                this.Select2  = 0;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem2 > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.TargetF        = 0;
            this.SelectTarget   = 1;
            Gm.SOUND.sePlay("select");
          }
        }
        else if (this.SelectTarget == 1)
        {
          if (maxItem2 > 0)
          {
            if (this.Select > 0)
            {
              if (this.Select - view2 > 0)
              {
                this.Select  -= view2;
                this.TargetF -= view2;
                if (this.TargetF < 0)
                {
                  this.TargetF  = 0;
                  this.Select2 = this.Select;
                }
              }
              else if (this.TargetF > 0)
              {
                this.Select   = 0;
                this.TargetF  = 0;
                this.Select2  = 0;
              }
              else
              {
                this.Select   = 0;
                this.Select2  = 0;
              }
            }
            Gm.SOUND.sePlay("select");
          }
          else if (maxItem > 0)
          {
            this.Select         = 0;
            this.Select2        = 0;
            this.SelectF        = 0;
            this.SelectTarget   = 0;
            Gm.SOUND.sePlay("select");
          }
        }
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        this.Mode = "";
        Gm.SOUND.sePlay("cancel");
        Gm.DUNGEON.selectAction("campInspectItemTrade,-1,0,0");
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        this.Mode = "";
        Gm.SOUND.sePlay("enter");
        StringBuffer data = new StringBuffer("campInspectItemTrade,");
        data.append(String.valueOf(this.Select));
        data.append(",");
        data.append(String.valueOf(this.Select2));
        data.append(",");
        data.append(String.valueOf(this.SelectF));
        Gm.DUNGEON.selectAction(data.toString());
      }
    }
    else if (this.Mode.equals("selectSpellLv")) //スペル選択（レベル）
    {
      if (k.equals("Up"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[1]--;
        if (this.SpellSel[1] < 0) this.SpellSel[1] = Gm.SPELL_KIND - 1;
        paintRepaint();
      }
      else if (k.equals("Down"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[1]++;
        if (this.SpellSel[1] > Gm.SPELL_KIND - 1) this.SpellSel[1] = 0;
        paintRepaint();
      }
      else if (k.equals("Right"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]++;
        if (this.SpellSel[2] > Gm.SPELL_LVMAX - 1) this.SpellSel[2] = 0;
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]--;
        if (this.SpellSel[2] < 0) this.SpellSel[2] = Gm.SPELL_LVMAX - 1;
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        this.Mode = "";
        if (this.SpellSel[0] == 3)
        {
          setPartySelectLine(-1);
          clear("partyStatus");
          int preSel = Gm.BATTLE.getValue("preSel");
          StringBuffer data = new StringBuffer("boxCommand,");
          data.append(String.valueOf(preSel));
          data.append(",0,0");
          Gm.BATTLE.selectAction(data.toString());
        }
        else if (this.SpellSel[0] == 0 || this.SpellSel[0] == 1)
        {
          int preSel = Gm.DUNGEON.getValue("preSel", 0);
          Gm.DUNGEON.modeSet("campInspectMenu", preSel, false);
        }
        else
        {
          int preSel = Gm.BATTLE.getValue("preSel", 0);
          Gm.BATTLE.battle("command", preSel);
        }
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        Gm.SOUND.sePlay("enter");
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        int nowMp       = this.Pc.getValue("mp", this.SpellSel[1], this.SpellSel[2]);
        if (spellList.length > 0 && (this.SpellSel[0] == 0 || nowMp > 0 || this.Pc.getZeroMpSpell(this.SpellSel[1], this.SpellSel[2], spellList)))
        {
          this.SpellSel[3]  = 0;
          this.Mode         = "selectSpell";
          paintRepaint();
        }
      }
    }
    else if (this.Mode.equals("selectSpell")) //スペル選択（スペル）
    {
      if (k.equals("Up"))
      {
        Gm.SOUND.sePlay("select");
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        if (spellList.length > 0)
        {
          this.SpellSel[3]--;
          if (this.SpellSel[3] < 0) this.SpellSel[3] = spellList.length - 1;
          paintRepaint();
        }
      }
      else if (k.equals("Down"))
      {
        Gm.SOUND.sePlay("select");
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        if (spellList.length > 0)
        {
          this.SpellSel[3]++;
          if (this.SpellSel[3] > spellList.length - 1) this.SpellSel[3] = 0;
          paintRepaint();
        }
      }
      else if (k.equals("Right"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]++;
        if (this.SpellSel[2] > Gm.SPELL_LVMAX - 1) this.SpellSel[2] = 0;
        if (this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]).length > 0) this.SpellSel[3] = 0;
        else this.SpellSel[3] = -1;
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        Gm.SOUND.sePlay("select");
        this.SpellSel[2]--;
        if (this.SpellSel[2] < 0) this.SpellSel[2] = Gm.SPELL_LVMAX - 1;
        if (this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]).length > 0) this.SpellSel[3] = 0;
        else this.SpellSel[3] = -1;
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        this.SpellSel[3]  = -1;
        this.Mode         = "selectSpellLv";
        paintRepaint();
        }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
        int nowMp       = this.Pc.getValue("mp", this.SpellSel[1], this.SpellSel[2]);
        if (spellList.length > 0 && nowMp >= Gm.SPELL_CONSUMPTION_MP[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]])
        {
          if (spellList.length > 0 && this.SpellSel[0] == 3)
          {
            int x = this.Pc.getValue("mp", this.SpellSel[1], this.SpellSel[2]) - Gm.SPELL_CONSUMPTION_MP[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            if (x < 0) x = 0;
            this.Pc.setValue("mp", this.SpellSel[1], this.SpellSel[2], x);
            String str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            str = Gm.spellEffectReplace(str, 0);
            Gm.BATTLE.setValueStr("strTmp", str);
            Gm.BATTLE.selectAction("trapSpellAndItem,0,0,0");
          }
          else if (spellList.length > 0 && this.SpellSel[0] > 0)
          {
            String str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            str = Gm.spellEffectReplace(str, 0);
            
            if (str.indexOf("<notCancel>") > -1)
            {
              String[] array = str.split("<notCancel>");
              str = array[1];
            }
            if (str.indexOf("<->") > -1)
            {
              String[] array = str.split("<->", -1);
              str = array[1];
            }
            if (str.indexOf("<+>") > -1)
            {
              String[] array = str.split("<\\+>");
              if (array.length == 4) str = array[this.Pc.getValue("sex")];
              else str = array[this.Pc.getValue("alignment")];
            }
            
            int effect = 0;
            
            if (str.indexOf("<*>") == -1)
            {
              String[] element = (str.indexOf("<>") < 0) ? new String[]{str} : str.split("<>");
              for (String effectA : element)
              {
                String[] effectEx = (effectA.indexOf(",") < 0) ? new String[]{"-1", "0"} : effectA.split(",");
                effect = Integer.parseInt(effectEx[1]);
                if (effect == 1 || (this.SpellSel[0] == 2 && (effect == 4 || effect == 6))) break;
              }
            }
            
            if (effect == 1)
            {
              Gm.SOUND.sePlay("enter");
              this.Select = 0;
              int partyNum = Gm.getActiveParty();
              set("partyStatusStr", Gm.PARTY[partyNum].statusGet());
              this.Mode = "selectSpellPcSel";
              String selWhom = Gm.DEFAULT_MESAGE.get("CAST_WHOM");
              set("textTop", selWhom + "<>center<>9<>-1");
              paintRepaint();
            }
            else if (this.SpellSel[0] == 2 && (effect == 4 || effect == 6))
            {
              Gm.SOUND.sePlay("enter");
              int notSel = 10;
              if (Gm.BATTLE.getValue("monsterNum", 1) > 0) notSel = Gm.BATTLE.getHateTarget("pc", this.Pc.PC_NUM, -1, 6, false);
              if (notSel > -1)
              {
                Gm.BATTLE.nextPc();
                this.Pc.setValue("action", 0, 6);
                int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spellList[this.SpellSel[3]];
                this.Pc.setValue("action", 1, x);
                this.Pc.setValue("action", 2, notSel);
                Gm.BATTLE.battle("command", 0);
                return;
              }
              else
              {
                this.SpellMode = true;
            
                String str2 = Gm.BATTLE.getValueStr("monsterListStr");
                monsterSelectSet(str2, 0, 1);
                set("monsterSelect", "monsterSelect");
                String selWhom = Gm.DEFAULT_MESAGE.get("CAST_WHOM");
                set("textTop", selWhom + "<>center<>9<>-1");
                paintRepaint();
              }
            }
            else if (this.SpellSel[0] == 1)
            {
              this.Select = -1;
              str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
              if (!dungeonSelectTypeSpell(str, true , this.Pc.PC_NUM, -1, -1))
              {
                str = Gm.spellEffectReplace(str, 0);
                Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 0, this.Pc.PC_NUM, -1, -1, str);
              }
            }
            else
            {
              Gm.SOUND.sePlay("enter");
              Gm.BATTLE.nextPc();
              this.Pc.setValue("action", 0, 6);
              int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spellList[this.SpellSel[3]];
              this.Pc.setValue("action", 1, x);
              Gm.BATTLE.battle("command", 0);
            }
          }
        }
        else Gm.SOUND.sePlay("enter");
      }
    }
    else if (this.Mode.equals("selectSpellPcSel") || this.Mode.equals("selectSpellPcSel2") || this.Mode.equals("itemUsePcSel") || this.Mode.equals("itemUsePcSel2") || this.Mode.equals("battleItemPcSel")) //対象ＰＣ選択
    {
      int partyNum  = Gm.getActiveParty();
      int pcNum     = Gm.PARTY[partyNum].getMemberNum();
      
      if (k.equals("Up"))
      {
        this.Select--;
        if (this.Select < 0) this.Select = pcNum - 1;
      }
      else if (k.equals("Down"))
      {
        this.Select++;
        if (this.Select > pcNum - 1) this.Select = 0;
      }
      else if (k.equals("Right")) this.Select = pcNum - 1;
      else if (k.equals("Left")) this.Select = 0;
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        
        if (this.Mode.equals("selectSpellPcSel2") || this.Mode.equals("itemUsePcSel2"))
        {
          Gm.EH.setFlag("keyNot", true);
          return;
        }
    
        clear("textTopAll");
        if (this.Mode.equals("battleItemPcSel"))
        {
          this.Mode = "";
          Gm.BATTLE.selectAction("pcSelect,-1,0,0");
        }
        else if (this.Mode.indexOf("selectSpellPcSel") > -1) //魔法選択に戻る
        {
          this.Mode = "selectSpell";
          paintRepaint();
        }
        else //ダンジョン、キャンプアイテム選択に戻る
        {
          int preSel = Gm.DUNGEON.getValue("preSel", 1);
          StringBuffer data = new StringBuffer("campInspectItem,");
          data.append(String.valueOf(preSel));
          data.append(",0,0");
          Gm.DUNGEON.selectAction(data.toString());
        }
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        clear("textTopAll");
        if (this.Mode.equals("battleItemPcSel"))
        {
          Gm.SOUND.sePlay("enter");
          this.Mode = "";
          StringBuffer data = new StringBuffer("pcSelect,");
          data.append(String.valueOf(this.Select));
          data.append(",0,0");
          Gm.BATTLE.selectAction(data.toString());
        }
        else if (this.Mode.equals("selectSpellPcSel") && this.SpellSel[0] == 2)
        {
          Gm.SOUND.sePlay("enter");
          this.Mode = "";
          Gm.BATTLE.nextPc();
          this.Pc.setValue("action", 0, 6);
          int[] spell = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
          int x = this.SpellSel[1] * 100 + this.SpellSel[2] * 10 + spell[this.SpellSel[3]];
          this.Pc.setValue("action", 1, x);
          this.Pc.setValue("action", 2, this.Select);
          Gm.BATTLE.battle("command", 0);
        }
        else if (this.SpellSel[0] == 1)
        {
          if (this.Mode.equals("selectSpellPcSel"))
          {
            int[] spellList = this.Pc.getLearnedSpell(this.SpellSel[1], this.SpellSel[2], this.SpellSel[0]);
            String str = Gm.SPELL_EFFECT[this.SpellSel[1]][this.SpellSel[2]][spellList[this.SpellSel[3]]];
            str = Gm.spellEffectReplace(str, 0);
            Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 0, this.Pc.PC_NUM, this.Select, -1, str);
          }
          else if (this.Mode.equals("selectSpellPcSel2"))
          {
            Gm.SOUND.sePlay("enter");
            Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 0,  this.Pc.PC_NUM, this.Select, -1, this.Effect);
            this.Effect = "";
          }
          else if (this.Mode.equals("itemUsePcSel2"))
          {
            Gm.SOUND.sePlay("enter");
            Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 3,  this.Pc.PC_NUM, this.Select, -1, this.Effect);
            this.Effect = "";
          }
          else Gm.SPELL_EF.spellEffect(this.SpellSel[0], this.SpellSel[1], this.SpellSel[2], 3,  this.Pc.PC_NUM, this.Select, -1, this.StrTmp);
        }
        Gm.EH.setFlag("keyNot", true);
        return;
      }
      else return;
      
      Gm.SOUND.sePlay("select");
      paintRepaint();
    }
    else if (this.StatusPc >= 0) //ステータス閲覧
    {
      int pcNum = 0;
      if (!this.StatusSelectClassMode.equals("townTraining"))
      {
        int x = Gm.getActiveParty();
        pcNum = Gm.PARTY[x].getMemberNum();
      }
      else pcNum = -1;
      
      if (k.equals("Right"))
      {
        this.StatusPc++;
        if (this.StatusSelectClassMode.equals("townTraining"))
        {
          if (this.StatusPc > Gm.getPcMax() - 1) this.StatusPc = 0;
        }
        else if (this.StatusPc > pcNum - 1) this.StatusPc = 0;
        if (!this.ViewAbility) faceCgSet(this.StatusPc, "");
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        this.StatusPc--;
        if (this.StatusSelectClassMode.equals("townTraining"))
        {
          if (this.StatusPc < 0) this.StatusPc = Gm.getPcMax() - 1;
        }
        else if (this.StatusPc < 0) this.StatusPc = pcNum - 1;
        if (!this.ViewAbility) faceCgSet(this.StatusPc, "");
        paintRepaint();
      }
      else if (k.equals("Escape") || k.equals("Cancel") || k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.ViewAbility)
        {
          if (k.equals("RealEnter") || k.equals("Enter")) Gm.SOUND.sePlay("enter");
          else Gm.SOUND.sePlay("cancel");
          this.ViewAbility = false;
          Gm.DUNGEON.setValue("selPc", this.StatusPc);
          Gm.DUNGEON.setValue("selCom2", this.Select);
          Gm.DUNGEON.modeSet("campInspectMenu", 0, false);
        }
        else if (this.StatusSelectClassMode.startsWith("town")) Gm.TOWN.keyPress(k);
        else if (this.StatusSelectClassMode.equals("dungeon")) Gm.DUNGEON.keyPress(k);
      }
    }
    else if (this.MonsterCatalog >= 0) //モンスター図鑑選択
    {
      int lim = Gm.TOWN.getLength("sortData");
      if (k.equals("Right"))
      {
        this.MonsterCatalog++;
        if (this.MonsterCatalog >= lim) this.MonsterCatalog = 0;
        int num = Gm.TOWN.getValue("sortData", this.MonsterCatalog);
        this.CatalogTextMax = Gm.MONSTER_DATA[num].COMMENT.split("<p>").length;
        this.CatalogTextNum = 0;
        monsterCatalogSet(num, this.CatalogTextNum);
        paintRepaint();
      }
      else if (k.equals("Left"))
      {
        this.MonsterCatalog--;
        if (this.MonsterCatalog < 0) this.MonsterCatalog = lim - 1;
        int num = Gm.TOWN.getValue("sortData", this.MonsterCatalog);
        this.CatalogTextMax = Gm.MONSTER_DATA[num].COMMENT.split("<p>").length;
        this.CatalogTextNum = 0;
        monsterCatalogSet(num, this.CatalogTextNum);
        paintRepaint();
      }
      else if (k.equals("Up"))
      {
        if (this.CatalogTextMax > 1)
        {
          if (this.CatalogTextNum > 0)
          {
            this.CatalogTextNum--;
            monsterCatalogSet(Gm.TOWN.getValue("sortData", this.MonsterCatalog), this.CatalogTextNum);
            paintRepaint();
          }
        }
      }
      else if (k.equals("Down"))
      {
        if (this.CatalogTextMax > 1)
        {
          if (this.CatalogTextNum < this.CatalogTextMax - 1)
          {
            this.CatalogTextNum++;
            monsterCatalogSet(Gm.TOWN.getValue("sortData", this.MonsterCatalog), this.CatalogTextNum);
            paintRepaint();
          }
        }
      }
      else if (k.equals("RealEnter") || k.equals("Enter"))
      {
        if (this.CatalogTextMax > 1)
        {
        Gm.SOUND.sePlay("enter");
          this.CatalogTextNum++;
          if (this.CatalogTextNum >= this.CatalogTextMax) this.CatalogTextNum = 0;
          monsterCatalogSet(Gm.TOWN.getValue("sortData", this.MonsterCatalog), this.CatalogTextNum);
          paintRepaint();
        }
      }
      else if (k.equals("Escape") || k.equals("Cancel"))
      {
        Gm.SOUND.sePlay("cancel");
        clear("textAll");
        clear("noFrameTextAll");
        clear("cg");
        setValueBoolean("viewCg", false);
        int num = Gm.TOWN.getValue("sortData", this.MonsterCatalog);
        int sel = 0;
        int lim2 = Gm.TOWN.getLength("sortResult");
        for (int i = 0; i < lim2; i++)
        {
          if (num == Gm.TOWN.getValue("sortResult", i))
          {
            sel = i;
            break;
          }
        }
        Gm.TOWN.setValue("preSel", 0, sel);
        this.MonsterCatalog = -1;
        set("location", Gm.TOWN.getLocationName("edgeOfTown"));
        bgSet("graphic", "edgeOfTown");
        int partyNum = Gm.getActiveParty();
        if (partyNum < 0) set("partyStatus", "  <br>  <br>  <br>  <br>  <br>  ");
        else Gm.PARTY[partyNum].statusSet();
        Gm.TOWN.selectAction("edgeOfTown," + Gm.TOWN.getValue("menuSel") + ",0,0");
      }
    }
    else System.err.println("MainPanel keyPress error");
    Gm.EH.setFlag("keyNot", true);
  }
}
