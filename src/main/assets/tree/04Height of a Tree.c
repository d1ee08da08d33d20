#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *left, *right;
};

struct node *new_node(int data) {
    struct node *n = malloc(sizeof(struct node));
    n->data = data;
    n->left = n->right = NULL;
    return n;
}

int height(struct node *n) {
    if (n == NULL) return 0;
    int l = height(n->left);
    int r = height(n->right);
    return 1 + (l > r ? l : r);
}

int main(void) {
    struct node *root = new_node(1);
    root->left = new_node(2);
    root->right = new_node(3);
    root->left->left = new_node(4);
    root->left->left->right = new_node(5);
    printf("Height: %d\n", height(root));
    return 0;
}
