/*
 * Drives a client-side ATM screen as a small state machine over the integer MODE_ constants: card
 * detection, PIN entry, banking, transfer and a paged market catalog. Each mode change goes
 * through updateButtons, which rebuilds every button for the current mode and shows only the boxes
 * that mode uses, while method_25394 draws the matching labels on top. Bank and trade actions
 * become packets sent through ModNetwork.CHANNEL. The screen changes mode only through its own
 * buttons, through a change in whether slot 0 holds a CreditCardItem, and through the public
 * setLoggedIn; setBankBalance and setSplashMessage are its other inputs.
 */
package org.gartalia.monier.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_757;

import org.gartalia.monier.block.entity.AtmBlockEntity;
import org.gartalia.monier.data.MarketRegistry;
import org.gartalia.monier.item.CreditCardItem;
import org.gartalia.monier.menu.AtmMenu;
import org.gartalia.monier.network.ModNetwork;
import org.gartalia.monier.network.PacketBankAction;
import org.gartalia.monier.network.PacketBuyCard;
import org.gartalia.monier.network.PacketChangePin;
import org.gartalia.monier.network.PacketCheckPin;
import org.gartalia.monier.network.PacketStoreTrade;
import org.gartalia.monier.network.PacketTransferMoney;
import org.lwjgl.glfw.GLFW;

/**
 * Amounts here follow one rule: box and balance values are whole units times 100, so bankBalance
 * 12345 shows as $123.45, and market prices are divided by 100 with truncation before display.
 */
