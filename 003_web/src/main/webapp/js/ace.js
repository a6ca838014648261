/*
 * Script of the .in pages (WEB-INF/views): ace.tree draws the AceTree JSON of codeType/codeTypeTree.in as nested
 * lists, ace.grid sets up a jqGrid that posts page, rows, sidx, sord and filters (RequestGrid) and reads the
 * ResponseGrid JSON, ace.fill puts the values of a map into the fields of a form. ModifyLogTag calls
 * Date.prototype.format, which is page.js's $format.
 */
Date.prototype.format = Date.prototype.$format;

var ace = {
    // tree {status, data: {id: node}}, node {text, type, additionalParameters {id, code, parentId, children}};
    // a click on a node marks it and calls onSelect(node)
    tree: function(url, box, onSelect) {
        function list(nodes) {
            var ul = $('<ul></ul>');
            $.each(nodes || {}, function(id, node) {
                var li = $('<li></li>').addClass(node.type).appendTo(ul);
                $('<a href="#"></a>').text(node.text + ' (' + node.additionalParameters.code + ')').appendTo(li)
                    .click(function() {
                        box.find('a.selected').removeClass('selected');
                        $(this).addClass('selected');
                        onSelect(node);
                        return false;
                    });
                li.append(list(node.additionalParameters.children));
            });
            return ul;
        }
        $.get(url, function(tree) {
            box.empty().append(list(tree.data));
        });
    },

    // a jqGrid over the url's ResponseGrid rows (keyed by options.key, default id) with a pager and a
    // filter row whose rules go to the server as the JSON filters
    grid: function(table, options) {
        var key = options.key || 'id';
        delete options.key;
        table.jqGrid($.extend({
            datatype: 'json', mtype: 'POST', rowNum: 10, rowList: [10, 20, 50], pager: true,
            viewrecords: true, height: 'auto', width: 900, shrinkToFit: true,
            jsonReader: {repeatitems: false, id: key}
        }, options)).jqGrid('filterToolbar', {stringResult: true, searchOnEnter: false, defaultSearch: 'cn'});
    },

    // date column of milliseconds
    date: {formatter: 'date', formatoptions: {srcformat: 'u1000', newformat: 'Y-m-d H:i:s'}, search: false},

    // sets each field of the box (a name like tac.code takes the value of code) from the map
    fill: function(box, map) {
        box.find(':input[name]').each(function() {
            var value = map[this.name.substring(this.name.lastIndexOf('.') + 1)];
            $(this).val(value == null ? '' : String(value));
        });
    }
};
