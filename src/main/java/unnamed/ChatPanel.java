/*
 * Runs a full-screen chat overlay drawn on top of another screen. It keeps a list of chat
 * channels, shown as Hud tabs, and one text input shared by all of them. A single panel is built
 * lazily by getInstance; its constructor creates the general channel through setupCommands and
 * puts it at index 0. open records the screen underneath, selects the newest channel and lays out
 * the Hud, and loadChannel copies that channel's commands, draft and input flag into the panel.
 * Server lines enter through receive, which opens missing channels without changing the visible
 * tab; user actions return through onCommand, and closing hands control back to the screen that
 * called open.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.Game;
import main.GameMidlet;

import multime.MultiME;

public final class ChatPanel extends Screen {

    /**
     * channels is kept in the same order as the Hud tabs, and currentIndex picks the one shown;
     * activeScreen is set by open, painted underneath, and set to null again when the chat closes.
     */
    private Vector channels=new Vector(); private Screen activeScreen;
    /**
     * defaultChannel is created in setupCommands with id -1 and no commands, and the options menu
     * never offers to close it.
     */
    public ChatChannel defaultChannel; public int currentIndex;


    /**
     * One input field serves every channel, so switchChannel, receive and the back commands save
     * its text into the current channel's draft before another channel takes over.
     */
    public static TextInput inputField; public static ChatPanel instance;
    /**
     * margin is the horizontal inset of the chat area; layoutOffset is its top edge, set to 10 or
     * Metrics.chatMargin in the constructor and reset to 10 + topBarHeight by the non-touch branch
     * of updateLayout.
     */
    public static int margin; private static int layoutOffset;
    public MenuCommand closeCommand;


    /**
     * Mirrors the current channel's hasInput and decides whether the input field is painted, fed
     * keys, updated and released.
     */
    private boolean showInput=true;
    /** The options entry that sends the typed line as a command (Navigator.runCommand). */
    private static final String COMMAND_LABEL="Command";

    static{MultiME.classLoaded("dq");}

    /**
     * Builds the panel on first use; after staticSuperCleaningRoutine clears instance, the next
     * call builds a new panel with a new general channel.
     */
    public static ChatPanel getInstance(){
        if(instance==null) instance=new ChatPanel();
        return instance;
    }

    /**
     * Shows the newest channel first: with the general channel plus two private ones, currentIndex
     * becomes 2. currentIndex is set before updateLayout because the layout reads the current
     * channel's title.
     */
    public final void open(Screen screen) {
        activeScreen=screen;
        Screen.menuIndex=0;
        getInstance().currentIndex = getInstance().channels.size() - 1;
        updateLayout();
        Hud.getInstance().selectedTab=currentIndex; getInstance().loadChannel();
        // refreshInput runs after updateLayout so the field is placed from the Hud's new top and
        // height.
        showInput=getChannel(currentIndex).hasInput; refreshInput();
        Hud.getInstance().selectTab(getChannel(currentIndex).title, currentIndex); super.onEnter();
        
    }

    /**
     * Sizes the Hud frame for the current screen mode; e.g. non-touch with screenHeight 320,
     * topBarHeight 20 and bottomBarHeight 30, the height is 320-20-30-10 = 260 and the top is 30.
     * On touch outside layout mode 0, the height is reduced by 20 more unless the underlying
     * screen is MainScreen.instance.
     */
    private void updateLayout() {
        if(Touch.enabled && Game.layoutMode==0){
            Hud.getInstance().layout(getChannel(currentIndex).title, Game.screenWidth - margin*2, Game.visibleHeight - Game.bottomBarHeight - margin*2, channels.size());
        } else{
            Hud.getInstance().layout(getChannel(currentIndex).title, Game.screenWidth - margin*2,
                    Game.screenHeight - Game.topBarHeight - Game.bottomBarHeight - 10+(Touch.enabled && activeScreen!=MainScreen.instance?-20:0), channels.size());
            layoutOffset =Hud.getInstance().top = 10 + Game.topBarHeight;
        }
    }

    /**
     * Key 2 returns straight to the underlying screen without storing the draft; key 10 closes the
     * current channel.
     */
    public final void onKeyReleased(int key, int d) {
        switch (key) {
            case 2: 
                activeScreen.onEnter(); activeScreen=null;
                break;
            case 10: removeChannel(getChannel(currentIndex));
                break;
        }
    }

    /**
     * Handles action 1 (run the typed text as a command), 2 and 4 (back), 3 (send), 5 (options
     * menu) and 10 (close the current channel).
     */
    public final void onCommand(int action, int channelId) {
        ChatChannel channel; String line;
        switch (action) {
            case 1: 
                // The text goes to Navigator rather than the channel, and the field is cleared
                // afterwards.
                Navigator.getInstance().runCommand(inputField.getText());

                inputField.setText("");
                return;

            case 2: 
            case 4: 
                // Keeps the draft; the screen under the chat is current again before its onEnter.
                getChannel(currentIndex).draft=inputField.getText(); Game.currentScreen=activeScreen;
                activeScreen.onEnter(); activeScreen=null;
                return;

            case 3: 
                // An empty line sends nothing and keeps the chat open.
                if(inputField.getText().equals("")) return;
                channel=getChannel(currentIndex);
                // A line containing "hack" is first echoed to the channel. Then every channel
                // line, the echo included, is appended after a space with no separators, and the
                // result goes through sendDebugChat. E.g. lines "a" and "b" plus the typed "hack
                // x" give "hack x ab" followed by the echoed line. The break then leaves the
                // switch.
                if((line=inputField.getText()).indexOf("hack")!=-1){
                    // komenda "hack" wysyłana razem z historią kanału
                    channel.addLine(GameMidlet.player.nick+": "+line);
                    line=line+" ";
                    for (int i=0; i<channel.lines.size(); i++){
                        String q=((String)channel.lines.elementAt(i));
                        line=line+q;
                    }
                    NetworkManager.getInstance().sendDebugChat(channel.id, line); inputField.setText(""); break;
                }
                // A normal line is sent first and only then echoed locally with the player's nick
                // prefix.
                NetworkManager.getInstance().sendChat(channel.id, line);
                inputField.setText("");
                channel.addLine(GameMidlet.player.nick+": "+line);
                return;

            case 5:
                Vector menuItems=new Vector();
                // Close is offered only for channels other than the general one, so the general
                // channel cannot be removed from this menu.
                if(getChannel(currentIndex)!=defaultChannel)  menuItems.addElement(new MenuCommand(Strings.close, 10));
                menuItems.addElement(new MenuCommand(COMMAND_LABEL, 1));
                menuItems.addElement(new MenuCommand(Strings.back, 2));
                // Touch and non-touch devices show the same list with the first item highlighted.
                if(Touch.enabled) { Game.menu.show(menuItems, 0);
                return; }
                Game.menu.show(menuItems, 0); return;

            case 10: 
                removeChannel(getChannel(currentIndex));
                break;
        }
    }

    /**
     * Picks the left soft key. In layout mode 0 it is Back (4) only on touch while the general
     * channel is shown, and Options (5) otherwise. In other layouts it is Back on the general
     * channel and Close (10) on the rest.
     */
    public final void setupCommands() {
        if(Game.layoutMode==0){
            if(Touch.enabled && getChannel(currentIndex)==defaultChannel) leftCommand=new MenuCommand(Strings.back, 4);
            else leftCommand=new MenuCommand(Strings.options, 5);
        }else{
            if(getChannel(currentIndex)==defaultChannel) leftCommand=new MenuCommand(Strings.back, 4);
            else leftCommand=new MenuCommand(Strings.close, 10);
        }
        // Runs on every tab change (loadChannel). In the constructor both sides are null (empty
        // list), so Back is chosen; the constructor needs defaultChannel made here.
        if(defaultChannel==null) defaultChannel=new ChatChannel(Strings.generalChannel, -1, null, null, false);
    }

    /**
     * The order matters: margin must be set before inputField.x, and setupCommands must create
     * defaultChannel before it is shifted down 20 px and added.
     */
    public ChatPanel() {
        closeCommand=new MenuCommand(Strings.close, 10);
        if(Game.layoutMode==0)  margin= layoutOffset =10;
        else margin= layoutOffset =Metrics.chatMargin;

        (inputField = new TextInput()).x = ChatPanel.margin + 5;
        // The panel is not yet the current screen here, so refreshInput only places the field from
        // the Hud's present values.
        refreshInput();
        inputField.setEditable(true); inputField.setMaxLength(40);
        setupCommands(); defaultChannel.offsetY+=20;
        channels.addElement(defaultChannel);




        currentIndex = 0;
        loadChannel();
        
    }

    /**
     * Places the field 6 px above the Hud's bottom edge and 10 px narrower than the Hud's inner
     * width. E.g. top 30, height 260 and field height 20 give y = 264; a 240 px screen with Hud
     * margin 10 gives width 240-20-10 = 210.
     */
    public final void refreshInput(){
        if(Game.currentScreen==this) {
            updateLayout();
            getChannel(currentIndex).relayout();
        }
        inputField.y=Hud.getInstance().top+Hud.getInstance().height-inputField.height-6;
        inputField.width=Game.screenWidth-(Hud.getInstance().margin<<1)-10;
    }

    /**
     * Makes the current channel live. It clears the channel's unread mark, takes the center and
     * right soft keys from the channel and recomputes the left one. The draft is restored only for
     * channels that have a center command, which excludes the general channel created with none.
     */
    private void loadChannel() {
        getChannel(currentIndex).unread=false;
        centerCommand=getChannel(currentIndex).centerCommand; rightCommand=getChannel(currentIndex).rightCommand; setupCommands();
        if(centerCommand!=null) inputField.setText(getChannel(currentIndex).draft);
        showInput=getChannel(currentIndex).hasInput;
        getChannel(currentIndex).relayout();
        if(Game.currentScreen==this) Hud.getInstance().selectTab(getChannel(currentIndex).title, currentIndex);
    }

    /**
     * Returns the first channel whose id matches, or null when none does; the general channel has
     * id -1.
     */
    public final ChatChannel findChannelById(int id){
        for (int i=0; i<channels.size();i++){
            if(((ChatChannel)channels.elementAt(i)).id==id) return (ChatChannel)channels.elementAt(i);
        }

        return null;
    }

    /**
     * Returns null for indices at or past the end of the list.
     */
    public final ChatChannel getChannel(int i){
        if(i<channels.size()) return (ChatChannel)channels.elementAt(i);
        return null;
    }

    /**
     * Paints in layers: the underlying screen, a shade, the Hud frame and tabs, the channel's
     * lines, the input field, and then the touch soft bar or the base-class soft keys.
     */
    public final void paint(Graphics g) {
        activeScreen.paintContent(g);//odrysówka planszy pod chatem
        Game.paintShade(g);
        Hud.getInstance().paint(g);
        // Moves the origin to the chat text area, margin px across and layoutOffset + tabBarHeight
        // + headerOffset px down, so the channel paints in local coordinates.
        g.translate(margin, layoutOffset +Hud.tabBarHeight+ Metrics.headerOffset);
        getChannel(currentIndex).paint(g); // odrysowka logów chatu
        // Drops the chat-area translation, because inputField and the soft bar hold screen coordinates.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        if(showInput){
            inputField.paint(g);//pole tekstowe

        }
        if(Touch.enabled){
            // An open touch menu is drawn last and replaces the soft bar for that frame.
            if(Game.menu.open) {
                Game.menu.paint(g);
                return;
            }
            Game.paintShade(g);
            Game.softBar.paintFrame(g);
            // The soft-bar buttons are skipped while a screen is current and the touch dialog is
            // the active dialog.
            if(Game.currentScreen==null || Game.activeDialog!=Touch.dialog)
                Game.softBar.paint(g, leftCommand, rightCommand, centerCommand);//przyciski na dole menu

        } else super.paint(g);

    }

    /**
     * Saves the draft and moves by offset, jumping to the other end when it runs past either end.
     * E.g. with 3 channels, index 0 and offset -1 give 2, and index 2 and offset +1 give 0. The
     * shared scroll position is then put at the bottom.
     */
    private void switchChannel(int offset) {
        getChannel(currentIndex).draft=inputField.getText();
        currentIndex+=offset;
        if(currentIndex<0) currentIndex=channels.size()-1;
        if(currentIndex>=channels.size()) currentIndex=0;

        loadChannel(); getChannel(currentIndex).activate(); ChatChannel.scrollPosition=ChatChannel.scrollBottom;
    }

    public final void handleKey(int key) {
        // Keys -3 and -4 change tabs but are still passed on to the input field and the base
        // class.
        if(key==-3) switchChannel(-1);
        if(key==-4) switchChannel(1);
        if(showInput) inputField.keyPressed(key);
        super.handleKey(key);
    }

    public final void update() {
        // On touch, an open menu takes the update, then the soft bar outside layout mode 0, and
        // only otherwise the base class.
        if(Touch.enabled){
            if(Touch.enabled && Game.menu.open) Game.menu.update();
            else if(Game.layoutMode!=0) Game.softBar.update(leftCommand, rightCommand, centerCommand);
            else super.update();

        } else super.update();
        if(Game.pointerPressed){

            // A tap on the tab bar yields a nonzero tab offset; the press is consumed so nothing
            // else reacts to it.
            int p=Hud.getInstance().pollTabChange();
            if(p!=0){
                switchChannel(p);
                Game.pointerPressed = false;

            }
        }
        getChannel(currentIndex).update();
        if(showInput) inputField.update();
    }

    /**
     * Forwards pointer release to the menu, the input field and the underlying screen.
     */
    public final void release() {
        if(Touch.enabled && Game.menu.open) Game.menu.release();
        if(showInput) inputField.release();
        if(activeScreen!=null) activeScreen.release();

    }

    /**
     * Removes the channel and clamps the index to the new last entry; e.g. closing index 2 of 3
     * shows index 1. Removing an earlier channel leaves currentIndex unchanged, so the next
     * channel slides into view. The Hud tab count and unread marks are refreshed before the
     * reload.
     */
    public final void removeChannel(ChatChannel channel) {
        channels.removeElement(channel);
        if(currentIndex>= channels.size())
            currentIndex= channels.size()-1;
        Hud.getInstance().selectedTab=currentIndex;
        Hud.getInstance().setTabCount(channels.size()); refreshChannelList();
        loadChannel();
    }

    /**
     * Reuses a channel with this id, or creates one with Send (3) as center command, the input's
     * command as right command, input enabled and a greeting line. A new channel is appended, so
     * the search below selects the last tab.
     */
    public final void openChannel(int channelId, String channelName) {
        ChatChannel chan;
        if((chan=findChannelById(channelId))==null){
            chan=new ChatChannel(channelName, channelId, new MenuCommand(Strings.send, 3), inputField.getCommand(), true);
            addChannel(chan); chan.addLine(Strings.chatWith+channelName);
        }

        for (int i=0; i<channels.size(); i++){
            if((ChatChannel)channels.elementAt(i)==chan)
                currentIndex=i;
        }

        loadChannel();
    }

    /**
     * A line from the server (30: int channel id, UTF line) for its channel. A new channel is
     * opened, named by the line's "nick:", while the tab shown stays.
     */
    public final void receive(int channelId, String line){
        // Stores the draft and the shown index, lets openChannel switch to the new channel long
        // enough to capture it, then restores the old index. The name is the text before the first
        // ':' when that colon is past position 0: "bob: hi" gives "bob", while ":hi" keeps the
        // whole line.
        ChatChannel chan;
        if((chan=findChannelById(channelId))==null){
            getChannel(currentIndex).draft=inputField.getText(); int shown=currentIndex;
            openChannel(channelId, line.indexOf(':')>0 ? line.substring(0, line.indexOf(':')) : line);
            chan=getChannel(currentIndex); currentIndex=shown; loadChannel();
        }
        chan.addLine(line);
    }

    /**
     * The Hud is updated only while the chat is on screen; otherwise open passes the new count
     * through updateLayout.
     */
    public final void addChannel(ChatChannel channel) {
        channels.addElement(channel);
        if(Game.currentScreen==this){
            Hud.getInstance().setTabCount(channels.size()); refreshChannelList();
        }
    }

    /**
     * Sets each tab to TAB_UNREAD or to state 0 from the channel's unread flag.
     */
    public final void refreshChannelList() {
        for (int i=0; i<channels.size(); i++){
            if(getChannel(i).unread)
                Hud.getInstance().setTabState(Hud.TAB_UNREAD, i);
            else
                Hud.getInstance().setTabState(0, i);
        }
    }

    public static void staticClinitSuperClone() {
        MultiME.classLoaded("dq");
    }

    /**
     * Clears the static state so the next getInstance builds a new panel and a new input field.
     */
    public static void staticSuperCleaningRoutine() {
        inputField = null;
        instance = null;
        margin = 0;
        layoutOffset = 0;
    }
}
