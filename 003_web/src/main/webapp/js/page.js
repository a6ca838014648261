/*
 * Page script of the web app: the globals that the GWT client's JSNI calls and that no library
 * ships. Dialogs: $.newDialog (on the jQuery UI dialog), $.alert, $.confirm, $.warning, $.prompt,
 * $.waiting, $.tip, $.setTitle, L.showException. Widgets: $.fn.kyButton, L.availability.menu,
 * L.availability.listbox, L.availability.itemId2Item. Helpers: DotnetUtil.isNull/getDateTimes,
 * Date.prototype.$format, FieldKeyMap, DataTypeMap, WEB.alert, the w2ui grid's refreshSearch.
 * Needs jQuery and jQuery UI; styles in css/page.css.
 */
(function($, window) {

    // ---------------------------------------------------------------------------------------
    // $.newDialog(options): a dialog around the element whose id is options.target, a page in
    // an iframe (options.url) or the html in options.content. Options: id, title, width, height,
    // left, top, modal, drag, show, class, contentClass, closeWhenEnter, buttons [{id, text,
    // width, icon, disabled, click}] and eventsCallback {onLoaded, onClose (false keeps the
    // dialog open), onClosed, onCollapse (false keeps it open), onCollapseed, onExtend,
    // onExtended, onStopResize}: all functions.
    // ---------------------------------------------------------------------------------------
    var dialogs = {};

    $.newDialog = function(options) {
        var o = $.extend({width: 280, modal: true, drag: true, show: true}, options);
        var events = o.eventsCallback || {};
        var body, hiding = false, collapsed = false, saved = null;

        function fire(name) {
            return events[name] ? events[name].call(dialog) : undefined;
        }

        if (o.target) {
            body = typeof o.target == 'string' ? $('#' + o.target) : $(o.target);
        } else {
            body = $('<div></div>').html(o.content || '');
        }
        body.addClass(o.contentClass || '');

        var dialog = {
            show: function() {
                body.dialog('open');
            },
            hide: function() {
                hiding = true;
                body.dialog('close');
                hiding = false;
            },
            hidden: function() {
                dialog.hide();
            },
            close: function() {
                body.dialog('close');
            },
            esc: function() {
                dialog.close();
            },
            // Enter: what the first button does.
            enter: function() {
                body.dialog('widget').find('.ui-dialog-buttonpane button:visible:first').click();
            },
            active: function() {
                body.dialog('moveToTop');
            },
            max: function() {
                saved = saved || {width: body.dialog('option', 'width'), height: body.dialog('option', 'height'),
                    position: body.dialog('option', 'position')};
                body.dialog('option', {width: $(window).width() - 10, height: $(window).height() - 10,
                    position: {my: 'center', at: 'center', of: window}});
                $(window).trigger('resize');
            },
            recover: function() {
                if (saved) {
                    body.dialog('option', saved);
                    saved = null;
                    $(window).trigger('resize');
                }
            },
            doMax: function(isMax) {
                isMax ? dialog.max() : dialog.recover();
            },
            collapse: function() {
                if (!collapsed && fire('onCollapse') !== false) {
                    collapsed = true;
                    body.add(body.dialog('widget').find('.ui-dialog-buttonpane')).hide();
                    fire('onCollapseed');
                }
            },
            extend: function() {
                if (collapsed) {
                    fire('onExtend');
                    collapsed = false;
                    body.add(body.dialog('widget').find('.ui-dialog-buttonpane')).show();
                    fire('onExtended');
                }
            },
            min: function() {
                dialog.collapse();
            },
            toggle: function() {
                collapsed ? dialog.extend() : dialog.collapse();
            },
            setUrl: function(url) {
                var frame = body.children('iframe');
                if (!frame.length) {
                    frame = $('<iframe frameborder="0" class="ky-dialog-frame"></iframe>').appendTo(body.empty())
                            .bind('load', function() {
                                fire('onLoaded');
                            });
                }
                frame.attr('src', url);
            },
            mask: function() {
                if (!body.dialog('widget').children('.ky-dialog-mask').length) {
                    body.dialog('widget').append('<div class="ky-dialog-mask"></div>');
                }
            },
            unmask: function() {
                body.dialog('widget').children('.ky-dialog-mask').remove();
            },
            setDisable: function(disable, buttonId) {
                button(buttonId).button(disable ? 'disable' : 'enable');
            },
            setVisible: function(visible, buttonId) {
                button(buttonId).toggle(!!visible);
            },
            setTitle: function(title) {
                body.dialog('option', 'title', title);
            }
        };

        // a button by its id, else by its text
        function button(buttonId) {
            var buttons = body.dialog('widget').find('.ui-dialog-buttonpane button');
            var found = buttons.filter(function() {
                return this.id == buttonId;
            });
            return found.length ? found : buttons.filter(function() {
                return $(this).text() == buttonId;
            });
        }

        var position = {my: 'center', at: 'center', of: window};
        if (o.left != null || o.top != null) {
            position = {my: 'left top', at: 'left+' + (o.left || 0) + ' top+' + (o.top || 0), of: window};
        }
        body.dialog({
            title: o.title,
            width: Number(o.width) || 'auto',
            height: Number(o.height) || 'auto',
            modal: o.modal,
            draggable: o.drag !== false,
            autoOpen: false,
            dialogClass: o['class'] || '',
            position: position,
            buttons: $.map(o.buttons || [], function(b) {
                var props = {text: b.text, disabled: !!b.disabled, click: function() {
                    if (b.click) {
                        b.click.call(dialog);
                    }
                }};
                if (b.width) {
                    props.width = Number(b.width);
                }
                if (b.id) {
                    props.id = b.id;
                }
                if (b.icon) {
                    props.html = $('<span></span>').append($('<img class="ky-button-icon">').attr('src', b.icon),
                            $('<span></span>').text(b.text)).html();
                }
                return props;
            }),
            open: function() {
                // layouts and grids inside the dialog size themselves on resize
                $(window).trigger('resize');
            },
            beforeClose: function() {
                return hiding || fire('onClose') !== false;
            },
            close: function() {
                if (hiding) {
                    return;
                }
                // the caller's onClose may already have taken the target out of the dialog
                var inside = body.closest('.ui-dialog').length > 0;
                body.dialog('destroy');
                if (!o.target) {
                    body.remove();
                } else if (inside) {
                    body.hide();
                } else {
                    body.detach();
                }
                if (dialogs[o.id] === dialog) {
                    delete dialogs[o.id];
                }
                fire('onClosed');
            },
            resizeStop: function() {
                $(window).trigger('resize');
                fire('onStopResize');
            }
        });
        body.dialog('widget').find('.ui-dialog-titlebar-close').attr('title', '关闭');
        if (o.showMax) {
            $('<button type="button" class="ky-dialog-max" title="最大化"></button>')
                    .insertBefore(body.dialog('widget').find('.ui-dialog-titlebar-close')).click(function() {
                        dialog.doMax(!saved);
                    });
        }
        if (o.closeWhenEnter) {
            body.dialog('widget').bind('keydown', function(e) {
                if (e.which == 13) {
                    dialog.close();
                }
            });
        }
        if (o.url) {
            dialog.setUrl(o.url);
        }
        if (o.id) {
            dialogs[o.id] = dialog;
        }
        if (o.show !== false) {
            dialog.show();
        }
        if (!o.url) {
            fire('onLoaded');
        }
        return dialog;
    };

    // Sets the title of the open dialog made from options (found by their id or target).
    $.setTitle = function(options, title) {
        var dialog = dialogs[options.id];
        if (dialog) {
            dialog.setTitle(title);
        } else if (options.target && $('#' + options.target).dialog('instance')) {
            $('#' + options.target).dialog('option', 'title', title);
        }
    };

    // A message dialog: text (or a node) under a type mark, with the given buttons; onClosed
    // runs however it is closed.
    function message(type, title, content, buttons, onClosed) {
        var body = $('<div class="ky-message"></div>').addClass(type ? 'ky-message-' + type : '');
        if (typeof content == 'string' || content == null) {
            body.text(content == null ? '' : content);
        } else {
            body.append(content);
        }
        return $.newDialog({
            title: title || '提示',
            width: 360,
            content: '',
            target: body.appendTo(document.body)[0],
            buttons: buttons,
            eventsCallback: {
                onClosed: function() {
                    body.remove();
                    if (onClosed) {
                        onClosed();
                    }
                }
            }
        });
    }

    // $.alert(text) or $.alert({content, title, type: 'S'|'E'|'W'|'Q', callback}); callback()
    // runs when the box is closed.
    $.alert = function(options) {
        var o = typeof options == 'object' && options !== null ? options : {content: options};
        var dialog = message(o.type, o.title, o.content, [{text: '确定', click: function() {
            dialog.close();
        }}], o.callback);
        return dialog;
    };

    // $.confirm({content, title, callback}): callback(true) after 确定, callback(false) after
    // 取消 or any other close.
    $.confirm = function(o) {
        var result = false;
        var dialog = message('Q', o.title, o.content, [{text: '确定', click: function() {
            result = true;
            dialog.close();
        }}, {text: '取消', click: function() {
            dialog.close();
        }}], function() {
            if (o.callback) {
                o.callback(result);
            }
        });
        return dialog;
    };

    // $.warning({content, title, callback}): callback([value, text]) of the button that closed it.
    $.warning = function(o) {
        var dialog = message('W', o.title || '警告', o.content, [{text: '确定', click: function() {
            dialog.close();
        }}], function() {
            if (o.callback) {
                o.callback(['ok', '确定']);
            }
        });
        return dialog;
    };

    // $.prompt({title, description, multiline, callback}): callback(true, text) after 确定,
    // callback(false, null) after 取消 or any other close.
    $.prompt = function(o) {
        var input = $(o.multiline ? '<textarea rows="4"></textarea>' : '<input type="text">').addClass('ky-prompt-input');
        var content = $('<div></div>').append($('<p></p>').text(o.description || ''), input);
        var value = null;
        var dialog = message(null, o.title, content, [{text: '确定', click: function() {
            value = input.val();
            dialog.close();
        }}, {text: '取消', click: function() {
            dialog.close();
        }}], function() {
            if (o.callback) {
                o.callback(value !== null, value);
            }
        });
        input.focus();
        return dialog;
    };

    // $.waiting(message, timeout): a modal box without buttons; it closes itself after timeout
    // ms when timeout > 0, else through the returned dialog's close().
    $.waiting = function(text, timeout) {
        var body = $('<div class="ky-waiting"></div>').text(text == null ? '' : text).appendTo(document.body);
        var dialog = $.newDialog({
            title: '请稍候',
            width: 300,
            target: body[0],
            eventsCallback: {
                onClosed: function() {
                    body.remove();
                }
            }
        });
        body.dialog('widget').find('.ui-dialog-titlebar-close').hide();
        if (timeout > 0) {
            setTimeout(dialog.close, timeout);
        }
        return dialog;
    };

    // $.tip(message): a notice at the top of the window until close() is called.
    $.tip = function(text) {
        var tip = $('<div class="ky-tip"></div>').text(text == null ? '' : text).appendTo(document.body);
        tip.css('margin-left', -tip.outerWidth() / 2);
        return {
            close: function() {
                tip.remove();
            }
        };
    };

    // ---------------------------------------------------------------------------------------
    // $(el).kyButton({text, icon, width, disabled, click}) makes el a button;
    // $(el).kyButton('setWidth'|'setValue'|'getValue'|'enable'|'disable'|'setIcon', arg).
    // ---------------------------------------------------------------------------------------
    function KyButton(element, options) {
        var g = this;
        g.options = $.extend({text: 'Button'}, options);
        g.el = $(element).addClass('ky-button');
        g.icon = $('<img class="ky-button-icon">').appendTo(g.el);
        g.text = $('<span class="ky-button-text"></span>').appendTo(g.el);
        g.setValue(g.options.text);
        g.setIcon(g.options.icon);
        if (g.options.width) {
            g.setWidth(g.options.width);
        }
        g.options.disabled ? g.disable() : g.enable();
        g.el.bind('click', function() {
            if (!g.disabled && g.options.click) {
                g.options.click();
            }
        }).bind('keydown', function(e) {
            if (e.which == 13 || e.which == 32) {
                e.preventDefault();
                g.el.click();
            }
        });
    }

    KyButton.prototype = {
        setWidth: function(width) {
            this.el.css('width', isNaN(width) ? width : Number(width));
        },
        setValue: function(text) {
            this.text.text(text == null ? '' : text);
        },
        getValue: function() {
            return this.text.text();
        },
        enable: function() {
            this.disabled = false;
            this.el.removeClass('ky-button-disabled');
        },
        disable: function() {
            this.disabled = true;
            this.el.addClass('ky-button-disabled');
        },
        setIcon: function(icon) {
            this.icon.attr('src', icon || '').toggle(!!icon);
        }
    };

    $.fn.kyButton = function(options, arg) {
        if (typeof options == 'string') {
            var button = this.data('kyButton');
            var result = button ? button[options](arg) : undefined;
            return result === undefined ? this : result;
        }
        return this.each(function() {
            $.data(this, 'kyButton', new KyButton(this, options));
        });
    };

    // ---------------------------------------------------------------------------------------
    // L: exceptions, menus, list boxes.
    // ---------------------------------------------------------------------------------------
    var itemSeq = 0;
    var menuItems = {};

    // A pop-up menu; cfg {width, top, left, items: [{id, text, icon (css class), img, line,
    // disable, children, click(item, element), dblclick(event) with this = the item's element}]}.
    // With an element it opens at the mouse on a right click ("0") or a left click on it.
    function Menu(element, trigger, cfg) {
        var g = this;
        g.options = $.extend({}, cfg);
        g.items = [];
        g.box = $('<div class="ky-menu"></div>').hide().appendTo(document.body);
        if (g.options.width) {
            g.box.width(g.options.width);
        }
        g.list = $('<ul></ul>').appendTo(g.box);
        $.each(g.options.items || [], function(i, item) {
            g.addItem(item);
        });
        if (element) {
            var old = $.data(element, 'kyMenu');
            if (old) {
                old.box.remove();
            }
            $.data(element, 'kyMenu', g);
            var event = (trigger == '0' ? 'contextmenu' : 'click') + '.kyMenu';
            $(element).unbind(event).bind(event, function(e) {
                e.preventDefault();
                g.show(e.pageX, e.pageY);
            });
        }
    }

    // a press outside a menu closes it
    $(document).bind('mousedown', function(e) {
        $('.ky-menu:visible').filter(function() {
            return !$.contains(this, e.target);
        }).hide();
    });

    function renderItem(menu, item, list) {
        var li = $('<li></li>').appendTo(list);
        if (item.line) {
            return li.addClass('ky-menu-line');
        }
        var domId = 'kymenuitem' + (++itemSeq);
        menuItems[domId] = item;
        li.attr('id', domId).toggleClass('ky-menu-disabled', !!item.disable);
        if (item.img) {
            li.append($('<img class="ky-menu-img">').attr('src', item.img));
        } else if (item.icon) {
            li.append($('<span class="ky-menu-icon"></span>').addClass(item.icon));
        }
        li.append($('<span class="ky-menu-text"></span>').text(item.text || ''));
        li.bind('click', function(e) {
            e.stopPropagation();
            if (!item.disable && !item.children) {
                menu.hide();
                if (item.click) {
                    item.click(item, this);
                }
            }
        }).bind('dblclick', function(e) {
            if (!item.disable && item.dblclick) {
                item.dblclick.call(this, e);
            }
        });
        if (item.children && item.children.length) {
            var sub = $('<ul class="ky-menu-sub"></ul>').appendTo(li.addClass('ky-menu-parent'));
            $.each(item.children, function(i, child) {
                renderItem(menu, child, sub);
            });
            li.hover(function() {
                sub.show();
            }, function() {
                sub.hide();
            });
        }
        return li;
    }

    Menu.prototype = {
        _li: function(id) {
            for (var domId in menuItems) {
                if (menuItems[domId].id == id && this.list.find('#' + domId).length) {
                    return this.list.find('#' + domId);
                }
            }
            return $();
        },
        show: function(x, y) {
            this.box.css({left: x != null ? x : this.options.left, top: y != null ? y : this.options.top}).show();
        },
        hide: function() {
            this.hideAllSubMenu();
            this.box.hide();
        },
        toggle: function() {
            this.box.is(':visible') ? this.hide() : this.show();
        },
        hideAllSubMenu: function() {
            this.box.find('.ky-menu-sub').hide();
        },
        addItem: function(item) {
            this.items.push(item);
            renderItem(this, item, this.list);
        },
        getItemCount: function() {
            return this.items.length;
        },
        removeItem: function(id) {
            this.items = $.grep(this.items, function(item) {
                return item.id != id;
            });
            this._li(id).remove();
        },
        setMenuText: function(id, text) {
            this._li(id).children('.ky-menu-text').text(text);
        },
        isEnable: function(id) {
            var li = this._li(id);
            return li.length > 0 && !menuItems[li.attr('id')].disable;
        },
        setDisabled: function(id) {
            var li = this._li(id).addClass('ky-menu-disabled');
            if (li.length) {
                menuItems[li.attr('id')].disable = true;
            }
        },
        setEnabled: function(id) {
            var li = this._li(id).removeClass('ky-menu-disabled');
            if (li.length) {
                menuItems[li.attr('id')].disable = false;
            }
        }
    };

    // A list of rows in the element with id cfg.id; cfg {id, width, height, columns [{name,
    // header}], data (rows or their JSON), textField, valueField, value, isShowCheckBox,
    // isMultiSelect, split, textFieldID (input that gets the selected values), url (rows loaded by
    // POST), render(row) giving a row's html, onSelected(), success(rows), error(), css}.
    function ListBox(element, cfg) {
        var g = this;
        g.options = $.extend({textField: 'text', valueField: 'id', split: ';', width: 200, height: 140}, cfg);
        g.params = {};
        g.rows = [];
        g.box = $('<div class="ky-listbox"></div>').addClass(g.options.css || '').appendTo($(element).empty());
        g.table = $('<table cellspacing="0"><thead></thead><tbody></tbody></table>').appendTo(g.box);
        g.setSize(g.options.width, g.options.height);
        var columns = g.options.columns;
        if (columns && columns.length) {
            var head = $('<tr></tr>').appendTo(g.table.find('thead'));
            if (g.options.isShowCheckBox) {
                head.append('<th></th>');
            }
            $.each(columns, function(i, column) {
                head.append($('<th></th>').text(column.header || ''));
            });
        }
        if (g.options.data) {
            g.setData(g.options.data);
        } else if (g.options.url) {
            g.refresh();
        }
        if (g.options.value) {
            g.setValue(g.options.value);
        }
    }

    function parseRows(data) {
        if (typeof data == 'string') {
            data = $.parseJSON(data);
        }
        return $.isArray(data) ? data : data ? [data] : [];
    }

    ListBox.prototype = {
        _value: function(row) {
            return row[this.options.valueField];
        },
        _draw: function() {
            var g = this, o = g.options, body = g.table.find('tbody').empty();
            $.each(g.rows, function(i, row) {
                var tr = $('<tr></tr>').toggleClass('ky-listbox-selected', !!row.__selected).appendTo(body);
                if (o.isShowCheckBox) {
                    tr.append($('<td class="ky-listbox-check"><input type="checkbox"></td>')
                            .find('input').prop('checked', !!row.__selected).end());
                }
                if (o.render) {
                    tr.append($('<td></td>').html(o.render(row)));
                } else {
                    $.each(o.columns && o.columns.length ? o.columns : [{name: o.textField}], function(j, column) {
                        var v = row[column.name];
                        tr.append($('<td></td>').text(v == null ? '' : v));
                    });
                }
                tr.bind('click', function() {
                    if (!g.disabled) {
                        g._toggle(row);
                    }
                });
            });
        },
        _toggle: function(row) {
            var selected = !row.__selected;
            if (!this.options.isMultiSelect) {
                $.each(this.rows, function(i, r) {
                    r.__selected = false;
                });
            }
            row.__selected = selected;
            this._changed();
        },
        _changed: function() {
            this._draw();
            if (this.options.textFieldID) {
                $('#' + this.options.textFieldID).val(this.getValue());
            }
            if (this.options.onSelected) {
                this.options.onSelected();
            }
        },
        _find: function(value) {
            var g = this;
            return $.grep(g.rows, function(row) {
                return String(g._value(row)) == String(value);
            })[0];
        },
        // items: a JSON array of values or rows, else values split by options.split
        _list: function(items) {
            if (typeof items == 'string' && $.trim(items).charAt(0) == '[') {
                items = $.parseJSON(items);
            }
            return $.isArray(items) ? items : items == null ? [] : String(items).split(this.options.split);
        },
        _row: function(item) {
            if (typeof item == 'object') {
                return item;
            }
            var row = {};
            row[this.options.valueField] = item;
            row[this.options.textField] = item;
            return row;
        },
        _clean: function(row) {
            var copy = $.extend({}, row);
            delete copy.__selected;
            return copy;
        },
        getValue: function() {
            var g = this;
            return $.map(g.getSelected(), function(row) {
                return g._value(row);
            }).join(g.options.split);
        },
        getSelected: function() {
            return $.grep(this.rows, function(row) {
                return row.__selected;
            });
        },
        setValue: function(value) {
            var values = this._list(value);
            var g = this;
            $.each(g.rows, function(i, row) {
                row.__selected = $.inArray(String(g._value(row)), $.map(values, String)) >= 0;
            });
            this._changed();
        },
        // the selected rows as JSON, null when none is selected
        getSelectedItems: function() {
            var selected = $.map(this.getSelected(), this._clean);
            return selected.length ? JSON.stringify(selected) : null;
        },
        findTextByValue: function(value) {
            var row = this._find(value);
            return row ? row[this.options.textField] : null;
        },
        getDataByValue: function(value) {
            var row = this._find(value);
            return row ? JSON.stringify(this._clean(row)) : null;
        },
        indexOf: function(item) {
            var row = this._find(typeof item == 'object' ? this._value(item) : item);
            return $.inArray(row, this.rows);
        },
        removeItems: function(items) {
            var g = this;
            $.each(g._list(items), function(i, item) {
                g.removeItem(item);
            });
        },
        removeItem: function(item) {
            var index = this.indexOf(item);
            if (index >= 0) {
                this.rows.splice(index, 1);
                this._draw();
            }
        },
        addItems: function(items) {
            var g = this;
            $.each(g._list(items), function(i, item) {
                g.rows.push(g._row(item));
            });
            g._draw();
        },
        addItem: function(item) {
            this.insertItem(item, this.rows.length);
        },
        insertItem: function(item, index) {
            this.rows.splice(index, 0, this._row(typeof item == 'string' && item.charAt(0) == '{' ? $.parseJSON(item) : item));
            this._draw();
        },
        selectAll: function() {
            $.each(this.rows, function(i, row) {
                row.__selected = true;
            });
            this._changed();
        },
        clear: function() {
            $.each(this.rows, function(i, row) {
                row.__selected = false;
            });
            this._changed();
        },
        clearContent: function() {
            this.rows = [];
            this._draw();
        },
        setData: function(data) {
            this.rows = $.map(parseRows(data), function(row) {
                return $.extend({}, row);
            });
            this._draw();
        },
        setUrl: function(url) {
            this.options.url = url;
        },
        setParm: function(name, value) {
            this.params[name] = value;
        },
        // reloads the rows from options.url, else redraws them
        refresh: function() {
            var g = this;
            if (!g.options.url) {
                g._draw();
                return;
            }
            $.ajax({url: g.options.url, type: 'POST', contentType: 'application/json', dataType: 'json',
                data: JSON.stringify(g.params)}).done(function(data) {
                g.setData(data);
                if (g.options.success) {
                    g.options.success(g.rows);
                }
            }).fail(function(xhr, status, error) {
                if (g.options.error) {
                    g.options.error(xhr.status, status, error);
                }
            });
        },
        setSize: function(width, height) {
            this.box.css({width: width, height: height});
        },
        setEnabled: function() {
            this.disabled = false;
            this.updateStyle();
        },
        setDisabled: function() {
            this.disabled = true;
            this.updateStyle();
        },
        updateStyle: function() {
            this.box.toggleClass('ky-listbox-disabled', !!this.disabled);
        },
        destroy: function() {
            this.box.remove();
        }
    };

    window.L = {
        // Shows a failed request: message (or, without one, the last argument) and, on demand,
        // the code, detail and stack trace.
        showException: function(code, detail, message, stackTrace) {
            var content = $('<div class="ky-exception"></div>');
            content.append($('<p></p>').text(message || stackTrace || detail || '系统内部错误!'));
            var more = $.grep([code, detail, message ? stackTrace : null], function(part) {
                return part != null && part !== '';
            });
            if (more.length) {
                var pre = $('<pre></pre>').text(more.join('\n')).hide();
                content.append($('<a href="javascript:void(0)">详细信息</a>').click(function() {
                    pre.toggle();
                }), pre);
            }
            return $.alert({type: 'E', title: '错误', content: content});
        },
        availability: {
            menu: {
                create: function(element, trigger, cfg) {
                    return new Menu(element, trigger, cfg);
                }
            },
            listbox: {
                // null when the page has no element with cfg.id
                create: function(cfg) {
                    var element = cfg && document.getElementById(cfg.id);
                    return element ? new ListBox(element, cfg) : null;
                }
            },
            // the menu item drawn as the element with this id
            itemId2Item: function(domId) {
                return menuItems[domId];
            }
        }
    };

    // ---------------------------------------------------------------------------------------
    // Helpers.
    // ---------------------------------------------------------------------------------------
    window.DotnetUtil = {
        isNull: function(value) {
            return value === undefined || value === null || value === '';
        },
        // "a,b,..." to dates: epoch ms or yyyy-MM-dd[ HH:mm[:ss]]; other parts stay text
        getDateTimes: function(text) {
            return $.map(String(text).split(','), function(part) {
                part = $.trim(part);
                if (/^-?\d+$/.test(part)) {
                    return new Date(Number(part));
                }
                var m = /^(\d{4})-(\d{1,2})-(\d{1,2})(?:[ T](\d{1,2}):(\d{1,2})(?::(\d{1,2}))?)?$/.exec(part);
                return m ? new Date(m[1], m[2] - 1, m[3], m[4] || 0, m[5] || 0, m[6] || 0) : part;
            });
        }
    };

    // Formats with yyyy, yy, MM, M, dd, d, HH, H, hh, h, mm, m, ss, s, SSS; '' for an invalid date.
    // hh and h give the hour of the day as HH and H do: no pattern prints an AM/PM marker.
    Date.prototype.$format = function(pattern) {
        var d = this;
        if (isNaN(d.getTime())) {
            return '';
        }
        function pad(n, width) {
            n = String(n);
            while (n.length < width) {
                n = '0' + n;
            }
            return n;
        }
        var parts = {
            yyyy: d.getFullYear(), yy: pad(d.getFullYear() % 100, 2),
            MM: pad(d.getMonth() + 1, 2), M: d.getMonth() + 1,
            dd: pad(d.getDate(), 2), d: d.getDate(),
            HH: pad(d.getHours(), 2), H: d.getHours(),
            hh: pad(d.getHours(), 2), h: d.getHours(),
            mm: pad(d.getMinutes(), 2), m: d.getMinutes(),
            ss: pad(d.getSeconds(), 2), s: d.getSeconds(),
            SSS: pad(d.getMilliseconds(), 3)
        };
        return String(pattern).replace(/yyyy|yy|MM|M|dd|d|HH|H|hh|h|mm|m|ss|s|SSS/g, function(token) {
            return parts[token];
        });
    };

    // Named values that settings may give by name instead of inline (DataUtil.convertDataType);
    // the program names none yet, so both lookups hand the value back unchanged.
    window.FieldKeyMap = {};
    window.DataTypeMap = {};

    window.WEB = {
        alert: function(text) {
            return $.alert(text);
        }
    };

    // grid.refreshSearch() (Grid.java): a w2ui grid searches its local rows again and is drawn
    if (window.w2obj) {
        w2obj.grid.prototype.refreshSearch = function() {
            if (!this.url) {
                this.localSearch(true);
            }
            this.refresh();
        };
    }

    // The server answers rpc calls as true*json or false*{message, detailMsg}: the JSON requests
    // of the grid, the tree and the list box read the json, or fail with the message.
    $.ajaxSetup({converters: {'text json': function(text) {
        var m = /^(true|false)\*/.exec(text);
        var data = $.parseJSON(m ? text.substring(m[0].length) : text);
        if (m && m[1] == 'false') {
            throw data && data.message || text;
        }
        return data;
    }}});

})(jQuery, window);
