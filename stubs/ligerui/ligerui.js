/*
 * Stand-in for LigerUI, which no package registry serves. Written from the GWT client's callers
 * only (ui/tab/client/Tab.java, ui/layout/client/Layout.java, ui/spinner/client/Spinner.java and
 * their Setting classes), with just what they call: $.ligerDefaults.Tab/Spinner, $.fn.ligerTab
 * and its manager (ligerGetTabManager), $.fn.ligerSpinner and its manager (ligerGetSpinnerManager),
 * and the $.fn.layout plugin with collapse/expand. Regions of a layout are its children marked
 * position="top|left|center|right|bottom|centerbottom"; each is wrapped in a div.l-layout-<position>
 * with an optional div.l-layout-<position>-header holding the child's title.
 * Needs jQuery; styles in ligerui.css; skin icons under skins/icons are blanks made by the build.
 */
(function($) {

    $.ligerDefaults = {
        Tab: {
            heightDiff: 0,
            changeHeightOnResize: true,
            contextmenu: false,
            ShowSwitchInTab: false
        },
        Spinner: {
            type: 'float',
            isNegative: true,
            decimalplace: 2,
            step: 0.1,
            minValue: null,
            maxValue: null,
            interval: 50,
            disabled: false,
            readonly: false
        }
    };

    // Runs plugin(element) for each element that has no instance under key yet, and returns the
    // instance of the first element.
    function instance(jq, key, create) {
        var first;
        jq.each(function() {
            var g = $.data(this, key) || $.data(this, key, create(this));
            first = first || g;
        });
        return first;
    }

    // ---------------------------------------------------------------------------------------
    // Tab: the container's children become the tab items (title attribute, lselected and
    // showClose properties, optional tabid attribute).
    // ---------------------------------------------------------------------------------------
    var tabSeq = 0;

    function Tab(element, options) {
        var g = this;
        g.options = $.extend({}, $.ligerDefaults.Tab, options);
        g.tab = $(element).addClass('l-tab');
        var items = g.tab.children();
        g.links = $('<div class="l-tab-links"><ul></ul></div>').appendTo(g.tab);
        g.content = $('<div class="l-tab-content"></div>').appendTo(g.tab);
        items.each(function() {
            var title = this.getAttribute('title');
            this.removeAttribute('title');
            g.addTabItem({
                tabid: this.getAttribute('tabid'),
                text: title,
                showClose: this.showClose,
                lselected: this.lselected,
                target: this
            });
        });
    }

    Tab.prototype = {
        _trigger: function(name, tabid) {
            var handler = this.options[name];
            return handler ? handler.call(this, tabid) : undefined;
        },
        _link: function(tabid) {
            return this.links.find('li').filter(function() {
                return this.getAttribute('tabid') == tabid;
            });
        },
        _item: function(tabid) {
            return this.content.children().filter(function() {
                return this.getAttribute('tabid') == tabid;
            });
        },
        // item: tabid, text or title, and one of target (element or its id), url or content;
        // lselected selects it; showClose puts a close button on its link.
        addTabItem: function(item) {
            var g = this;
            var tabid = item.tabid || 'tabitem' + (++tabSeq);
            if (g._trigger('onBeforeAddTabItem', tabid) === false) {
                return;
            }
            var link = $('<li><a></a></li>').attr('tabid', tabid);
            link.find('a').text(item.text || item.title || '');
            link.click(function() {
                g._selectTabItem(tabid);
            });
            if (item.showClose) {
                $('<div class="l-tab-links-item-close"></div>').appendTo(link).click(function(e) {
                    e.stopPropagation();
                    g.removeTabItem(tabid);
                });
            }
            var body = $('<div class="l-tab-content-item"></div>').attr('tabid', tabid).hide();
            if (item.target) {
                body.append(typeof item.target == 'string' ? $('#' + item.target) : item.target);
            } else if (item.url) {
                body.append($('<iframe frameborder="0"></iframe>').attr('src', item.url));
            } else if (item.content) {
                body.html(item.content);
            }
            if (item.height) {
                body.height(item.height);
            }
            g.links.find('ul').append(link);
            g.content.append(body);
            if (item.lselected || !g.selectedId) {
                g._selectTabItem(tabid);
            }
            g._trigger('onAfterAddTabItem', tabid);
        },
        _selectTabItem: function(tabid) {
            if (!this.isTabItemExist(tabid) || this._trigger('onBeforeSelectTabItem', tabid) === false) {
                return;
            }
            this.selectedId = tabid;
            this.links.find('li').removeClass('l-selected');
            this._link(tabid).addClass('l-selected');
            this.content.children().hide();
            this._item(tabid).show();
            // layouts and grids in the shown item size themselves on resize
            $(window).trigger('resize');
            this._trigger('onAfterSelectTabItem', tabid);
        },
        removeTabItem: function(tabid) {
            if (!this.isTabItemExist(tabid) || this._trigger('onBeforeRemoveTabItem', tabid) === false) {
                return;
            }
            var link = this._link(tabid);
            var next = link.next().length ? link.next() : link.prev();
            link.remove();
            this._item(tabid).remove();
            if (this.selectedId == tabid) {
                this.selectedId = null;
                if (next.length) {
                    this._selectTabItem(next.attr('tabid'));
                }
            }
            this._trigger('onAfterRemoveTabItem', tabid);
        },
        isTabItemExist: function(tabid) {
            return this._link(tabid).length > 0;
        },
        getTabItemCount: function() {
            return this.links.find('li').length;
        },
        getSelectedTabItemID: function() {
            return this.selectedId;
        }
    };

    $.fn.ligerTab = function(options) {
        return instance(this, 'ligerTab', function(element) {
            return new Tab(element, options);
        });
    };

    $.fn.ligerGetTabManager = function() {
        return this.data('ligerTab');
    };

    // ---------------------------------------------------------------------------------------
    // Spinner on a text input: up/down buttons and arrow keys step the value (type int, float
    // or time as HH:mm with the step in minutes), held buttons repeat every interval ms.
    // ---------------------------------------------------------------------------------------
    function Spinner(input, options) {
        var g = this;
        var o = g.options = $.extend({}, $.ligerDefaults.Spinner, options);
        g.input = $(input);
        g.valueField = input;
        g.box = input.id;
        g.layout = $('<table class="l-text-layout l-spinner" cellspacing="0" cellpadding="0"><tr><td></td>'
                + '<td class="l-spinner-buttons"><div class="l-spinner-up"></div><div class="l-spinner-down"></div></td></tr></table>');
        g.layout.insertBefore(input).find('td:first').append(input);
        if (o.height) {
            g.input.height(o.height);
        }
        if (o.disabled) {
            g.input.attr('disabled', 'disabled');
        }
        if (o.readonly) {
            g.input.attr('readonly', 'readonly');
        }
        g.updateStyle();
        g.input.val(g._format(g._parse(g.input.val())));
        g.input.bind('change', function() {
            g._set(g._parse(g.input.val()));
        }).bind('keydown', function(e) {
            if (e.which == 38 || e.which == 40) {
                e.preventDefault();
                g._step(e.which == 38 ? 1 : -1);
            }
        });
        g.layout.find('.l-spinner-up, .l-spinner-down').bind('mousedown', function() {
            var dir = $(this).hasClass('l-spinner-up') ? 1 : -1;
            g._step(dir);
            g.timer = setInterval(function() {
                g._step(dir);
            }, o.interval || 50);
            $(document).one('mouseup', function() {
                clearInterval(g.timer);
            });
        });
    }

    Spinner.prototype = {
        _parse: function(text) {
            if (this.options.type == 'time') {
                var m = /^(\d{1,2}):(\d{1,2})$/.exec($.trim(text));
                return m ? Number(m[1]) * 60 + Number(m[2]) : 0;
            }
            var v = parseFloat(text);
            return isNaN(v) ? 0 : v;
        },
        _format: function(v) {
            var o = this.options;
            if (o.type == 'time') {
                v = ((Math.round(v) % 1440) + 1440) % 1440;
                var h = Math.floor(v / 60), m = v % 60;
                return (h < 10 ? '0' : '') + h + ':' + (m < 10 ? '0' : '') + m;
            }
            return o.type == 'int' ? String(Math.round(v)) : v.toFixed(o.decimalplace == null ? 2 : o.decimalplace);
        },
        _set: function(v) {
            var o = this.options;
            if (o.minValue != null && v < o.minValue) {
                v = o.minValue;
            }
            if (o.maxValue != null && v > o.maxValue) {
                v = o.maxValue;
            }
            if (!o.isNegative && v < 0) {
                v = 0;
            }
            this.input.val(this._format(v));
            if (o.onChangeValue) {
                o.onChangeValue.call(this, this.input.val());
            }
        },
        _step: function(dir) {
            if (!this.input.is(':disabled') && !this.input.is('[readonly]')) {
                this._set(this._parse(this.input.val()) + dir * Number(this.options.step));
            }
        },
        updateStyle: function() {
            this.layout.toggleClass('l-text-disabled', this.input.is(':disabled'));
        }
    };

    $.fn.ligerSpinner = function(options) {
        return instance(this, 'ligerSpinner', function(element) {
            return new Spinner(element, options);
        });
    };

    // Found from the input or from an element that holds it.
    $.fn.ligerGetSpinnerManager = function() {
        return this.data('ligerSpinner') || this.find('input').data('ligerSpinner');
    };

    // ---------------------------------------------------------------------------------------
    // Layout: top and bottom span the width; left, center and right share the middle; a
    // centerbottom region sits under the center. A height in % is taken of the room between the
    // layout's top and the bottom of the nearest scrolling ancestor (or the window).
    // ---------------------------------------------------------------------------------------
    var COLLAPSED = 24;
    var POSITIONS = ['top', 'left', 'center', 'right', 'bottom', 'centerbottom'];

    function Layout(element, options) {
        var g = this;
        g.options = $.extend({space: 3, height: '100%', heightDiff: 0}, options);
        // sizes may come as boxed numbers (java.lang.Integer of the client), which '+' would join as text
        $.each(['topHeight', 'bottomHeight', 'leftWidth', 'rightWidth', 'centerBottomHeight', 'space', 'heightDiff'], function(i, key) {
            g.options[key] = Number(g.options[key]) || 0;
        });
        g.layout = $(element).addClass('l-layout').css({position: 'relative', overflow: 'hidden'});
        g.regions = {};
        g.collapsed = {left: !!g.options.isLeftCollapse, right: !!g.options.isRightCollapse};
        g.layout.children('[position]').each(function() {
            var pos = this.getAttribute('position');
            if ($.inArray(pos, POSITIONS) < 0) {
                return;
            }
            var pane = $(this).addClass('l-layout-content').css('overflow', 'auto');
            var region = $('<div></div>').addClass('l-layout-' + pos).insertBefore(this);
            var title = pane.attr('title');
            if (title != null) {
                pane.removeAttr('title');
                var header = $('<div class="l-layout-header"></div>').addClass('l-layout-' + pos + '-header')
                        .append($('<span class="l-layout-header-inner"></span>').text(title)).appendTo(region);
                if ((pos == 'left' || pos == 'right') && g._allowCollapse(pos)) {
                    $('<div class="l-layout-header-toggle"></div>').appendTo(header).click(function() {
                        g.collapse(pos);
                    });
                }
            }
            region.append(pane);
            g.regions[pos] = {region: region, pane: pane};
            if (pos == 'left' || pos == 'right') {
                g.regions[pos].bar = $('<div class="l-layout-collapse-' + pos + '"><div class="l-layout-collapse-toggle"></div></div>')
                        .appendTo(g.layout).click(function() {
                            g.expand(pos);
                        });
            }
        });
        $.data(element, 'ligerLayout', g);
        resizeAll(g.layout);
        // a layout made while its page attaches is sized again once the page has its height
        setTimeout(function() {
            resizeAll(g.layout);
        }, 0);
    }

    Layout.prototype = {
        _allowCollapse: function(pos) {
            return pos == 'left' ? this.options.allowLeftCollapse !== false : this.options.allowRightCollapse !== false;
        },
        _height: function() {
            var h = String(this.options.height);
            if (h.charAt(h.length - 1) != '%') {
                return parseInt(h, 10) - this.options.heightDiff;
            }
            var bottom = $(window).height() + $(window).scrollTop();
            this.layout.parents().each(function() {
                var overflow = $(this).css('overflow-y');
                if (this !== document.body && overflow != 'visible') {
                    bottom = $(this).offset().top + $(this).innerHeight();
                    return false;
                }
            });
            return Math.floor((bottom - this.layout.offset().top) * parseFloat(h) / 100) - this.options.heightDiff;
        },
        _place: function(pos, left, top, width, height) {
            var r = this.regions[pos];
            if (!r) {
                return;
            }
            var hidden = (pos == 'left' || pos == 'right') && this.collapsed[pos];
            r.region.css({position: 'absolute', left: left, top: top, width: width, height: height}).toggle(!hidden);
            r.pane.css({height: Math.max(height - r.region.children('.l-layout-header').outerHeight(), 0)});
            if (r.bar) {
                r.bar.css({position: 'absolute', left: left, top: top, width: COLLAPSED, height: height}).toggle(hidden);
            }
        },
        _resize: function() {
            if (!this.layout.is(':visible')) {
                return;
            }
            var o = this.options, s = o.space, r = this.regions;
            var height = this._height();
            if (height <= 0) {
                return;
            }
            this.layout.height(height);
            var width = this.layout.width();
            var top = r.top ? o.topHeight : 0;
            var bottom = r.bottom ? o.bottomHeight : 0;
            var middleTop = top ? top + s : 0;
            var middle = height - middleTop - (bottom ? bottom + s : 0);
            var left = r.left ? (this.collapsed.left ? COLLAPSED : o.leftWidth) : 0;
            var right = r.right ? (this.collapsed.right ? COLLAPSED : o.rightWidth) : 0;
            var centerLeft = left ? left + s : 0;
            var center = width - centerLeft - (right ? right + s : 0);
            var centerBottom = r.centerbottom ? o.centerBottomHeight : 0;
            this._place('top', 0, 0, width, top);
            this._place('left', 0, middleTop, left, middle);
            this._place('right', width - right, middleTop, right, middle);
            this._place('center', centerLeft, middleTop, center, middle - (centerBottom ? centerBottom + s : 0));
            this._place('centerbottom', centerLeft, middleTop + middle - centerBottom, center, centerBottom);
            this._place('bottom', 0, height - bottom, width, bottom);
        },
        collapse: function(pos) {
            this.collapsed[pos] = true;
            resizeAll(this.layout);
        },
        expand: function(pos) {
            this.collapsed[pos] = false;
            resizeAll(this.layout);
        }
    };

    // Sizes the layout in jq and then every layout inside it, outer ones first.
    function resizeAll(jq) {
        jq.find('.l-layout').addBack('.l-layout').each(function() {
            var g = $.data(this, 'ligerLayout');
            if (g) {
                g._resize();
            }
        });
    }

    $(window).bind('resize', function() {
        resizeAll($('.l-layout').filter(function() {
            return $(this).parents('.l-layout').length == 0;
        }));
    });

    // $(el).layout(options) makes the layout and returns it; $(el).layout('collapse' or
    // 'expand', 'left' or 'right') folds or unfolds that side.
    $.fn.layout = function(options, pos) {
        if (options == 'collapse' || options == 'expand') {
            return this.each(function() {
                var g = $.data(this, 'ligerLayout');
                if (g) {
                    g[options](pos);
                }
            });
        }
        return instance(this, 'ligerLayout', function(element) {
            return new Layout(element, options);
        });
    };

})(jQuery);