public class AtmScreen extends class_465<AtmMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60655("monier", "textures/gui/atm_gui.png");
    
    /**
     * Order matters: isLoggedIn treats every value from MODE_MAIN_MENU (3) upward as logged in, so
     * new logged-in modes must stay at 3 or above and logged-out ones below.
     */
    private static final int MODE_WELCOME = 0;
    private static final int MODE_SET_PIN_BUY = 1; 
    private static final int MODE_LOGIN = 2;
    private static final int MODE_MAIN_MENU = 3;
    private static final int MODE_CHANGE_PIN = 4;
    private static final int MODE_TRANSFER = 5;
    private static final int MODE_MARKET_BROWSER = 6;
    private static final int MODE_MARKET_DETAIL = 7;

    private int currentMode = MODE_WELCOME;
    /**
     * Holds at most 4 digit characters; the numpad buttons refuse to append past that, and it is
     * cleared on every card change and on most mode switches.
     */
    private String inputPin = "";
    /**
     * Balance in hundredths, set only through setBankBalance and shown only in MODE_MAIN_MENU.
     */
    private long bankBalance = 0;
    
    private class_342 amountBox;
    private class_342 transferNameBox;
    private class_342 searchBox;
    private class_342 quantityBox;
    
    /**
     * fullCatalog is filled once in method_25426 and never changed afterwards; filteredItems is
     * the subset the browser pages through, rebuilt by updateSearch.
     */
    private List<class_1799> fullCatalog = new ArrayList<>();
    private List<class_1799> filteredItems = new ArrayList<>();
    private int page = 0;
    /**
     * Starts empty, and MODE_MARKET_DETAIL bounces back to the browser while it is empty.
     */
    private class_1799 selectedStack = class_1799.field_8037;

    private String splashMessage = "";
    private int splashColor = 0xFFFFFF;
    /**
     * Counts down in method_37432; the splash is drawn only while it is above zero.
     */
    private int splashTimer = 0;

    public AtmScreen(AtmMenu menu, class_1661 playerInv, class_2561 title) {
        super(menu, playerInv, title);
        this.field_2792 = 176; 
        this.field_2779 = 166;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        // The catalog is built only when empty, so re-running method_25426 keeps the loaded list
        // and the current filter.
        if (fullCatalog.isEmpty()) {
            // A zero sell price for this item is used as the sign that MarketRegistry has not been
            // set up yet, so init runs before the catalog is read.
            if (MarketRegistry.getSellPrice(class_1802.field_8831) == 0) {
                 MarketRegistry.init();
            }
            // Without a client or world the catalog is requested with null instead of the world's
            // method_30349 value.
            if (this.field_22787 != null && this.field_22787.field_1687 != null) {
                fullCatalog = MarketRegistry.getMarketCatalog(this.field_22787.field_1687.method_30349());
            } else {
                fullCatalog = MarketRegistry.getMarketCatalog(null);
            }
            filteredItems = new ArrayList<>(fullCatalog);
        }
        
        // All four boxes are created in every mode and hidden with method_1862(false);
        // updateButtons later shows the ones the current mode needs.
        amountBox = new class_342(this.field_22793, this.field_2776 + 63, this.field_2800 + 65, 50, 15, class_2561.method_43471("monier.screen.atm.amount"));
        amountBox.method_1880(7);
        // The predicate accepts only digit strings, empty included, so Long.parseLong in the bank
        // buttons sees digits only; with the 7-character limit the largest entry is 9999999.
        amountBox.method_1890(s -> s.matches("\\d*"));
        amountBox.method_1862(false);
        this.method_37063(amountBox); 
        transferNameBox = new class_342(this.field_22793, this.field_2776 + 38, this.field_2800 + 35, 100, 15, class_2561.method_43471("monier.screen.atm.recipient"));
        transferNameBox.method_1880(16);
        transferNameBox.method_1862(false);
        this.method_37063(transferNameBox);
        
        searchBox = new class_342(this.field_22793, this.field_2776 + 38, this.field_2800 + 20, 100, 15, class_2561.method_43471("monier.screen.atm.search"));
        searchBox.method_1862(false);
        this.method_37063(searchBox);

        // Quantity is limited to 4 digits and starts at "1", which matches the fallback quantity
        // in MODE_MARKET_DETAIL.
        quantityBox = new class_342(this.field_22793, this.field_2776 + 63, this.field_2800 + 60, 50, 15, class_2561.method_43471("monier.screen.atm.quantity"));
        quantityBox.method_1880(4);
        quantityBox.method_1890(s -> s.matches("\\d*"));
        quantityBox.method_1852("1");
        quantityBox.method_1862(false);
        this.method_37063(quantityBox);

        // Must run after the four boxes exist, since updateButtons reads and re-adds all of them
        // without null checks.
        updateButtons();
    }

    public boolean isLoggedIn() {
        return this.currentMode >= MODE_MAIN_MENU; 
    }

    /**
     * The message stays up for 60 calls of method_37432, one decrement per call.
     */
    public void setSplashMessage(String msg, int color) {
        this.splashMessage = msg;
        this.splashColor = color;
        this.splashTimer = 60; 
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape closes the screen at once, before any focused box can take the key.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { this.method_25419(); return true; }
        
        boolean isFocus = (searchBox != null && searchBox.method_25370()) || 
                          (quantityBox != null && quantityBox.method_25370()) ||
                          (amountBox != null && amountBox.method_25370()) ||
                          (transferNameBox != null && transferNameBox.method_25370());

        // Typing the inventory key into a text box must not close the screen
        if (isFocus) {
            if (this.field_22787.field_1690.field_1822.method_1417(keyCode, scanCode)) {
                return true; 
            }
        }

        // Search edits refilter the catalog, and quantity edits rebuild the buttons so the buy and
        // sell totals on them follow the typed number.
        if (searchBox != null && searchBox.method_25370() && searchBox.method_25404(keyCode, scanCode, modifiers)) {
            updateSearch();
            return true;
        }
        if (quantityBox != null && quantityBox.method_25370() && quantityBox.method_25404(keyCode, scanCode, modifiers)) {
            updateButtons(); 
            return true;
        }
        // Amount and recipient edits need no refresh, because their values are read only when a
        // button is pressed.
        if (amountBox != null && amountBox.method_25370() && amountBox.method_25404(keyCode, scanCode, modifiers)) return true;
        if (transferNameBox != null && transferNameBox.method_25370() && transferNameBox.method_25404(keyCode, scanCode, modifiers)) return true;
        return super.method_25404(keyCode, scanCode, modifiers);
    }
    
    @Override
    public boolean method_25400(char codePoint, int modifiers) {
        if (searchBox != null && searchBox.method_25370() && searchBox.method_25400(codePoint, modifiers)) {
            updateSearch();
            return true;
        }
        if (quantityBox != null && quantityBox.method_25370() && quantityBox.method_25400(codePoint, modifiers)) {
            updateButtons();
            return true;
        }
        if (amountBox != null && amountBox.method_25370() && amountBox.method_25400(codePoint, modifiers)) return true;
        if (transferNameBox != null && transferNameBox.method_25370() && transferNameBox.method_25400(codePoint, modifiers)) return true;
        return super.method_25400(codePoint, modifiers);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Each box can take a click only in the mode where it is shown; otherwise the click falls
        // through to the superclass and the buttons.
        if (currentMode == MODE_MARKET_BROWSER && searchBox.method_25402(mouseX, mouseY, button)) {
            method_25395(searchBox); 
            return true;
        }
        if (currentMode == MODE_MARKET_DETAIL && quantityBox.method_25402(mouseX, mouseY, button)) {
            method_25395(quantityBox); 
            return true;
        }
        if ((currentMode == MODE_MAIN_MENU || currentMode == MODE_TRANSFER) && amountBox.method_25402(mouseX, mouseY, button)) {
            method_25395(amountBox); 
            return true;
        }
        if (currentMode == MODE_TRANSFER && transferNameBox.method_25402(mouseX, mouseY, button)) {
            method_25395(transferNameBox); 
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542); 
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        
        RenderSystem.setShaderTexture(0, TEXTURE);
        
        // Centers the background, e.g. a 400-wide screen gives x = (400 - 176) / 2 = 112.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        guiGraphics.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {

    }

    public void setLoggedIn(boolean loggedIn) {
        // False leads back to PIN entry while a card stays in slot 0, and to the welcome page
        // otherwise.
        if (loggedIn) {
            this.currentMode = MODE_MAIN_MENU;
        } else {
            // If card still inserted, go back to login, else welcome
            this.currentMode = isCardInserted ? MODE_LOGIN : MODE_WELCOME;
        }
        updateButtons();
    }

    public void setBankBalance(long balance) {
        this.bankBalance = balance;
    }
    
    /**
     * Matches case-insensitively against the display name and then against every tooltip line; an
     * empty query matches everything because contains("") is true.
     */
    private void updateSearch() {
        String query = searchBox.method_1882().toLowerCase();
        filteredItems = fullCatalog.stream()
                .filter(stack -> {
                    if (stack.method_7964().getString().toLowerCase().contains(query)) return true;
                    List<class_2561> tooltip = method_25408(this.field_22787, stack);
                    for (class_2561 component : tooltip) {
                        if (component.getString().toLowerCase().contains(query)) return true;
                    }
                    return false;
                })
                .collect(Collectors.toList());
        // Filtering can shrink the list below the old page, so paging restarts at the first page.
        this.page = 0; 
        updateButtons();
    }

    /**
     * Starts false, so if the first method_37432 call finds a card already in slot 0 the screen
     * switches to MODE_LOGIN.
     */
    private boolean isCardInserted = false;

    @Override
    public void method_37432() {
        super.method_37432();
        if (splashTimer > 0) splashTimer--;
        
        // Always check if card was inserted or removed to force PIN re-entry
        class_1799 stack = this.field_2797.method_7611(0).method_7677();
        boolean hasCard = !stack.method_7960() && stack.method_7909() instanceof CreditCardItem;
        
        // Only a change in card presence acts, so a steady card does not wipe the PIN on each
        // call; any insertion or removal drops the session back to LOGIN or WELCOME.
        if (hasCard != isCardInserted) {
            isCardInserted = hasCard;
            inputPin = "";
            currentMode = isCardInserted ? MODE_LOGIN : MODE_WELCOME;
            updateButtons();
        }
    }

    private void updateButtons() {
        // Focus is read before method_37067 runs and reapplied once the boxes are added again, so
        // typing in a box keeps focus even though each keystroke can rebuild the screen.
        boolean fSearch = searchBox.method_25370();
        boolean fQty = quantityBox.method_25370();
        boolean fAmt = amountBox.method_25370();
        boolean fTrans = transferNameBox.method_25370();
        this.method_37067();
        
        this.method_37063(amountBox);
        this.method_37063(transferNameBox);
        this.method_37063(searchBox);
        this.method_37063(quantityBox);
        
        // Restore focus (State Persistence)
        if (fSearch) { searchBox.method_25365(true); method_25395(searchBox); }
        if (fQty) { quantityBox.method_25365(true); method_25395(quantityBox); }
        if (fAmt) { amountBox.method_25365(true); method_25395(amountBox); }
        if (fTrans) { transferNameBox.method_25365(true); method_25395(transferNameBox); }

        // Visibility follows the mode; the amount box is shared by the main menu and the transfer
        // page.
        amountBox.method_1862(currentMode == MODE_MAIN_MENU || currentMode == MODE_TRANSFER);
        transferNameBox.method_1862(currentMode == MODE_TRANSFER);
        searchBox.method_1862(currentMode == MODE_MARKET_BROWSER);
        quantityBox.method_1862(currentMode == MODE_MARKET_DETAIL);
        
        amountBox.method_46419(this.field_2800 + 65);

        // Numpad origin; digits 1 to 9 form a 3 by 3 grid of 18-pixel buttons spaced 20 pixels
        // apart, with C, 0 and the mode's OK button on a fourth row at startY + 60.
        int startX = this.field_2776 + 60;
        int startY = this.field_2800 + 30;
        
        Runnable setupNumpad = () -> {
            for (int i = 0; i < 9; i++) {
                final int num = i + 1;
                // For i = 4 the digit is 5, column 4 % 3 = 1 and row 4 / 3 = 1, so it sits at
                // startX + 20, startY + 20.
                int x = startX + (i % 3) * 20;
                int y = startY + (i / 3) * 20;
                this.method_37063(class_4185.method_46430(class_2561.method_43470(String.valueOf(num)), b -> {
                    if (inputPin.length() < 4) inputPin += num;
                }).method_46434(x, y, 18, 18).method_46431());
            }
             this.method_37063(class_4185.method_46430(class_2561.method_43470("0"), b -> {
                if (inputPin.length() < 4) inputPin += "0";
            }).method_46434(startX + 20, startY + 60, 18, 18).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470("C").method_27692(class_124.field_1061), b -> {
                inputPin = "";
            }).method_46434(startX, startY + 60, 18, 18).method_46431());
        };

        if (currentMode == MODE_WELCOME) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.buy_card"), b -> {
                currentMode = MODE_SET_PIN_BUY;
                inputPin = "";
                updateButtons();
            }).method_46434(this.field_2776 + 28, this.field_2800 + 65, 120, 20).method_46431());
        } 
        else if (currentMode == MODE_SET_PIN_BUY) {
            setupNumpad.run();
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.ok").method_27692(class_124.field_1060), b -> {
                // A new card PIN is sent only with exactly 4 digits; shorter entries leave the
                // screen unchanged.
                if (inputPin.length() == 4) {
                    ModNetwork.CHANNEL.sendToServer(new PacketBuyCard(inputPin));
                    inputPin = "";
                    currentMode = MODE_WELCOME; 
                    updateButtons();
                }
            }).method_46434(startX + 40, startY + 60, 18, 18).method_46431());
            
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.cancel"), b -> {
                currentMode = MODE_WELCOME;
                inputPin = "";
                updateButtons();
            }).method_46434(this.field_2776 + 28, startY + 85, 120, 20).method_46431());
        }
        else if (currentMode == MODE_LOGIN) {
            setupNumpad.run();
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.ok").method_27692(class_124.field_1060), b -> {
                // Sends whatever 0 to 4 digits were entered and does not change mode itself; the
                // screen leaves MODE_LOGIN only through setLoggedIn or a card change.
                ModNetwork.CHANNEL.sendToServer(new PacketCheckPin(inputPin));
                inputPin = "";
            }).method_46434(startX + 40, startY + 60, 18, 18).method_46431());
        }
        else if (currentMode == MODE_MAIN_MENU) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.market").method_27692(class_124.field_1065), b -> {
                currentMode = MODE_MARKET_BROWSER;
                updateSearch(); 
                updateButtons();
            }).method_46434(this.field_2776 + 48, this.field_2800 + 40, 80, 20).method_46431());
            
            int y = 65;
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.withdraw"), b -> {
                String numStr = amountBox.method_1882();
                if (!numStr.isEmpty()) {
                    // Entered whole units become hundredths, e.g. "25" becomes 2500; a zero entry
                    // such as "000" yields 0 and sends nothing.
                    long dollars = Long.parseLong(numStr);
                    long cents = dollars * 100;
                    if (cents > 0) {
                        // Withdraw and deposit send the same packet and differ only in the
                        // boolean, false here and true for deposit.
                        ModNetwork.CHANNEL.sendToServer(new PacketBankAction(cents, false));
                        amountBox.method_1852("");
                    }
                }
            }).method_46434(this.field_2776 + 10, this.field_2800 + y, 45, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.deposit"), b -> {
                String numStr = amountBox.method_1882();
                if (!numStr.isEmpty()) {
                    long dollars = Long.parseLong(numStr);
                    long cents = dollars * 100;
                    if (cents > 0) {
                        ModNetwork.CHANNEL.sendToServer(new PacketBankAction(cents, true));
                        amountBox.method_1852("");
                    }
                }
            }).method_46434(this.field_2776 + 121, this.field_2800 + y, 45, 20).method_46431());
            
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.transfer"), b -> {
                // The amount box is cleared on entering transfer so a half-typed withdraw amount
                // does not carry over.
                currentMode = MODE_TRANSFER;
                amountBox.method_1852("");
                updateButtons();
            }).method_46434(this.field_2776 + 48, this.field_2800 + 90, 80, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.change_pin"), b -> {
                currentMode = MODE_CHANGE_PIN;
                inputPin = "";
                updateButtons();
            }).method_46434(this.field_2776 + 15, this.field_2800 + 115, 70, 20).method_46431());

            // Leaving the menu this way only returns to PIN entry; the card stays in slot 0, so
            // isCardInserted is unchanged.
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.get_card"), b -> {
                // Return to LOGIN mode
                currentMode = MODE_LOGIN;
                inputPin = "";
                updateButtons();
            }).method_46434(this.field_2776 + 91, this.field_2800 + 115, 70, 20).method_46431());
        }
        else if (currentMode == MODE_CHANGE_PIN) {
            setupNumpad.run();
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.ok").method_27692(class_124.field_1060), b -> {
                if (inputPin.length() == 4) {
                    ModNetwork.CHANNEL.sendToServer(new PacketChangePin(inputPin));
                    inputPin = "";
                    currentMode = MODE_MAIN_MENU;
                    updateButtons();
                }
            }).method_46434(startX + 40, startY + 60, 18, 18).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.cancel"), b -> {
                currentMode = MODE_MAIN_MENU; inputPin = ""; updateButtons();
            }).method_46434(this.field_2776 + 28, startY + 85, 120, 20).method_46431());
        }
        else if (currentMode == MODE_TRANSFER) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.send").method_27692(class_124.field_1060), b -> {
                String name = transferNameBox.method_1882();
                String numStr = amountBox.method_1882();
                // Both a recipient and a nonzero amount are needed; on success the recipient box
                // keeps its text and the screen returns to the main menu.
                if (!name.isEmpty() && !numStr.isEmpty()) {
                    long dollars = Long.parseLong(numStr);
                    long cents = dollars * 100;
                    if (cents > 0) {
                        ModNetwork.CHANNEL.sendToServer(new PacketTransferMoney(name, cents));
                        currentMode = MODE_MAIN_MENU;
                        updateButtons();
                    }
                }
            }).method_46434(this.field_2776 + 25, startY + 60, 60, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.cancel"), b -> {
                currentMode = MODE_MAIN_MENU; updateButtons();
            }).method_46434(this.field_2776 + 91, startY + 60, 60, 20).method_46431());
        }
        else if (currentMode == MODE_MARKET_BROWSER) {
            int itemsPerPage = 12; 
            // Page count rounds up, e.g. 25 items gives ceil(25 / 12) = 3 pages; with no items
            // maxPages is 0, page stays 0 and neither arrow appears.
            int maxPages = (int) Math.ceil((double) filteredItems.size() / itemsPerPage);
            if (page < 0) page = 0;
            if (page >= maxPages && maxPages > 0) page = maxPages - 1;

            int gridStartX = this.field_2776 + 41;
            int gridStartY = this.field_2800 + 40;

            // Cells fill a 4-column grid, 25 pixels apart, with 3 rows per page; method_25394
            // repeats the same layout math, so both must change together.
            for (int i=0; i<itemsPerPage; i++) {
                int index = (page * itemsPerPage) + i;
                if (index >= filteredItems.size()) break;
                
                class_1799 stack = filteredItems.get(index);

                int row = i / 4;
                int col = i % 4;
                int x = gridStartX + col * 25;
                int y = gridStartY + row * 25;

                // The cell button has an empty label; method_25394 draws the item icon inside it,
                // and the lambda keeps its own stack for selection.
                this.method_37063(class_4185.method_46430(class_2561.method_43470(""), b -> {
                    selectedStack = stack;
                    currentMode = MODE_MARKET_DETAIL;
                    quantityBox.method_1852("1");
                    updateButtons();
                }).method_46434(x, y, 20, 20).method_46431());
            }

            this.method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.back"), b -> {
                currentMode = MODE_MAIN_MENU;
                updateButtons();
            }).method_46434(this.field_2776 + 8, this.field_2800 + 115, 50, 20).method_46431());

            if (page > 0) {
                this.method_37063(class_4185.method_46430(class_2561.method_43470("<"), b -> {
                    page--;
                    updateButtons();
                }).method_46434(this.field_2776 + 125, this.field_2800 + 115, 20, 20).method_46431());
            }
            if (page < maxPages - 1) {
                this.method_37063(class_4185.method_46430(class_2561.method_43470(">"), b -> {
                    page++;
                    updateButtons();
                }).method_46434(this.field_2776 + 148, this.field_2800 + 115, 20, 20).method_46431());
            }
        }
        else if (currentMode == MODE_MARKET_DETAIL) {
            // An empty selection falls back to the browser and returns, so the recursive
            // updateButtons call builds the browser once.
            if (selectedStack.method_7960()) { currentMode = MODE_MARKET_BROWSER; updateButtons(); return; }

            int qty = 1;
            // Empty or unparsable text falls back to 1, and zero is raised to 1, so totals always
            // cover at least one item; 4 digits cap it at 9999.
            try { qty = Integer.parseInt(quantityBox.method_1882()); } catch (NumberFormatException e) { qty = 1; }
            if (qty <= 0) qty = 1;
            final int finalQty = qty;

            long unitSell = MarketRegistry.getSellPrice(selectedStack);
            long unitBuy = MarketRegistry.getBuyPrice(selectedStack);
            
            long totalBuyRaw = unitBuy * finalQty;
            long totalSellRaw = unitSell * finalQty;
            
            // Labels show truncated totals, e.g. unit buy 250 times quantity 3 gives 750 and a
            // label value of 7, while the confirmation screen gets the untruncated 750.
            final long displayBuy = totalBuyRaw / 100;
            final long displaySell = totalSellRaw / 100;

            method_37063(class_4185.method_46430(class_2561.method_43469("monier.screen.atm.buy_button", displayBuy).method_27692(class_124.field_1061), b -> {
                // The shown stack carries finalQty as its count for the confirmation display; the
                // packet sends selectedStack with the quantity as a separate argument.
                class_1799 visualStack = selectedStack.method_7972(); 
                visualStack.method_7939(finalQty);
                
                // Nothing is traded here; the packet is sent only when the confirmation screen
                // runs the callback.
                field_22787.method_1507(new ConfirmationScreen(this, visualStack, totalBuyRaw, true, () -> 
                    ModNetwork.CHANNEL.sendToServer(new PacketStoreTrade(selectedStack, finalQty, true))
                ));

            }).method_46434(this.field_2776 + 20, this.field_2800 + 85, 65, 20).method_46431());

            method_37063(class_4185.method_46430(class_2561.method_43469("monier.screen.atm.sell_button", displaySell).method_27692(class_124.field_1060), b -> {
                class_1799 visualStack = selectedStack.method_7972(); 
                visualStack.method_7939(finalQty);
                
                field_22787.method_1507(new ConfirmationScreen(this, visualStack, totalSellRaw, false, () -> 
                    ModNetwork.CHANNEL.sendToServer(new PacketStoreTrade(selectedStack, finalQty, false))
                ));

            }).method_46434(this.field_2776 + 90, this.field_2800 + 85, 65, 20).method_46431());

            method_37063(class_4185.method_46430(class_2561.method_43471("monier.screen.atm.back"), b -> {
                currentMode = MODE_MARKET_BROWSER;
                updateButtons();
            }).method_46434(this.field_2776 + 105, this.field_2800 + 115, 50, 20).method_46431());
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        if (splashTimer > 0) {
            guiGraphics.method_51448().method_22903();
            // Lifting to z 300 keeps the splash in front of the widgets drawn by the superclass
            // call.
            guiGraphics.method_51448().method_46416(0, 0, 300); 
            float scale = 1.5f;
            guiGraphics.method_51448().method_22905(scale, scale, scale);
            int screenCenterX = this.field_22789 / 2;
            int screenCenterY = this.field_22790 / 2;
            // Center coordinates are divided by the scale because the scaled matrix multiplies
            // them back, e.g. a 400-wide screen gives 200 / 1.5 = 133, drawn at about 200; the -60
            // offset becomes 90 pixels above center.
            guiGraphics.method_25300(this.field_22793, this.splashMessage, (int)(screenCenterX / scale), (int)(screenCenterY / scale - 60), this.splashColor);
            guiGraphics.method_51448().method_22909();
        }
        
        if (currentMode == MODE_WELCOME) {
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.welcome"), this.field_2776 + 88, this.field_2800 + 8, 0xFFFFFF);
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.insert_card"), this.field_2776 + 88, this.field_2800 + 35, 0xAAAAAA);
        } 
        
        else if (currentMode == MODE_MARKET_BROWSER) {
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.market_title"), this.field_2776 + 88, this.field_2800 + 8, 0xFFAA00);
            
            int itemsPerPage = 12;
            int gridStartX = this.field_2776 + 41;
            int gridStartY = this.field_2800 + 40;

            for (int i=0; i<itemsPerPage; i++) {
                int index = (page * itemsPerPage) + i;
                if (index >= filteredItems.size()) break;
                
                class_1799 stack = filteredItems.get(index);
                int row = i / 4;
                int col = i % 4;
                int x = gridStartX + col * 25;
                int y = gridStartY + row * 25;

                // The 2-pixel offset centers a 16-pixel item inside its 20-pixel cell button.
                guiGraphics.method_51427(stack, x + 2, y + 2);
                guiGraphics.method_51431(this.field_22793, stack, x + 2, y + 2);

                // The hover test uses the same 20 by 20 cell as the button, and price lines are
                // added to a fresh tooltip list each frame.
                if (mouseX >= x && mouseX < x + 20 && mouseY >= y && mouseY < y + 20) {
                    List<class_2561> tooltip = method_25408(this.field_22787, stack);
                    long sell = MarketRegistry.getSellPrice(stack) / 100;
                    long buy = MarketRegistry.getBuyPrice(stack) / 100;
                    
                    tooltip.add(class_2561.method_43469("monier.screen.atm.buy_price", buy).method_27692(class_124.field_1061));
                    tooltip.add(class_2561.method_43469("monier.screen.atm.sell_price", sell).method_27692(class_124.field_1060));
                    
                    guiGraphics.method_51437(this.field_22793, tooltip, Optional.empty(), mouseX, mouseY);
                }
            }
            
            // With no items the ceiling is 0, so Math.max keeps the label at "1 / 1".
            String pageStr = (page + 1) + " / " + Math.max(1, (int)Math.ceil((double)filteredItems.size() / itemsPerPage));
            guiGraphics.method_25300(this.field_22793, pageStr, this.field_2776 + 88, this.field_2800 + 121, 0x5555FF);
        }
        
        else if (currentMode == MODE_MARKET_DETAIL) {
            guiGraphics.method_25300(this.field_22793, selectedStack.method_7964().getString(), this.field_2776 + 88, this.field_2800 + 10, 0xFFFFFF);
            
            guiGraphics.method_51448().method_22903();
            // At double scale the coordinates are halved so the item lands at leftPos + 80, topPos
            // + 25 on screen.
            guiGraphics.method_51448().method_22905(2.0f, 2.0f, 2.0f);
            guiGraphics.method_51427(selectedStack, (this.field_2776 + 80)/2, (this.field_2800 + 25)/2);
            guiGraphics.method_51448().method_22909();

            long sell = MarketRegistry.getSellPrice(selectedStack) / 100;
            long buy = MarketRegistry.getBuyPrice(selectedStack) / 100;
            
            guiGraphics.method_27535(this.field_22793, class_2561.method_43469("monier.screen.atm.unit_buy", buy), this.field_2776 + 20, this.field_2800 + 115, 0xFFAAAA);
            guiGraphics.method_27535(this.field_22793, class_2561.method_43469("monier.screen.atm.unit_sell", sell), this.field_2776 + 20, this.field_2800 + 125, 0xAAFFAA);
        }

        else if (currentMode == MODE_MAIN_MENU) {
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.balance_title"), this.field_2776 + 88, this.field_2800 + 8, 0xFFD700);
            // Integer hundredths are divided as a double for two-decimal display, e.g. 12345 gives
            // $123.45.
            String bal = String.format("$%.2f", bankBalance / 100.0);
            guiGraphics.method_25300(this.field_22793, bal, this.field_2776 + 88, this.field_2800 + 20, 0x55FF55);
            
            // Session Timer Logic
            int timeLeft = AtmBlockEntity.MAX_SESSION_TICKS - this.field_2797.blockEntity.sessionTicks;
            // Remaining ticks are turned into seconds by dividing by 20, e.g. 2500 ticks gives 125
            // seconds and "02:05".
            int seconds = (timeLeft / 20) % 60;
            int minutes = (timeLeft / 20) / 60;
            String time = String.format("%02d:%02d", minutes, seconds);
            
            // Red during the last minute of the session
            int color = (minutes * 60 + seconds < 60) ? 0xFF0000 : 0x000000;
            guiGraphics.method_51433(this.field_22793, time, this.field_2776 + 6, this.field_2800 + 6, color, false);
            
            guiGraphics.method_25303(this.field_22793, "$", this.field_2776 + 55, this.field_2800 + 69, 0x55FF55);
        }
        
        
        else if (currentMode == MODE_SET_PIN_BUY) {
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.create_card"), this.field_2776 + 88, this.field_2800 + 8, 0x55FF55);
             // Only the PIN length is shown, as asterisks, never the digits.
             String dots = "*".repeat(inputPin.length());
             guiGraphics.method_25300(this.field_22793, dots, this.field_2776 + 88, this.field_2800 + 20, 0xFFFFFF);
        }
        
        else if (currentMode == MODE_LOGIN) {
             String dots = "*".repeat(inputPin.length());
             guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.login"), this.field_2776 + 88, this.field_2800 + 8, 0xFFD700);
             guiGraphics.method_25300(this.field_22793, dots, this.field_2776 + 88, this.field_2800 + 20, 0xFFFFFF);
        }
        else if (currentMode == MODE_CHANGE_PIN) {
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.new_pin"), this.field_2776 + 88, this.field_2800 + 8, 0xFFAAAA);
            String dots = "*".repeat(inputPin.length());
            guiGraphics.method_25300(this.field_22793, dots, this.field_2776 + 88, this.field_2800 + 20, 0xFFFFFF);
        }
        else if (currentMode == MODE_TRANSFER) {
            guiGraphics.method_27534(this.field_22793, class_2561.method_43471("monier.screen.atm.transfer_title"), this.field_2776 + 88, this.field_2800 + 8, 0x55FFFF);
            guiGraphics.method_27535(this.field_22793, class_2561.method_43471("monier.screen.atm.recipient_label"), this.field_2776 + 38, this.field_2800 + 25, 0xAAAAAA);
            guiGraphics.method_27535(this.field_22793, class_2561.method_43471("monier.screen.atm.amount_label"), this.field_2776 + 63, this.field_2800 + 55, 0xAAAAAA);
        }
    }
}
